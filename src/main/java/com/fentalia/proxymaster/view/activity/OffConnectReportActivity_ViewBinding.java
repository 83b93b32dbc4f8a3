/*
 * Connects OffConnectReportActivity's eight view fields to their views by ID, and clears them
 * again. ButterKnife.bind(activity) creates this object with the activity and its decor view.
 * onDestroy ends the binding through the returned Unbinder. The target field is null after unbind,
 * which marks a binding that is already cleared.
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

public class OffConnectReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    public OffConnectReportActivity target;

    public OffConnectReportActivity_ViewBinding(OffConnectReportActivity target, View source) {
        this.target = target;

        // Every lookup throws when the ID is missing or the view has another class, with the
        // quoted field description in the message, so a mismatched layout fails at bind time.
        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.offConnectReportCountryImg = Utils.findRequiredViewAsType(source, R.id.off_connect_report_Country_img, "field 'offConnectReportCountryImg'", SimpleDraweeView.class);
        target.offConnectReportText2Id = Utils.findRequiredViewAsType(source, R.id.off_connect_report_text2_id, "field 'offConnectReportText2Id'", TextView.class);
        target.offConnectReportText1Id = Utils.findRequiredViewAsType(source, R.id.off_connect_report_text1_id, "field 'offConnectReportText1Id'", TextView.class);
        target.offConnectReportStarImg = Utils.findRequiredViewAsType(source, R.id.off_connect_report_star_img, "field 'offConnectReportStarImg'", RatingBar.class);
        target.offConnect_Report_relative1Id = Utils.findRequiredViewAsType(source, R.id.off_connect_report_relative1_id, "field 'offConnect_Report_relative1Id'", RelativeLayout.class);
        target.off_connect_report_linear_id = Utils.findRequiredViewAsType(source, R.id.off_connect_report_linear_id, "field 'off_connect_report_linear_id'", RelativeLayout.class);
        target.off_connect_report_view1_id = Utils.findRequiredViewAsType(source, R.id.off_connect_report_view1_id, "field 'off_connect_report_view1_id'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        OffConnectReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why the activity removes its ad
        // observer right after unbinding.
        target.iReturnId = null;
        target.offConnectReportCountryImg = null;
        target.offConnectReportText2Id = null;
        target.offConnectReportText1Id = null;
        target.offConnectReportStarImg = null;
        target.offConnect_Report_relative1Id = null;
        target.off_connect_report_linear_id = null;
        target.off_connect_report_view1_id = null;
    }
}
