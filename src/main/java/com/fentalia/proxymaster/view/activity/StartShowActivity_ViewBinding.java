/*
 * Binds the startShow animation view by id, failing if it is missing or not a LottieAnimationView;
 * unbind clears it and throws if called a second time.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class StartShowActivity_ViewBinding implements Unbinder {
    public StartShowActivity target;

    public StartShowActivity_ViewBinding(StartShowActivity target, View source) {
        this.target = target;
        target.startShow = Utils.findRequiredViewAsType(source, R.id.start_show, "field 'startShow'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        StartShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startShow = null;
    }
}
