/*
 * Reacts when the select-all checkbox changes state. If a single-row click raised the one-shot
 * ignoreToggle flag, it only consumes that flag; otherwise it copies the new state into every app
 * entry and redraws the list.
 */
package app.proxy.ui;

import android.widget.CompoundButton;

public final class AppCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProxyAppsAdapter adapter;

    /**
     * ignoreToggle 为 true 时只清除标记
     * 否则把所有 AppEntry 的 selected 设为全选框的状态并刷新列表
     * */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProxyAppsAdapter adapter = this.adapter;

        // When a row click is what unchecked the box, the flag is cleared here and the entries
        // stay as the user left them.
        if (ProxyAppsAdapter.ignoreToggle) {
            ProxyAppsAdapter.ignoreToggle = false;
        } else {
            for (Object element : ProxyAppsAdapter.apps) {
                ((ProxyAppsAdapter.AppEntry)element).selected = isChecked;
            }
            // Rebinding redraws each row's checkbox from its entry.
            adapter.notifyDataSetChanged();
        }
    }

    public AppCheckChangeListener(ProxyAppsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
