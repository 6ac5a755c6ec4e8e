/*
 * Walks external storage depth-first on a background thread, collecting files with an image
 * extension. Each hit posts message 3000 with the running count, and the end posts 1000 with the
 * whole list. The handler therefore sees progress counts before the result.
 */
package app.recovery.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import app.recovery.core.model.ScanItem;

import java.io.File;
import java.util.ArrayList;

/** Finds every image on the external storage, hidden folders too. */
public class ScanTask extends AsyncTask<String, Void, Void> {
    private final Handler handler;
    private final ArrayList<ScanItem> found = new ArrayList<>();

    public ScanTask(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... modes) {
        scan(Environment.getExternalStorageDirectory());
        handler.obtainMessage(1000, found).sendToTarget();
        return null;
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder or an I/O error; returning lets the rest
        // of the walk go on.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)")) {
                found.add(new ScanItem(file));
                handler.obtainMessage(3000, found.size()).sendToTarget();
            }
        }
    }
}
