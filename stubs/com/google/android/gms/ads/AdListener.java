// Stand-in for the ad SDK's ad listener.
package com.google.android.gms.ads;

/**
 * An interface with one method here; the SDK's AdListener is an abstract class with more
 * callbacks.
 */
public interface AdListener {
    void onAdLoaded();
}
