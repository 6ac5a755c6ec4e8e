/*
 * On a background thread, copies each given file into a RestoredPhotos folder at the root of
 * external storage, then sends message 2000 to the handler. A file that fails to copy is logged
 * and skipped, and the rest still go.
 */
package app.recovery.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import app.recovery.core.model.ScanItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Copies each item's file into RestoredPhotos on the external storage. */
public class RestoreTask extends AsyncTask<Void, Void, Void> {
    private final ArrayList<ScanItem> items;
    private final Handler handler;

    public RestoreTask(Context context, ArrayList<ScanItem> items, Handler handler) {
        this.items = items;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File folder = new File(Environment.getExternalStorageDirectory(), "RestoredPhotos");
        // The false result when the folder already exists is harmless; a real failure shows up as
        // per-file copy errors.
        folder.mkdirs();
        for (ScanItem item : items) {
            try {
                // REPLACE_EXISTING overwrites an earlier restore; two files named x.jpg from
                // different folders end as the one copied last.
                Files.copy(item.file.toPath(), new File(folder, item.file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                Log.e("RestoreTask", "Could not restore " + item.file, e);
            }
        }
        // Sent even when the list is empty or every copy failed, so it marks the end, not success.
        handler.sendEmptyMessage(2000);
        return null;
    }
}
