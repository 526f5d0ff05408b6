package com.velvovik.sdk.screen;

import ads.AdError;
import com.velvovik.sdk.AdDetails;
import com.velvovik.sdk.AdFormat;

/** Stand-in for the ad mediation SDK's interstitial callback (not served by any registry). */
public interface b_2 {
    /** Dismissed. */
    void b(AdDetails ad);

    /** Failed to load. */
    void c(AdFormat format, AdError error);

    /** Failed to show. */
    void d(AdFormat format, AdError error);

    /** Loaded. */
    void e(AdDetails ad);

    /** Shown (the impression). */
    void f(AdDetails ad);
}
