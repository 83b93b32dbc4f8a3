/*
 * Resets the shared ignoreToggle flag whenever the select-all checkbox itself is clicked, using
 * one stateless shared instance.
 */
package app.proxy.ui;

import android.view.View;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public static final ClearSelectionClickListener INSTANCE = new ClearSelectionClickListener();

    /**
     * 点击全选框时清除 ignoreToggle
     * */
    @Override
    public final void onClick(View it) {
        ProxyAppsAdapter.ignoreToggle = false;
    }
}
