/*
 * Robolectric tests that drive ScannerActivity over files written into the emulated external
 * storage. They cover the grid after a scan, the three sort actions, restoring a tapped image and
 * the interstitial counter. Start.open waits for the scan to end before any assert runs.
 */
package com.welratix.photorecovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import app.recovery.core.ads.AdCounter;

import com.welratix.photorecovery.Activities.ScannerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    /**
     * Writes size zero bytes and creates parent folders; the returned File lets a caller set
     * lastModified.
     */
    private static File write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), new byte[size]).toFile();
    }

    @Test
    public void opensAndShowsEveryImageInTheGridThroughGlide() throws Exception {
        write("a.jpg", 1);
        // A dot folder and a mixed-case extension must both be found, and the text file skipped,
        // giving 2.
        write(".hidden/b.WebP", 1);
        write(".hidden/notes.txt", 1);
        ScannerActivity activity = Start.open();
        assertEquals("Photo Recovery", activity.getSupportActionBar().getTitle());
        assertEquals("2 files found", activity.itemsCountView.getText().toString());
        assertEquals(2, activity.galleryView.getChildCount());
        // Glide keeps its request in the view's tag, so a non-null tag shows Glide took the cell.
        assertNotNull(activity.galleryView.getChildAt(0).getTag());
        assertNotNull(Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl"));
    }

    @Test
    public void sortsByDateNameAndSize() throws Exception {
        // Each key puts a different file first: by date B (1000), by name a (case ignored), by
        // size c (10 bytes). A wrong comparator therefore fails.
        write("a.gif", 30).setLastModified(3000);
        write("B.jpg", 20).setLastModified(1000);
        write("c.png", 10).setLastModified(2000);
        ScannerActivity activity = Start.open();
        shadowOf(activity).clickMenuItem(R.id.action_sort_date);
        assertEquals("B.jpg", activity.items.get(0).file.getName());
        shadowOf(activity).clickMenuItem(R.id.action_sort_name);
        assertEquals("a.gif", activity.items.get(0).file.getName());
        shadowOf(activity).clickMenuItem(R.id.action_sort_size);
        assertEquals("c.png", activity.items.get(0).file.getName());
    }

    @Test
    public void restoreCopiesTheTappedImageAndClearsTheSelection() throws Exception {
        File image = write("a.jpg", 10);
        ScannerActivity activity = Start.open();
        activity.galleryView.getChildAt(0).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        // Restoring runs off the main thread; the test relies on the selection emptying only once
        // the restore has finished, before reading the copy.
        Start.waitUntil(() -> activity.adapter.getSelectedItems().isEmpty());
        assertArrayEquals(new byte[10], Files.readAllBytes(new File(image.getParent(), "RestoredPhotos/a.jpg").toPath()));
    }

    @Test
    public void interstitialShowsOnEveryFifthOpeningAndAfterAMissedOne() {
        // The count is static and outlives other tests, so it is set here. Starting at 5 stands
        // for a missed interstitial: the first opening resets it to 0, the next four count 1 to 4,
        // and the sixth resets again, giving 012340.
        AdCounter.count = 5;
        String counts = "";
        for (int i = 0; i < 6; i++) {
            Robolectric.buildActivity(ScannerActivity.class).setup();
            counts += AdCounter.count;
        }
        assertEquals("012340", counts);
    }
}
