package com.velvovik.sdk.screen;

import com.velvovik.sdk.a_2;

/** Stand-in for the ad mediation SDK's interstitial callback (not served by any registry). */
public interface b_2 {
    /** Dismissed. */
    void b(a_2 ad);

    /** Failed to load. */
    void c(com.velvovik.sdk.b_2 format, l5.b_2 error);

    /** Failed to show. */
    void d(com.velvovik.sdk.b_2 format, l5.b_2 error);

    /** Loaded. */
    void e(a_2 ad);

    /** Shown (the impression). */
    void f(a_2 ad);
}
