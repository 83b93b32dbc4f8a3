/*
 * Confirmation dialog for switching to the server at one row. On connect it closes itself,
 * disconnects, and hands the selection to the adapter's handler.
 */
package app.proxy.ui;

import android.content.Context;

import com.fentalia.proxymaster.util.ConnectTool;

import app.dialog.ConfirmDialog;

public class ServerSelectDialog extends ConfirmDialog {
    public final ServerListAdapter adapter;
    public final int position;

    @Override
    public void connect() {
        dismiss();

        // The selection is posted 300 ms later, and the handler then polls every 100 ms until the
        // VPN is inactive, so the selection does not run while a connection is still live.
        ConnectTool.INSTANCE.disconnect();//断开
        //延迟发送选择服务器的消息
        adapter.handler.sendEmptyMessageDelayed(position,300);
    }

    public ServerSelectDialog(ServerListAdapter adapter, Context context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }
}
