/*
 * Connects each of IpActivity's view fields to the view with the matching ID, and later clears
 * them. ButterKnife.bind(activity) builds this object with the activity and its window's decor
 * view. The returned Unbinder is what IpActivity.onDestroy calls. The target field is the only
 * state: the constructor sets it, unbind clears it, and a null value is how a repeated unbind is
 * detected.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class IpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call.
   */
  public IpActivity target;

  /**
   * Fills every field on target before returning, so IpActivity can use any of them right after
   * bind.
   */
  public IpActivity_ViewBinding(IpActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message includes the quoted field description. It does
    // so if the ID is absent from the layout or the view is not of the given class, so a layout
    // change surfaces at bind time rather than at first use.
    target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
    target.iRefreshId = Utils.findRequiredViewAsType(source, R.id.i_refresh_id, "field 'iRefreshId'", ImageView.class);
    target.ipViewId = Utils.findRequiredViewAsType(source, R.id.ip_view_id, "field 'ipViewId'", WebView.class);
    target.ipTitleImgId = Utils.findRequiredViewAsType(source, R.id.ip_title_img_id, "field 'ipTitleImgId'", SimpleDraweeView.class);
    target.ipImgId = Utils.findRequiredViewAsType(source, R.id.ip_img_id, "field 'ipImgId'", SimpleDraweeView.class);
    target.ipTitleTextId = Utils.findRequiredViewAsType(source, R.id.ip_title_text_id, "field 'ipTitleTextId'", TextView.class);
    target.latitudeTextId = Utils.findRequiredViewAsType(source, R.id.latitude_text_id, "field 'latitudeTextId'", TextView.class);
    target.longitudeTextId = Utils.findRequiredViewAsType(source, R.id.longitude_text_id, "field 'longitudeTextId'", TextView.class);
    target.providerTextId = Utils.findRequiredViewAsType(source, R.id.provider_text_id, "field 'providerTextId'", TextView.class);
    target.areaTextId = Utils.findRequiredViewAsType(source, R.id.area_text_id, "field 'areaTextId'", TextView.class);
    target.cityTextId = Utils.findRequiredViewAsType(source, R.id.city_text_id, "field 'cityTextId'", TextView.class);
    target.countryTextId = Utils.findRequiredViewAsType(source, R.id.country_text_id, "field 'countryTextId'", TextView.class);
    target.ipLatId = Utils.findRequiredViewAsType(source, R.id.ip_lat_id, "field 'ipLatId'", TextView.class);
    target.ipLngId = Utils.findRequiredViewAsType(source, R.id.ip_lng_id, "field 'ipLngId'", TextView.class);
    target.ipTextId = Utils.findRequiredViewAsType(source, R.id.ip_text_id, "field 'ipTextId'", TextView.class);
    target.relative_title_id = Utils.findRequiredViewAsType(source, R.id.relative_title_id, "field 'relative_title_id'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, so the activity must unbind exactly
   * once.
   */
  @Override
  public void unbind() {
    IpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed activity's views be collected. Any code that
    // runs later and reads these fields sees null.
    target.iReturnId = null;
    target.iRefreshId = null;
    target.ipViewId = null;
    target.ipTitleImgId = null;
    target.ipImgId = null;
    target.ipTitleTextId = null;
    target.latitudeTextId = null;
    target.longitudeTextId = null;
    target.providerTextId = null;
    target.areaTextId = null;
    target.cityTextId = null;
    target.countryTextId = null;
    target.ipLatId = null;
    target.ipLngId = null;
    target.ipTextId = null;
    target.relative_title_id = null;
    target.adView = null;
  }
}
