/*
 * Shows a report screen after disconnecting. It holds two texts and a country flag taken from the
 * launching Intent, an optional star-rating panel and an ad container. The rating panel is hidden
 * when PrefStore holds true under "ratingBar". In onStart, a pending AdGroupUtils.adsEnabled flag
 * is consumed to show a one-off "finish" ad. Otherwise the "report" ad is placed into the
 * container when it is empty, and AdResultEvent updates from the "report" observer retry that
 * placement.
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
import app.listeners.DialogClickListener;
import app.listeners.OffConnectRatingListener;
import app.net.AppConfig;
import app.net.PrefStore;
import app.net.VpnUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import com.google.android.gms.ads.BaseAdView;

public class OffConnectReportActivity extends AppCompatActivity implements Observer {
    @BindView(R.id.i_return_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iReturnId;
    @BindView(R.id.off_connect_report_Country_img)
    @SuppressLint("NonConstantResourceId")
    public SimpleDraweeView offConnectReportCountryImg;
    @BindView(R.id.off_connect_report_text2_id)
    @SuppressLint("NonConstantResourceId")
    public TextView offConnectReportText2Id;
    @BindView(R.id.off_connect_report_text1_id)
    @SuppressLint("NonConstantResourceId")
    public TextView offConnectReportText1Id;
    @BindView(R.id.off_connect_report_star_img)
    @SuppressLint("NonConstantResourceId")
    public RatingBar offConnectReportStarImg;
    @BindView(R.id.off_connect_report_relative1_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout offConnect_Report_relative1Id;     //评价板块
    @BindView(R.id.off_connect_report_linear_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout off_connect_report_linear_id;          //统一返回id，用于修改返回位置
    @BindView(R.id.off_connect_report_view1_id)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout off_connect_report_view1_id;          //广告位


    /**
     * Set by ButterKnife.bind and used once, in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_connect_report);

        // Must follow setContentView. The padding call and every field access below need bound
        // views.
        unbinder = ButterKnife.bind(this);

        VpnUtils.applyStatusBarPadding(this, off_connect_report_linear_id);

        Objects.requireNonNull(getSupportActionBar()).hide();

        //透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        iReturnId.setOnClickListener(new DialogClickListener(this));

        Intent intent = getIntent();
        // Any exception from these three calls is swallowed, so the rating-panel check, the rating
        // listener and the ad registration below still run.
        try {
            offConnectReportText1Id.setText(intent.getStringExtra("name"));
            offConnectReportText2Id.setText(intent.getStringExtra("name2"));
            VpnUtils.loadFlag(offConnectReportCountryImg, intent.getStringExtra("icon"));
        } catch (Exception ignore) {
        }


        // Once true is stored under ratingBar, the panel stays hidden on every later visit. With
        // no stored value, the FALSE default keeps it shown.
        if (PrefStore.instance.getBoolean("ratingBar", Boolean.FALSE)) {
            offConnect_Report_relative1Id.setVisibility(View.GONE);
        }

        offConnectReportStarImg.setOnRatingBarChangeListener(new OffConnectRatingListener(this));
        // Registered here and removed in onDestroy, so update runs only while the views are still
        // bound.
        AdGroupUtils.instance.addObserver("report", this);

    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The tagBack ad follows the dispatcher's back handling only when AppConfig back switch 1
        // is on.
        if (AppConfig.instance.getBackSwitch(1)) {
            AdGroupUtils.instance.showAd("tagBack", this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removing the observer stops a later AdResultEvent from reaching the container field that
        // unbind has just set to null.
        AdGroupUtils.instance.removeObserver("report", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // adsEnabled is a static one-shot flag. It is cleared before the finish ad is requested,
        // so only the first onStart after it is set shows that ad. That onStart skips the report
        // ad, which is placed on a later onStart or by an update.
        if (AdGroupUtils.adsEnabled) {
            AdGroupUtils.adsEnabled = false;
            AdGroupUtils.instance.showAd("finish", this);
            return;
        }
        // Same rule as IpActivity: a BaseAdView first child is kept and anything else is removed.
        if (off_connect_report_view1_id.getChildCount() > 0) {
            if (off_connect_report_view1_id.getChildAt(0) instanceof BaseAdView) {
                return;
            }
            off_connect_report_view1_id.removeAllViews();
        }
        // Unlike IpActivity.loadReportAd, no AppConfig switch gates this ad; only the empty
        // container is required.
        if (off_connect_report_view1_id.getChildCount() <= 0) {
            AdGroupUtils.instance.showAdInto("report", off_connect_report_view1_id, this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only AdResultEvent type 1 is acted on, and only while the container is empty, so
        // repeated events never stack ads.
        if (arg instanceof AdResultEvent) {
            switch (((AdResultEvent) arg).type) {
                case 1:
                    if (off_connect_report_view1_id.getChildCount() <= 0) {
                        AdGroupUtils.instance.showAdInto("report", off_connect_report_view1_id, this);
                    }
                    break;
                default:
            }
        }
    }
}
