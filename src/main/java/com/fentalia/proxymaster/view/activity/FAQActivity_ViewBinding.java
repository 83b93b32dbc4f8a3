/*
 * Binds the twenty-three views of the FAQ screen to the activity's public fields by id and clears
 * them in unbind. Each lookup throws when its id is missing from the source view or has the wrong
 * type, so this list and the layout must change together. The constructor must run after the
 * content view is set, and unbind can run only once per binding.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class FAQActivity_ViewBinding implements Unbinder {
    public FAQActivity target;

    public FAQActivity_ViewBinding(FAQActivity target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing id or wrong type throws. Any field
        // after it stays unset, and the constructor does not finish.
        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.faqRelative2Id = Utils.findRequiredViewAsType(source, R.id.faq_relative2_id, "field 'faqRelative2Id'", RelativeLayout.class);
        target.faqText2Id = Utils.findRequiredViewAsType(source, R.id.faq_text2_id, "field 'faqText2Id'", TextView.class);
        target.faqReceive1Img = Utils.findRequiredViewAsType(source, R.id.faq_receive1_img, "field 'faqReceive1Img'", ImageView.class);
        target.faqUnfold1Img = Utils.findRequiredViewAsType(source, R.id.faq_unfold1_img, "field 'faqUnfold1Img'", ImageView.class);
        target.faqReceive2Img = Utils.findRequiredViewAsType(source, R.id.faq_receive2_img, "field 'faqReceive2Img'", ImageView.class);
        target.faqUnfold2Img = Utils.findRequiredViewAsType(source, R.id.faq_unfold2_img, "field 'faqUnfold2Img'", ImageView.class);
        target.faqRelative3Id = Utils.findRequiredViewAsType(source, R.id.faq_relative3_id, "field 'faqRelative3Id'", RelativeLayout.class);
        target.faqText4Id = Utils.findRequiredViewAsType(source, R.id.faq_text4_id, "field 'faqText4Id'", TextView.class);
        target.faqReceive3Img = Utils.findRequiredViewAsType(source, R.id.faq_receive3_img, "field 'faqReceive3Img'", ImageView.class);
        target.faqUnfold3Img = Utils.findRequiredViewAsType(source, R.id.faq_unfold3_img, "field 'faqUnfold3Img'", ImageView.class);
        target.faqRelative4Id = Utils.findRequiredViewAsType(source, R.id.faq_relative4_id, "field 'faqRelative4Id'", RelativeLayout.class);
        target.faqText6Id = Utils.findRequiredViewAsType(source, R.id.faq_text6_id, "field 'faqText6Id'", TextView.class);
        target.faqReceive4Img = Utils.findRequiredViewAsType(source, R.id.faq_receive4_img, "field 'faqReceive4Img'", ImageView.class);
        target.faqUnfold4Img = Utils.findRequiredViewAsType(source, R.id.faq_unfold4_img, "field 'faqUnfold4Img'", ImageView.class);
        target.faqRelative5Id = Utils.findRequiredViewAsType(source, R.id.faq_relative5_id, "field 'faqRelative5Id'", RelativeLayout.class);
        target.faqText8Id = Utils.findRequiredViewAsType(source, R.id.faq_text8_id, "field 'faqText8Id'", TextView.class);
        target.faqReceive5Img = Utils.findRequiredViewAsType(source, R.id.faq_receive5_img, "field 'faqReceive5Img'", ImageView.class);
        target.faqUnfold5Img = Utils.findRequiredViewAsType(source, R.id.faq_unfold5_img, "field 'faqUnfold5Img'", ImageView.class);
        target.faqRelative6Id = Utils.findRequiredViewAsType(source, R.id.faq_relative6_id, "field 'faqRelative6Id'", RelativeLayout.class);
        target.faqText10Id = Utils.findRequiredViewAsType(source, R.id.faq_text10_id, "field 'faqText10Id'", TextView.class);
        // faqView5Id is found with findRequiredView and no cast, so any View type under that id is
        // accepted.
        target.faqView5Id = Utils.findRequiredView(source, R.id.faq_view5_id, "field 'faqView5Id'");
        // The root layout is bound last, and FAQActivity pads it for the status bar right after
        // binding.
        target.faq_relative1_id = Utils.findRequiredViewAsType(source, R.id.faq_relative1_id, "field 'faq_relative1_id'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding drops its link to the activity even
        // though the field resets follow.
        this.target = null;

        // Every one of the twenty-three bound fields is set back to null. Code that reads them
        // after onDestroy sees null rather than a detached view.
        target.iReturnId = null;
        target.faqRelative2Id = null;
        target.faqText2Id = null;
        target.faqReceive1Img = null;
        target.faqUnfold1Img = null;
        target.faqReceive2Img = null;
        target.faqUnfold2Img = null;
        target.faqRelative3Id = null;
        target.faqText4Id = null;
        target.faqReceive3Img = null;
        target.faqUnfold3Img = null;
        target.faqRelative4Id = null;
        target.faqText6Id = null;
        target.faqReceive4Img = null;
        target.faqUnfold4Img = null;
        target.faqRelative5Id = null;
        target.faqText8Id = null;
        target.faqReceive5Img = null;
        target.faqUnfold5Img = null;
        target.faqRelative6Id = null;
        target.faqText10Id = null;
        target.faqView5Id = null;
        target.faq_relative1_id = null;
    }
}
