package com.velvovik.sdk.screen;

import ads.AdError;
import com.velvovik.sdk.AdDetails;
import com.velvovik.sdk.AdFormat;

/** Stand-in for the ad mediation SDK's interstitial callback (not served by any registry). */
public interface ScreenAdContentCallback {
    void onAdDismissed(AdDetails ad);

    void onAdFailedToLoad(AdFormat format, AdError error);

    void onAdFailedToShow(AdFormat format, AdError error);

    void onAdLoaded(AdDetails ad);

    void onAdImpression(AdDetails ad);
}
