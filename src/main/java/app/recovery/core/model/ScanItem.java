/*
 * Pairs a found file with a selection flag and gives comparators by last-modified time, by name
 * and by length.
 */
package app.recovery.core.model;

import java.io.File;
import java.util.Comparator;

/** An image that the scan found; the sorts are ascending. */
public class ScanItem {
    public File file;
    public boolean selected;

    public ScanItem(File file) {
        this.file = file;
    }

    public static class SortComparators {
        public static final Comparator<ScanItem> byDate = Comparator.comparingLong(item -> item.file.lastModified());
        /**
         * With case ignored, a.gif sorts before B.jpg, where plain compareTo would put B first.
         */
        public static final Comparator<ScanItem> byName = (a, b) -> a.file.getName().compareToIgnoreCase(b.file.getName());
        public static final Comparator<ScanItem> bySize = Comparator.comparingLong(item -> item.file.length());
    }
}
