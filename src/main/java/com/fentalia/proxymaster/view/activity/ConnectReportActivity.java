/*
 * Shows the report after a connection. onCreate fills the two names and the flag from the starting
 * intent and hides the rating row once a rating is stored. It wires the rating bar and back icon
 * and registers the activity as an observer under the "report" key. onStart shows the "finish" ad
 * when the shared flag is set, or else places a "report" ad into the frame. update retries that
 * placement when an ad result of type 1 arrives, and onDestroy unbinds the views and removes the
 * observer.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.ad.AdGroupUtils;

import event.AdResultEvent;
import app.listeners.ConnectReportRatingListener;
import app.listeners.NavigationClickListener;
import app.net.AppConfig;
import app.net.PrefStore;
import app.net.VpnUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import adsdk.BannerView;

public class ConnectReportActivity extends AppCompatActivity implements Observer {
    @BindView(R.id.i_return_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iReturnId;
    @BindView(R.id.connect_report_Country_img)
    @SuppressLint("NonConstantResourceId")
    public SimpleDraweeView connect_report_Country_img;
    @BindView(R.id.connect_report_text1_id)
    @SuppressLint("NonConstantResourceId")
    public TextView connectReportText1Id;
    @BindView(R.id.connect_report_text2_id)
    @SuppressLint("NonConstantResourceId")
    public TextView connectReportText2Id;
    @BindView(R.id.connect_report_star_img)
    @SuppressLint("NonConstantResourceId")
    public RatingBar connectReportStarImg;
    @BindView(R.id.connect_report_relative1_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout connectReportRelative1Id;
    @BindView(R.id.connect_report_linear_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout connectReportRelativeId;
    @BindView(R.id.connect_report_view1_id)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout connect_report_view1_id;

    public Unbinder unbinder;

    /**
     * Runs the normal back handling through the dispatcher first, and only after that may show the
     * ad tagged "tagBack" with this activity as host.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // Show the back ad when it is switched on
        if (AppConfig.instance.getBackSwitch(1)) {
            AdGroupUtils.instance.showAd("tagBack", this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AdGroupUtils adManager = AdGroupUtils.instance;
        // adsEnabled is a shared static flag cleared before the "finish" ad is shown, so that ad
        // appears on one start and later starts take the banner path.
        if (AdGroupUtils.adsEnabled) {
            AdGroupUtils.adsEnabled = false;
            adManager.showAd("finish", this);
        } else {
            // A frame already holding a BannerView is left as it is, and any other child is
            // removed so a fresh "report" ad can be loaded. An empty frame is filled straight
            // away.
            if (connect_report_view1_id.getChildCount() > 0) {
                if (connect_report_view1_id.getChildAt(0) instanceof BannerView) {
                    return;
                }
                connect_report_view1_id.removeAllViews();
            }
            if (connect_report_view1_id.getChildCount() <= 0) {
                adManager.showAdInto("report", connect_report_view1_id, this);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Acts only on AdResultEvent objects of type 1. The child count check stops a second ad
        // being added when the frame already holds one.
        if (arg instanceof AdResultEvent && ((AdResultEvent) arg).type == 1) {
            if (connect_report_view1_id.getChildCount() <= 0) {
                AdGroupUtils.instance.showAdInto("report", connect_report_view1_id, this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_report);
        unbinder = ButterKnife.bind(this);
        VpnUtils.applyStatusBarPadding(this, connectReportRelativeId);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Lay out behind a transparent status bar
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);

        Intent intent = this.getIntent();

        // A missing extra yields null, which TextView shows as empty text. Any exception from
        // setting text or loading the flag is swallowed, so the screen still opens with whatever
        // was set before it.
        try {
            connectReportText1Id.setText(intent.getStringExtra("name"));
            connectReportText2Id.setText(intent.getStringExtra("name2"));
            VpnUtils.loadFlag(connect_report_Country_img, intent.getStringExtra("icon"));
        } catch (Exception ignored) {}

        // The "ratingBar" preference defaults to false; once it is true, the rating row stays
        // hidden on later visits.
        if (PrefStore.instance.getBoolean("ratingBar", Boolean.FALSE)){
            connectReportRelative1Id.setVisibility(View.GONE);
        }

        connectReportStarImg.setOnRatingBarChangeListener(new ConnectReportRatingListener(this));
        iReturnId.setOnClickListener(new NavigationClickListener(this));
        // The observer is keyed by "report", and onDestroy must remove it with the same key.
        AdGroupUtils.instance.addObserver("report", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AdGroupUtils.instance.removeObserver("report", this);
    }
}
