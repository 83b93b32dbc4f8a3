/*
 * Shows a server list in a RecyclerView, drawing each row's selection mark, flag, signal bars and
 * name, and turns a confirmed choice into a server selection. Rows come from displayedServers,
 * while diffCallback compares that list, as the old one, with servers as the new one. Selection
 * goes through the main-thread handler: a message whose what is a row index waits until the VPN
 * manager reports an inactive state. selectServer then marks that one row, records its name in
 * ServerListManager and finishes the activity, with isLocal deciding which group name receives the
 * choice.
 */
package app.proxy.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.VpsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.ConfirmDialog;
import app.listeners.ActivityClickListener;
import app.net.ServerListManager;
import app.net.VpnUtils;

import vpn.VpnManager;

/**
 * 显示所有加载好的服务器列表
 * */
public class ServerListAdapter extends RecyclerView.Adapter{
    /**
     * Serves as the new list in diffCallback; it starts empty.
     */
    public List<VpsData.Data.NormalServer> servers =new ArrayList<VpsData.Data.NormalServer>();
    /**
     * The list that is bound and counted. It is the constructor argument itself, so changes made
     * to that list show up in the rows.
     */
    public List<VpsData.Data.NormalServer> displayedServers;
    public final Activity activity;
    /**
     * Boxed copy of the constructor flag; selectServer unboxes it to choose between the normal and
     * fast group names.
     */
    public final Boolean isLocal;
    public ConfirmDialog dialog;

    public final DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
            return displayedServers.size();
        }

        @Override
        public int getNewListSize() {
            return servers.size();
        }

        // Two entries count as unchanged only if both timeout and country are equal. Any
        // exception, such as an index past the end or a null field, counts as a change.
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                VpsData.Data.NormalServer oldItem = displayedServers.get(oldItemPosition);
                VpsData.Data.NormalServer newItem = servers.get(newItemPosition);

                if (!oldItem.getTimeout().equals(newItem.getTimeout())) {
                    return false;
                }
                if (!oldItem.getCountry().equals(newItem.getCountry())) {
                    return false;
                }

            }catch (Exception e){
                e.printStackTrace();
                return false;
            }

            return true;
        }

        // Identity is the list name, so two servers with the same name are treated as one item
        // that moved or updated.
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                VpsData.Data.NormalServer oldItem = displayedServers.get(oldItemPosition);
                VpsData.Data.NormalServer newItem = servers.get(newItemPosition);

                return oldItem.getListName().equals(newItem.getListName());
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }
    };

    @Override
    public int getItemCount() {
        return displayedServers.size();
    }

    /**
     * 构造方法 传入要显示的服务器列表
     * */
    public ServerListAdapter(List<VpsData.Data.NormalServer> displaySer,Activity activity,boolean isLocal) {
        displayedServers=displaySer;
        this.activity=activity;
        this.isLocal=isLocal;
    }

    /*
     * 绑定服务器条目：选中状态、国旗、信号和名称
     * */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ServerViewHolder holder = (ServerViewHolder) holder1;
        try {
            VpsData.Data.NormalServer item = displayedServers.get(position);
            // The click flag drives the radio icon and the row background. The else branch clears
            // the background so that a recycled row does not keep the highlight.
            if (item.isClick()) {
                holder.radio.setBackgroundResource(R.mipmap.i_selected_round);
                holder.itemView.setBackgroundResource(R.drawable.server_item_bg);
            }else {
                holder.radio.setBackgroundResource(R.mipmap.i_notselected_round);
                holder.itemView.setBackground(null);
            }

            // The row named "Fast Server" gets a bundled icon, after clearing any image controller
            // left from a flag load in a recycled row; every other row loads a flag by its
            // country.
            if (!"Fast Server".equals(item.getListName())) {
                VpnUtils.loadFlag(holder.flagImage, item.getCountry());
            }else {
                holder.flagImage.setController(null);
                holder.flagImage.setActualImageResource(R.mipmap.fast);
            }

            // A lower timeout picks a different icon: 150 gives i_signal_1, 200 through 399 give
            // i_signal_2, and 400 or more give i_signal_3.
            int timeout = item.getTimeout();
            if (timeout < 200) {
                holder.signal.setImageResource(R.mipmap.i_signal_1);
            }else if (timeout < 400) {
                holder.signal.setImageResource(R.mipmap.i_signal_2);
            }else {
                holder.signal.setImageResource(R.mipmap.i_signal_3);
            }

            holder.name.setText(item.getListName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载布局文件
     * */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.server_list_item, parent, false);
        ServerViewHolder holder = new ServerViewHolder(view);
        return holder;
    }

    //服务器列表项的 ViewHolder
    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView signal;
        public SimpleDraweeView flagImage;
        public ImageView radio;
        /**
         * Points at the enclosing adapter, so the click listener, which is handed just the holder,
         * can reach it.
         */
        public final ServerListAdapter adapter = ServerListAdapter.this;

        /*
         * 监听 Click
         */
        public ServerViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.server_list_item_name);
            signal = (ImageView) view.findViewById(R.id.server_list_item_network_id);
            flagImage = (SimpleDraweeView) view.findViewById(R.id.server_list_item_img);
            radio = (ImageView) view.findViewById(R.id.server_list_item_radioButton);

            ActivityClickListener activityClickListener = new ActivityClickListener(this);
            view.setOnClickListener(activityClickListener);
        }
    }

    /**
     * Bound to the main looper, so handleMessage and selectServer run on the UI thread, where rows
     * may be changed and the activity finished.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message's what carries the position in displayedServers to select.
            int index=msg.what;

            //VPN 仍在运行时稍后重试
            VpnManager vpnHelper = MyApplication.instance.vpnHelper;
            // While the VPN is still active or disconnecting, the same index is posted again every
            // 100 ms, so selection waits until the VPN has stopped and a connect can start.
            if (!vpnHelper.getVpnState().isInactive()){
                handler.sendEmptyMessageDelayed(index,100);
            }else {
                selectServer(ServerListAdapter.this,index);
            }
        }
    };

    /**
     * Precondition: index must be a valid position in displayedServers, otherwise get throws.
     * Afterwards exactly that one server has its click flag set.
     */
    public static void selectServer(ServerListAdapter adapter, int index) {
        Iterator iterator = adapter.displayedServers.iterator();

        while (iterator.hasNext()) {
            VpsData.Data.NormalServer item = (VpsData.Data.NormalServer) iterator.next();
            item.setClick(false);
        }

        VpsData.Data.NormalServer server = adapter.displayedServers.get(index);
        server.setClick(true);

        ServerListManager manager = ServerListManager.INSTANCE;
        boolean local = adapter.isLocal;
        String listName = server.getListName();
        // Example: in a local list, choosing "US-1" sets loading to true, pendingTag to "US-1" and
        // normalGroupName to "US-1"; a non-local list sets loading to false and writes
        // fastGroupName instead.
        manager.loading = local;
        manager.pendingTag = listName;
        if (local) {
            manager.normalGroupName = listName;
        } else {
            manager.fastGroupName = listName;
        }
        // The screen closes right after the choice is recorded; the list is not redrawn here.
        adapter.activity.finish();
    }

}
