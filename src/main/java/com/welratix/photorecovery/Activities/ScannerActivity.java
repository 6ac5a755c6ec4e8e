/*
 * Runs a file scan when the screen opens and shows the results in a two-column grid that the user
 * can sort and restore from. Each creation also counts toward showing a full-screen ad and loads a
 * banner ad. initViews builds the ResultHandler before starting the ScanTask, and the same handler
 * is later given to each RestoreTask. The handler runs on the main thread and acts on three
 * message codes: 1000 replaces the grid's items with scan results, 3000 shows a running count, and
 * 2000 clears every selection.
 */
package com.welratix.photorecovery.Activities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.recovery.core.adapter.FileAdapter;
import app.recovery.core.ads.AdCounter;
import app.recovery.core.model.ScanItem;
import app.recovery.core.task.RestoreTask;
import app.recovery.core.task.ScanTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welratix.photorecovery.R;

import java.util.ArrayList;
import java.util.Collections;

public class ScannerActivity extends AppCompatActivity {
    /**
     * Static, so it holds the toolbar of whichever instance of this screen ran initViews last.
     */
    public static Toolbar toolbar;
    public TextView itemsCountView;

    /**
     * Given to the adapter, replaced in full by each code 1000 message, and sorted in place by
     * sortItems.
     */
    public ArrayList<ScanItem> items = new ArrayList<>();
    public ImageView scanAnimationView;
    public FileAdapter adapter;
    public RecyclerView galleryView;

    public AdView adView;
    /**
     * Created in initViews on the main thread, so its handleMessage runs there and can touch the
     * views.
     */
    public ResultHandler resultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        initViews();

        // This counter rises on every creation of this screen. It is reset to 0 only when the
        // interstitial is shown at 5 or more.
        AdCounter.count++;
        // A new interstitial is requested on every creation, but it is shown only from onAdLoaded
        // and only if the counter allows it.
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));

        interstitial.loadAd(new AdRequest.Builder().build());

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial once five visits have passed
                if((AdCounter.count >= 5)&& interstitial.isLoaded()) {
                    interstitial.show();
                    AdCounter.count = 0;
                }
            }
        });
    }

    //Helper Method to sort the items present in grid
    public final void sortItems(int sortMode) {
        // 1 sorts by date, 2 by name and 3 by size. Any other value leaves the order and
        // adapter.sortMode unchanged but still refreshes the grid.
        if (sortMode == 1) {
            adapter.sortMode = 1;
            Collections.sort(items, ScanItem.SortComparators.byDate);
        }
        if (sortMode == 2) {
            adapter.sortMode = 2;
            Collections.sort(items, ScanItem.SortComparators.byName);
        }
        if (sortMode == 3) {
            adapter.sortMode = 3;
            Collections.sort(items, ScanItem.SortComparators.bySize);
        }
        adapter.notifyDataSetChanged();
    }


    //Function to start file restoration procedure
    public void restoreFiles(ArrayList<ScanItem> selectedItems) {
        // A code 2000 message to the handler clears all selections.
        new RestoreTask(this, selectedItems, resultHandler).execute();
    }

    //Initialises view, starts scanner and configures corresponding listeners
    public void initViews() {
        //toolbar going to use as actionbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        galleryView = findViewById(R.id.gvGallery);
        // Must exist before the ScanTask below is started, because that task is given this
        // handler.
        resultHandler = new ResultHandler();
        galleryView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FileAdapter(this, items);
        galleryView.setAdapter(adapter);

        itemsCountView = findViewById(R.id.tvItems);

        scanAnimationView = findViewById(R.id.iv_start_scan_anim);

        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        // Keeps running until a code 1000 message clears it.
        scanAnimationView.startAnimation(rotateAnimation);

        //DefaultRecovery mode is All recovery
        new ScanTask(this, resultHandler).execute("all");

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //Inflates the restore and sort menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.restore_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //whenever you are going to select an item from optionmenu
    //this function will be called
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_restore:
                // Whatever the adapter reports as selected is passed on, even an empty list.
                restoreFiles(adapter.getSelectedItems());
                return true;
            case R.id.action_sort_date:
                sortItems(1);
                return true;
            case R.id.action_sort_name:
                sortItems(2);
                return true;
            case R.id.action_sort_size:
                sortItems(3);
                return true;
            default:
                // Ids not handled here, such as the home button, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Codes other than 1000, 2000 and 3000 are ignored.
     */
    public class ResultHandler extends Handler {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Scan results arrived: show them and fade out the scan animation
            if (msg.what == 1000) {
                Animation fadeOut = new AlphaAnimation(1, 0);
                // Fades out over 500 ms. Fill-after keeps the view transparent until
                // FadeOutListener hides it.
                fadeOut.setDuration(500);
                fadeOut.setFillAfter(true);
                fadeOut.setAnimationListener(new FadeOutListener());

                // Clearing first means a repeated result replaces the old items instead of adding
                // to them.
                items.clear();
                // msg.obj must be an ArrayList of ScanItem, or this cast fails.
                ArrayList<ScanItem> scanItems = (ArrayList<ScanItem>) msg.obj;
                items.addAll(scanItems);
                adapter.notifyDataSetChanged();

                itemsCountView.setVisibility(View.GONE);

                // Stops the rotation so that the fade is the only running animation.
                scanAnimationView.clearAnimation();
                scanAnimationView.startAnimation(fadeOut);
            }

            // Restore finished: unselect all items
            if (msg.what == 2000) {
                // Works on the adapter's own list. Only items that are selected are changed.
                if (adapter.items != null) {
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).selected) {
                            adapter.items.get(i).selected = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Progress update with the number of files found so far
            if (msg.what == 3000) {
                // Uses msg.obj's toString, so 42 gives "42 files found".
                itemsCountView.setText(msg.obj.toString() + " files found");
            }
        }

        public class FadeOutListener implements Animation.AnimationListener {

            public FadeOutListener() {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the view once the fade ends, so it takes no space in the layout.
                scanAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }
    }
}
