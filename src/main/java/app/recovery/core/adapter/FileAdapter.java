/*
 * Binds each ScanItem to an ImageView cell that Glide fills from the item's file. A tap flips the
 * item's selected flag and rebinds that position, which redraws the cell at alpha 100 instead of
 * 255. getSelectedItems reads those same flags back. The adapter keeps the caller's list by
 * reference, not a copy.
 */
package app.recovery.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.recovery.core.model.ScanItem;

import com.bumptech.glide.Glide;
import com.welratix.photorecovery.R;

import java.util.ArrayList;

/** The grid's cells; a tap toggles an item's selection, shown dimmed. */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ScanItem> items;
    public int sortMode;

    public FileAdapter(Context context, ArrayList<ScanItem> items) {
        this.items = items;
    }

    public ArrayList<ScanItem> getSelectedItems() {
        // Filters a copy, so removeIf leaves the adapter's own list untouched; an empty result
        // means nothing is selected.
        ArrayList<ScanItem> selected = new ArrayList<>(items);
        selected.removeIf(item -> !item.selected);
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; onBindViewHolder casts itemView to
        // ImageView, so item_file must inflate to an ImageView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScanItem item = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setImageAlpha(item.selected ? 100 : 255);
        // The listener is set again on every bind, and notifyItemChanged triggers that rebind so
        // the new alpha shows.
        image.setOnClickListener(view -> {
            item.selected = !item.selected;
            notifyItemChanged(position);
        });
        Glide.with(image).load(item.file).into(image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
