/*
 * Helpers for ScannerActivityTest, plus a manual run that copies a real folder's files into the
 * emulated storage and prints each image a scan finds. open takes the activity through its whole
 * lifecycle, then polls until the count view is no longer shown.
 */
package com.welratix.photorecovery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.welratix.photorecovery.Activities.ScannerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** mvn test -Dtest=Start -Dphotos=DIR: scans DIR's files and prints each image found. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 turns of 10 ms, about 10 seconds; idling the main looper delivers the
        // handler messages posted by the background tasks.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test on timeout instead of letting it carry on with stale state.
        assertTrue(done.getAsBoolean());
    }

    public static ScannerActivity open() throws InterruptedException {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        waitUntil(() -> !activity.itemsCountView.isShown());
        return activity;
    }

    @Test
    public void start() throws Exception {
        // Without -Dphotos, or with a path that is not a folder, this throws before any scan.
        for (File photo : new File(System.getProperty("photos")).listFiles()) {
            // Only DIR's top level is copied; a name already present makes Files.copy throw.
            Files.copy(photo.toPath(), new File(Environment.getExternalStorageDirectory(), photo.getName()).toPath());
        }
        for (var item : open().items) {
            System.out.println(item.file.getName() + ": " + item.file.length() + " bytes");
        }
    }
}
