package l5;

import com.cleversolutions.ads.android.CASBannerView;

/** Stand-in for the ad mediation SDK's banner listener (not served by any registry). */
public interface g_2 {
    void a(CASBannerView view);

    void b(CASBannerView view, b_2 error);

    void c(CASBannerView view);

    void d(CASBannerView view, e_2 info);
}
