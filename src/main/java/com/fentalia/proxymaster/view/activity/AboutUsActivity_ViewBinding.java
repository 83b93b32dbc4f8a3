/*
 * Binds the three views of the about screen by id into the activity's public fields and clears
 * them again. The constructor stores the target and fills each field; unbind clears the target and
 * then the fields.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the source view or the view is
        // not of the given class.
        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.versionId = Utils.findRequiredViewAsType(source, R.id.version_id, "field 'versionId'", TextView.class);
        target.relativeId = Utils.findRequiredViewAsType(source, R.id.relative_id, "field 'relativeId'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iReturnId = null;
        target.versionId = null;
        target.relativeId = null;
    }
}
