package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import binding.ViewFinder;

/**
 * Fills the activity's three view fields from source and sets them to null again in unbind.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.iReturnId = ViewFinder.findViewAs(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.versionId = ViewFinder.findViewAs(source, R.id.version_id, "field 'versionId'", TextView.class);
        target.relativeId = ViewFinder.findViewAs(source, R.id.relative_id, "field 'relativeId'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // Calling unbind twice fails immediately instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped so that after unbind returns, this object holds no reference to the
        // activity.
        this.target = null;

        target.iReturnId = null;
        target.versionId = null;
        target.relativeId = null;
    }
}
