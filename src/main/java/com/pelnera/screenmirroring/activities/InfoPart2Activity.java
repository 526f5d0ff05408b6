/*
 * Each instruction page shows a banner and steps to a neighbouring page through one flow: ads are
 * readied, the layout given to the constructor is shown, the banner is loaded into it, the buttons
 * open the stored next and previous pages, and the toolbar gets the Instructions title with an up
 * arrow. The banner view is kept in a field so onDestroy can release it.
 */
package com.pelnera.screenmirroring.activities;

import android.content.Intent;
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

/**
 * Second instruction page. Next replaces it with part 3, Previous with part 1. Part 3 is the same
 * page with its own layout and neighbours.
 */
public class InfoPart2Activity extends AppCompatActivity {
    ImageButton nextButton;
    ImageButton previousButton;
    private CASBannerView bannerView;
    private final int layout;
    private final Class<?> nextPage;
    private final Class<?> previousPage;

    /**
     * Android creates activities through the public no-argument constructor, so part 2's layout
     * and neighbours are fixed here; subclasses pass theirs to the package-private constructor.
     */
    public InfoPart2Activity() {
        this(LayoutRes.activity_info_part_02, InfoPart3Activity.class, InfoPart1Activity.class);
    }

    InfoPart2Activity(int layout, Class<?> nextPage, Class<?> previousPage) {
        this.layout = layout;
        this.nextPage = nextPage;
        this.previousPage = previousPage;
    }

    private void setupBanner() {
        // getAdManager can be null; the banner view is then still looked up, but nothing is loaded
        // into it.
        CasAdsManager adManager = ((MyApplication) getApplication()).getAdManager();
        bannerView = findViewById(IdRes.casBanner);
        if (adManager != null) {
            adManager.loadBanner(bannerView);
        }
    }

    private void openPage(Class<?> page) {
        Intent intent = new Intent(this, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing after the start makes the new page replace this one, so Back does not return
        // through earlier pages.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AdInitializer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setupBanner();
        nextButton = findViewById(IdRes.next);
        previousButton = findViewById(IdRes.previous);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(nextPage);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(previousPage);
            }
        });
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        // Non-null only because setSupportActionBar was just given the layout's toolbar.
        getSupportActionBar().setTitle(getResources().getString(StringRes.instructions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the page instead of opening a parent page.
        finish();
        return true;
    }
}
