/*
 * Binds PrivacyAgreementActivity's one button field by ID when ButterKnife.bind runs, and nulls it
 * on unbind. The target field also guards against unbinding twice.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
    public PrivacyAgreementActivity target;

    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks this ID or the view found is not a Button.
        target.privacyAgreementButtonId = Utils.findRequiredViewAsType(source, R.id.privacy_agreement_button_id, "field 'privacyAgreementButtonId'", Button.class);
    }

    @Override
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacyAgreementButtonId = null;
    }
}
