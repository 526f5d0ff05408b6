/*
 * First page of the instructions. It loads a banner through the application's shared ad manager,
 * and its Next button replaces this page with InfoPart2Activity. The toolbar with an up arrow is
 * set up only when the stored first-run flag is false.
 */
package com.pelnera.screenmirroring.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdInitializer;
import app.ads.CasAdsManager;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import com.cleversolutions.ads.android.CASBannerView;
import com.pelnera.screenmirroring.MyApplication;

public class InfoPart1Activity extends AppCompatActivity {
    SharedPreferences prefs;
    ImageButton nextButton;
    private CASBannerView bannerView;

    private void setupBanner() {
        // If the manager is null the ad is not loaded, but bannerView is still looked up so
        // onDestroy can release it.
        CasAdsManager adManager = ((MyApplication) getApplication()).getAdManager();
        bannerView = findViewById(IdRes.casBanner);
        if (adManager != null) {
            adManager.loadBanner(bannerView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set.
        AdInitializer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_info_part_01);
        setupBanner();
        nextButton = findViewById(IdRes.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoPart1Activity.this, InfoPart2Activity.class);
                // finish() takes this page off the back stack, so moving through the pages does
                // not pile them up.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        // A missing key counts as true. On a fresh install no toolbar is set, so there is no up
        // arrow. Once the key has been stored as false, the toolbar with its title and up arrow
        // appears.
        if (!prefs.getBoolean("isFirstRun", true)) {
            Toolbar toolbar = findViewById(IdRes.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(StringRes.instructions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a layout that has no banner view.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returns true to mark the up press as handled after closing the page.
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
