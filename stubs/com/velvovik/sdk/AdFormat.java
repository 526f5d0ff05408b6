package com.velvovik.sdk;

/** Stand-in for the ad mediation SDK's ad format (not served by any registry). */
public enum AdFormat {
    INTERSTITIAL
}
