/*
 * A single static field shared by every activity instance and test for the life of the process.
 */
package app.recovery.core.ads;

/** Openings of the scanner screen since the last interstitial. */
public class AdCounter {
    public static int count;
}
