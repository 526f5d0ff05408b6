package ads;

import com.cleversolutions.ads.android.CASBannerView;

/** Stand-in for the ad mediation SDK's banner listener (not served by any registry). */
public interface AdViewListener {
    void onAdViewLoaded(CASBannerView view);

    void onAdViewFailed(CASBannerView view, AdError error);

    void onAdViewClicked(CASBannerView view);

    void onAdViewPresented(CASBannerView view, AdInfo info);
}
