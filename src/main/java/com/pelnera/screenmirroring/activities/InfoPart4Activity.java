/*
 * Last instruction page. Select TV logs an analytics event and then opens the system cast
 * settings. When the ad policy allows it and an interstitial is ready, the ad manager is given
 * that action to run instead. Previous opens InfoPart3Activity and closes this page. The toolbar
 * title and up arrow are always set up here, and a banner is loaded from the shared ad manager.
 */
package com.pelnera.screenmirroring.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdInitializer;
import app.ads.AdPolicy;
import app.ads.Analytics;
import app.ads.CasAdsManager;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import com.cleversolutions.ads.android.CASBannerView;
import com.pelnera.screenmirroring.MyApplication;

public class InfoPart4Activity extends AppCompatActivity {
    SharedPreferences prefs;
    Button selectTvButton;
    ImageButton previousButton;
    private CasAdsManager adManager;
    private CASBannerView bannerView;

    private void setupBanner() {
        bannerView = findViewById(IdRes.casBanner);
        if (adManager != null) {
            adManager.loadBanner(bannerView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AdInitializer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_info_part_04);
        // Must be assigned before setupBanner, which reads this field.
        adManager = ((MyApplication) getApplication()).getAdManager();
        setupBanner();

        selectTvButton = findViewById(IdRes.next);
        previousButton = findViewById(IdRes.previous);
        selectTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged with no parameters on every tap, whether or not an ad is
                // shown.
                Analytics.INSTANCE.logEvent("select_tv_button_click", null);
                // The action is wrapped so the same code can be passed to showInterstitial or run
                // directly.
                Runnable target = new Runnable() {
                    @Override
                    public void run() {
                        openCastSettings();
                    }
                };
                // If the policy says false, settings open at once. If the policy says true but no
                // interstitial is ready, settings also open at once. Only when both are true does
                // the ad manager receive the action.
                if (AdPolicy.canShowAds(InfoPart4Activity.this)) {
                    if (adManager != null && adManager.isInterstitialReady()) {
                        adManager.showInterstitial(InfoPart4Activity.this, target);
                    } else {
                        target.run();
                    }
                } else {
                    target.run();
                }

            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back starts a new page-3 instance and finishes this one rather than
                // popping the stack.
                Intent intent = new Intent(InfoPart4Activity.this, InfoPart3Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
        prefs =  getSharedPreferences("mypref", MODE_PRIVATE);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(StringRes.instructions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    public void openCastSettings() {
        try {
            ((MyApplication) getApplication()).markReady();
            // If no activity handles this action, startActivity throws ActivityNotFoundException,
            // and the catch below reports it with a toast.
            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
            startActivity(intent);
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
        }
    }

}
