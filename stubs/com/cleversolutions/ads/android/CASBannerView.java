package com.cleversolutions.ads.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import ads.AdError;
import ads.AdInfo;
import ads.AdViewListener;

/**
 * Stand-in for the ad mediation SDK's banner view (not served by any registry). It reaches no ad
 * network and shows only its layout background: a load succeeds while the device has a network
 * connection. Callbacks come on the main thread and stop once the view is destroyed.
 */
public class CASBannerView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String casId;
    private AdViewListener listener;

    public CASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdViewClicked(this);
            }
        });
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setAdListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (CAS.online(getContext())) {
                listener.onAdViewLoaded(this);
                listener.onAdViewPresented(this, new AdInfo() {
                });
            } else {
                listener.onAdViewFailed(this, new AdError("No internet connection"));
            }
        });
    }

    /** Destroys the view's ad; no callback follows. */
    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
