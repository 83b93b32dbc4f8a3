/*
 * Lists installed packages in a RecyclerView with a checkbox on each row. A checked row means the
 * package was not in the disallowed set read from ProxyAppPrefs. Entries live in a static list
 * that each construction clears and refills, and the row click listeners and the select-all
 * listeners read and change that list and the static ignoreToggle flag directly. The constructor
 * fills the list and wires the select-all box, so it must run before binding. getSelectedPackages
 * then turns the unchecked rows back into package names.
 */
package app.proxy.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalia.proxymaster.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import prefs.ProxyAppPrefs;

/**
 * 显示已安装应用，选择哪些应用走代理
 * */
public class ProxyAppsAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by every adapter; each constructor refills it from scratch,
     * and the listeners read it directly.
     */
    public static List<AppEntry> apps =new ArrayList<ProxyAppsAdapter.AppEntry>();
    /**
     * Assigned at the end of the constructor and read by row click listeners to keep it in line
     * with the entries.
     */
    public CheckBox selectAllBox;
    /**
     * One-shot handshake flag: a row click sets it just before the select-all box is unchecked in
     * code, and the next select-all change or click clears it.
     */
    public static boolean ignoreToggle = false;

    public static class AppEntry {
        public boolean selected;//true 表示不在禁止列表中
        public PackageInfo packageInfo;//应用的包信息
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CheckBox checkBox;
        public ImageView icon;

        public AppViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.select_proxy_apps_item_name);
            checkBox = (CheckBox) view.findViewById(R.id.select_proxy_apps_item_checkBox);
            icon = (ImageView) view.findViewById(R.id.select_proxy_apps_item_img);
        }
    }

    /*
    * 返回未选中应用的包名
    * */
    public Set<String> getSelectedPackages() {
        HashSet<String> list = new HashSet<>();

        for (AppEntry item : apps) {
            // The set therefore holds the packages to keep off the proxy. With no toggles since
            // construction, it equals the installed packages that were found in the disallowed
            // set, and any duplicates collapse in the HashSet.
            if (!item.selected) list.add(item.packageInfo.packageName);
        }

        return list;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * 构造方法 读取已安装应用并设置全选框的监听
     * */
    public ProxyAppsAdapter(Context context, CheckBox selectAllCB) {
        PackageManager pm = context.getPackageManager();
        // Clears the shared list, so any other adapter instance now sees the freshly loaded
        // entries.
        apps.clear();

        try {
            // This flag also reports packages that were uninstalled but kept their data.
            List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo info : installedPackages) {
                AppEntry item = new AppEntry();
                //不在禁止列表中的应用为选中
                Set<String> disAllowedApps = ProxyAppPrefs.getDisallowedApps(context);
                item.selected = !disAllowedApps.contains(info.packageName);
                item.packageInfo = info;
                apps.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        selectAllCB.setOnClickListener(ClearSelectionClickListener.INSTANCE);
        selectAllCB.setOnCheckedChangeListener(new AppCheckChangeListener(this));
        selectAllBox = selectAllCB;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // Each bind installs a fresh click listener below, replacing the one from the row's
        // previous entry, so a recycled holder always toggles the entry now at this position.
        AppViewHolder holder = (AppViewHolder) holder1;
        AppEntry entry = apps.get(position);

        PackageManager pm = holder.itemView.getContext().getPackageManager();
        String mAppName= pm.getApplicationLabel(entry.packageInfo.applicationInfo).toString();

        holder.name.setText(mAppName);
        // The row checkbox has no checked-change listener, so setting it here changes no entry.
        holder.checkBox.setChecked(entry.selected);

        PackageManager packageManager = holder.itemView.getContext().getPackageManager();
        Drawable icon = entry.packageInfo.applicationInfo.loadIcon(packageManager);
        holder.icon.setImageDrawable(icon);
        //点击监听 切换选中状态并更新全选框
        holder.checkBox.setOnClickListener(new AppCheckClickListener(this, entry, holder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.select_proxy_apps_item, null);
        RecyclerView.ViewHolder holder = new AppViewHolder(view);
        return holder;
    }
}
