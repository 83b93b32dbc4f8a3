/*
 * Shows the device's current IP details (address, country, region, city, latitude, longitude,
 * flag) over an embedded map page, with a "report" ad slot below. onCreate sets up the views and
 * calls refreshIpInfo, which posts device info through ApiClient. The answer comes back through
 * IpRequestCallback, and the static updateIpInfo writes each non-null field into the views and
 * reloads the map. The activity also observes AdGroupUtils under the "report" key. Both onStart
 * and AdResultEvent updates lead to loadReportAd, which fills the adView container only while it
 * is empty.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.fentalia.proxymaster.data.IpBean;
import com.google.android.gms.ads.BaseAdView;

import event.AdResultEvent;
import app.listeners.ActivityClickListener2;
import app.listeners.IpRequestCallback;
import app.listeners.NavigationClickListener;
import app.net.ApiClient;
import app.net.AppConfig;
import app.net.VpnUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class IpActivity extends AppCompatActivity implements Observer {
    @BindView(R.id.i_return_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iReturnId;
    @BindView(R.id.i_refresh_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iRefreshId;
    @BindView(R.id.ip_view_id)
    @SuppressLint("NonConstantResourceId")
    public WebView ipViewId;

    @BindView(R.id.ip_title_img_id)
    @SuppressLint("NonConstantResourceId")
    public SimpleDraweeView ipTitleImgId;
    @BindView(R.id.ip_img_id)
    @SuppressLint("NonConstantResourceId")
    public SimpleDraweeView ipImgId;

    @BindView(R.id.ip_title_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView ipTitleTextId;
    @BindView(R.id.latitude_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView latitudeTextId;
    @BindView(R.id.longitude_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView longitudeTextId;
    @BindView(R.id.provider_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView providerTextId;
    @BindView(R.id.area_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView areaTextId;
    @BindView(R.id.city_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView cityTextId;
    @BindView(R.id.country_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView countryTextId;
    @BindView(R.id.ip_lat_id)
    @SuppressLint("NonConstantResourceId")
    public TextView ipLatId;        //区域纬度
    @BindView(R.id.ip_lng_id)
    @SuppressLint("NonConstantResourceId")
    public TextView ipLngId;         //区域经度
    @BindView(R.id.ip_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView ipTextId;            //当前IP
    @BindView(R.id.relative_title_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relative_title_id;
    @BindView(R.id.adView)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout adView;

    /**
     * Returned by ButterKnife.bind and used once in onDestroy. After unbind, every bound view
     * field is null.
     */
    public Unbinder unbinder;
    /**
     * Must be loaded before refreshIpInfo first runs, because refreshIpInfo starts this animation
     * on the refresh icon.
     */
    public Animation loadingAnimation;

    @SuppressLint({"ResourceType", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        // Must follow setContentView, because the bindings look the views up in the content just
        // set. Every later line that touches a bound field relies on this order.
        unbinder = ButterKnife.bind(this);

        // The flags below lay content out under the status bar, so the title bar is padded to keep
        // it clear.
        VpnUtils.applyStatusBarPadding(this, relative_title_id);

        // requireNonNull makes a theme without an action bar fail at once with a
        // NullPointerException instead of silently skipping the hide.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // an external browser.
        ipViewId.setWebViewClient(new WebViewClient());
        ipViewId.getSettings().setJavaScriptEnabled(true);
        String url = "https://www.google.com/maps/@?api=1&map_action=map";
        ipViewId.loadUrl(url);


        //透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        iReturnId.setOnClickListener(new ActivityClickListener2(this));

        // Created before the refresh click listener and before the refreshIpInfo call below, since
        // both paths start this animation.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.drawable.loading_anim);
        iRefreshId.setOnClickListener(new NavigationClickListener(this));

        //刷新
        refreshIpInfo();

        // Registered after the views are bound, so an update can reach adView. It is removed again
        // in onDestroy.
        AdGroupUtils.instance.addObserver("report", this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Without this, the observer list would keep this activity, and a later update would reach
        // adView after unbind had set it to null.
        AdGroupUtils.instance.removeObserver("report", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A BaseAdView first child is kept as is. Any other content is cleared so a fresh report
        // ad can be requested.
        if (adView.getChildCount() > 0) {
            if (adView.getChildAt(0) instanceof BaseAdView) {
                return;
            } else {
                adView.removeAllViews();
            }
        }
        loadReportAd();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The dispatcher handles back first. The tagBack ad is shown afterwards only when
        // AppConfig back switch 2 is on.
        if (AppConfig.instance.getBackSwitch(2)) {
            AdGroupUtils.instance.showAd("tagBack", this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only AdResultEvent values with type 1 trigger a load. Other event types and other
        // argument classes are ignored.
        if (arg instanceof AdResultEvent) {
            switch (((AdResultEvent) arg).type) {
                case 1:
                    loadReportAd();
                    break;
                default:
            }
        }
    }

    public final void loadReportAd() {
        // Both conditions must hold: back switch 4 is on and adView has no child. The empty check
        // stops onStart and a type 1 event from inserting a second ad between them.
        if (AppConfig.instance.getBackSwitch(4) && adView.getChildCount() <= 0) {
            AdGroupUtils.instance.showAdInto("report", adView, this);
        }
    }

    public final void refreshIpInfo() {
        // The icon spins and the button is disabled, so a second tap cannot send another request
        // while this one is in flight.
        iRefreshId.startAnimation(loadingAnimation);
        iRefreshId.setEnabled(false);
        Map<String, Object> map = ApiClient.collectDeviceInfo();
        // enqueue returns at once. The result is delivered later to IpRequestCallback, which is
        // given this activity.
        ApiClient.getInstance().api.queryIpInfo(map).enqueue(new IpRequestCallback(this));
    }



    /**
     * Static, and given the activity explicitly, so a callback can apply the result to whichever
     * IpActivity sent the request. Each field is written only when non-null, so a response that
     * lacks, for example, the city leaves the city view showing what it already had.
     */
    public static void updateIpInfo(IpActivity activity, IpBean.Data ipBean) {
        // Any exception is swallowed and leaves the screen as it was. One example is a
        // NullPointerException from views that unbind has cleared, when a response arrives after
        // onDestroy.
        try {
            if (ipBean.getCountryFull() != null) {
                activity.countryTextId.setText(ipBean.getCountryFull());
            }
            if (ipBean.getCity() != null) {             //城市
                activity.cityTextId.setText(ipBean.getCity());
            }
            if (ipBean.getRegion() != null) {                    //区域
                activity.areaTextId.setText(ipBean.getRegion());
            }

            // Longitude and latitude each fill two views with the same string, so both copies stay
            // in step.
            if (ipBean.getLng() != null) {               //经度
                activity.longitudeTextId.setText(ipBean.getLng());
                activity.ipLngId.setText(ipBean.getLng());
            }

            if (ipBean.getLat() != null) {
                activity.latitudeTextId.setText(ipBean.getLat());
                activity.ipLatId.setText(ipBean.getLat());
            }

            if (ipBean.getAddress() != null) {              //当前ip
                activity.ipTextId.setText(ipBean.getAddress());
                activity.ipTitleTextId.setText(ipBean.getAddress());//当前IP地址
            }
            // Both flag images are keyed by getCountry, not by the getCountryFull text written
            // above.
            if (ipBean.getCountry() != null){               //显示国旗
                VpnUtils.loadFlag(activity.ipTitleImgId, ipBean.getCountry());
                VpnUtils.loadFlag(activity.ipImgId, ipBean.getCountry());
            }
            // Reload runs only if every write above succeeded, because any exception jumps
            // straight to the catch.
            activity.ipViewId.reload();
        } catch (Exception ignore) {

        }
    }

}
