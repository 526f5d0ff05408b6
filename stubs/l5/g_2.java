package l5;

import ads.AdError;
import ads.AdInfo;
import com.cleversolutions.ads.android.CASBannerView;

/** Stand-in for the ad mediation SDK's banner listener (not served by any registry). */
public interface g_2 {
    void a(CASBannerView view);

    void b(CASBannerView view, AdError error);

    void c(CASBannerView view);

    void d(CASBannerView view, AdInfo info);
}
