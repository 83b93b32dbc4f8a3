/*
 * Connects MainActivity's view fields to the views of an inflated layout and later releases them,
 * following the Butter Knife Unbinder contract. The constructor resolves each id under the given
 * root view and writes the typed view into the matching activity field. unbind drops the activity
 * reference and nulls the same fields. The two methods must stay in step: a field bound in the
 * constructor but not cleared in unbind keeps its reference after unbinding. unbind may run only
 * once per binding.
 */
package com.fentalia.proxymaster;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    public MainActivity target;

    /**
     * Each lookup searches under view for the id and checks the found view against the given
     * class. In Butter Knife a missing view or a wrong type throws IllegalStateException, and the
     * quoted field description appears in that message. Because lookups run in order, a failure
     * leaves the earlier fields assigned and the later ones unchanged.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.relative1Id = Utils.findRequiredViewAsType(view, R.id.relative1_id, "field 'relative1Id'", RelativeLayout.class);
        mainActivity.relative2Id = Utils.findRequiredViewAsType(view, R.id.relative2_id, "field 'relative2Id'", RelativeLayout.class);
        mainActivity.xxxVPNId = Utils.findRequiredViewAsType(view, R.id.xxx_VPN_id, "field 'xxxVPNId'", TextView.class);
        // connectImage and the two Lottie fields below are typed to library view classes, so the
        // layout must declare views of those types, or subclasses, at these ids.
        mainActivity.connectImage = Utils.findRequiredViewAsType(view, R.id.connect_image, "field 'connectImage'", SimpleDraweeView.class);
        mainActivity.connectTextId = Utils.findRequiredViewAsType(view, R.id.connect_text_id, "field 'connectTextId'", TextView.class);
        mainActivity.noConnectTextId = Utils.findRequiredViewAsType(view, R.id.no_connect_text_id, "field 'noConnectTextId'", TextView.class);
        mainActivity.serverListId = Utils.findRequiredViewAsType(view, R.id.server_list_id, "field 'serverListId'", RelativeLayout.class);
        mainActivity.leftLinear5Id = Utils.findRequiredViewAsType(view, R.id.left_linear5_id, "field 'leftLinear5Id'", LinearLayout.class);
        mainActivity.ipId = Utils.findRequiredViewAsType(view, R.id.ip_id, "field 'ipId'", ImageView.class);
        mainActivity.startConnectTime = Utils.findRequiredViewAsType(view, R.id.start_connect_time, "field 'startConnectTime'", TextView.class);
        mainActivity.leftLinear1Id = Utils.findRequiredViewAsType(view, R.id.left_linear1_id, "field 'leftLinear1Id'", LinearLayout.class);
        mainActivity.faqId = Utils.findRequiredViewAsType(view, R.id.faq_id, "field 'faqId'", ImageView.class);
        mainActivity.relativeLeftId = Utils.findRequiredViewAsType(view, R.id.relative_left_id, "field 'relativeLeftId'", RelativeLayout.class);
        mainActivity.connect1Image = Utils.findRequiredViewAsType(view, R.id.connect1_image, "field 'connect1Image'", LottieAnimationView.class);
        mainActivity.connectingImage = Utils.findRequiredViewAsType(view, R.id.connecting_image, "field 'connectingImage'", LottieAnimationView.class);
        mainActivity.relativeMenuId = Utils.findRequiredViewAsType(view, R.id.relative_menu_id, "field 'relativeMenuId'", RelativeLayout.class);
        mainActivity.leftLinear2Id = Utils.findRequiredViewAsType(view, R.id.left_linear2_id, "field 'leftLinear2Id'", LinearLayout.class);
        mainActivity.leftLinear3Id = Utils.findRequiredViewAsType(view, R.id.left_linear3_id, "field 'leftLinear3Id'", LinearLayout.class);
        mainActivity.leftLinear4Id = Utils.findRequiredViewAsType(view, R.id.left_linear4_id, "field 'leftLinear4Id'", LinearLayout.class);
        mainActivity.leftLinear6Id = Utils.findRequiredViewAsType(view, R.id.left_linear6_id, "field 'leftLinear6Id'", LinearLayout.class);
        mainActivity.view_id = Utils.findRequiredViewAsType(view, R.id.view_id, "field 'view_id'", FrameLayout.class);
        mainActivity.changeServeId = Utils.findRequiredViewAsType(view, R.id.change_serve_id, "field 'changeServeId'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reads the target into a local first, so the fields can still be cleared after the
        // binding's own reference is dropped.
        MainActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks this binding as spent, so any later call fails the check above. The
        // fields below are cleared through the local copy.
        this.target = null;
        mainActivity.relative1Id = null;
        mainActivity.relative2Id = null;
        mainActivity.xxxVPNId = null;
        mainActivity.connectImage = null;
        mainActivity.connectTextId = null;
        mainActivity.noConnectTextId = null;
        mainActivity.serverListId = null;
        mainActivity.leftLinear5Id = null;
        mainActivity.ipId = null;
        mainActivity.startConnectTime = null;
        mainActivity.leftLinear1Id = null;
        mainActivity.faqId = null;
        mainActivity.relativeLeftId = null;
        mainActivity.connect1Image = null;
        mainActivity.connectingImage = null;
        mainActivity.relativeMenuId = null;
        mainActivity.leftLinear2Id = null;
        mainActivity.leftLinear3Id = null;
        mainActivity.leftLinear4Id = null;
        mainActivity.leftLinear6Id = null;
        mainActivity.view_id = null;
        mainActivity.changeServeId = null;
    }
}
