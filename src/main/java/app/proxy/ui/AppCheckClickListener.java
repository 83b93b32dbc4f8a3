/*
 * Handles a tap on one row's checkbox. It flips that entry's selected state, syncs the row box,
 * then recounts the shared app list so that the select-all box is checked only when every entry is
 * selected. It raises ProxyAppsAdapter.ignoreToggle before that update, so the select-all listener
 * treats the resulting uncheck as a display change and does not clear every entry.
 */
package app.proxy.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * 单个应用勾选框的点击监听
 * */
public final class AppCheckClickListener implements View.OnClickListener {
    public final ProxyAppsAdapter owner;
    public final ProxyAppsAdapter.AppEntry entry;
    public final ProxyAppsAdapter.AppViewHolder holder;

    /**
     * 全选框已勾选时设置 ignoreToggle，切换该应用的选中状态，
     * 再根据选中个数更新全选框并刷新列表
     * */
    @Override
    public final void onClick(View v) {
        ProxyAppsAdapter owner = this.owner;
        ProxyAppsAdapter.AppEntry entry = this.entry;
        ProxyAppsAdapter.AppViewHolder holder = this.holder;
        boolean allChecked = owner.selectAllBox.isChecked();
        // Only a box that is already checked can be unchecked by the recount below, so the flag is
        // needed in that case alone.
        if (allChecked) {
            ProxyAppsAdapter.ignoreToggle = true;
        }
        boolean toggle = entry.selected;
        entry.selected = !toggle;

        CheckBox checkBox = holder.checkBox;
        checkBox.setChecked(entry.selected);
        //选中的应用个数
        int selectedCount = 0;
        for (Object element : ProxyAppsAdapter.apps) {
            if (((ProxyAppsAdapter.AppEntry)element).selected) {
                selectedCount++;
            }
        }
        //全部选中时勾选全选框
        boolean allSelected;
        // Example: with 5 apps of which 4 are selected, the box is unchecked; once all 5 are
        // selected it is checked, and AppCheckChangeListener then sets every entry to true.
        if (selectedCount == ProxyAppsAdapter.apps.size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        owner.selectAllBox.setChecked(allSelected);

        owner.notifyDataSetChanged();
    }

    public AppCheckClickListener(
            ProxyAppsAdapter owner,
            ProxyAppsAdapter.AppEntry entry,
            ProxyAppsAdapter.AppViewHolder holder) {
        this.owner = owner;
        this.entry = entry;
        this.holder = holder;
    }

}
