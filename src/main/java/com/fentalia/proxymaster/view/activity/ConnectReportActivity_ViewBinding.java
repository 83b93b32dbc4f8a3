/*
 * Binds the eight views of the connection report screen by id into the activity's fields and
 * clears them in unbind. Each lookup throws on a missing id or a wrong type, so this list and the
 * layout must change together. unbind may run only once per binding.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class ConnectReportActivity_ViewBinding implements Unbinder {

    public ConnectReportActivity target;

    public ConnectReportActivity_ViewBinding(ConnectReportActivity target, View source) {
        this.target = target;

        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.connect_report_Country_img = Utils.findRequiredViewAsType(source, R.id.connect_report_Country_img, "field 'connect_report_Country_img'", SimpleDraweeView.class);
        target.connectReportText1Id = Utils.findRequiredViewAsType(source, R.id.connect_report_text1_id, "field 'connectReportText1Id'", TextView.class);
        target.connectReportText2Id = Utils.findRequiredViewAsType(source, R.id.connect_report_text2_id, "field 'connectReportText2Id'", TextView.class);
        target.connectReportStarImg = Utils.findRequiredViewAsType(source, R.id.connect_report_star_img, "field 'connectReportStarImg'", RatingBar.class);
        target.connectReportRelative1Id = Utils.findRequiredViewAsType(source, R.id.connect_report_relative1_id, "field 'connectReportRelative1Id'", RelativeLayout.class);
        // The id connect_report_linear_id fills connectReportRelativeId and is cast to
        // RelativeLayout, so the layout element under that id must be a RelativeLayout.
        target.connectReportRelativeId = Utils.findRequiredViewAsType(source, R.id.connect_report_linear_id, "field 'connectReportRelativeId'", RelativeLayout.class);
        target.connect_report_view1_id =  Utils.findRequiredViewAsType(source, R.id.connect_report_view1_id, "field 'connect_report_view1_id'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConnectReportActivity target = this.target;
        // target is cleared before the fields, so any later unbind call throws instead of clearing
        // a released activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops this binding's references to the views. Code that reads these
        // fields after onDestroy sees null.
        target.iReturnId = null;
        target.connect_report_Country_img = null;
        target.connectReportText1Id = null;
        target.connectReportText2Id = null;
        target.connectReportStarImg = null;
        target.connectReportRelative1Id = null;
        target.connectReportRelativeId = null;
        target.connect_report_view1_id = null;
    }
}
