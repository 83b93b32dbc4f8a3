/*
 * Shows the update text from the app-data answer in a titleless dialog; both buttons pass the
 * dialog to their listeners, which do the navigating and closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.data.AppDataBean;

import app.listeners.ActivityClickListener2;
import app.listeners.NavigationClickListener;

/**
 * The server's update notice: its title and body, Update opens the store page, Close dismisses.
 * Only the buttons close it.
 */
public class UpdateDialog extends Dialog {
    public final Context activity;
    public final AppDataBean.Data.UpdateDialog dialogData;

    public UpdateDialog(Context activity, AppDataBean.Data.UpdateDialog dialogData) {
        super(activity);
        this.activity = activity;
        this.dialogData = dialogData;
        // Called before setContentView, as a window feature must be requested before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_title_id)).setText(dialogData.getDialogTitle());
        ((TextView) findViewById(R.id.update_body_id)).setText(dialogData.getDialogBody());
        findViewById(R.id.update_ok_id).setOnClickListener(new NavigationClickListener(this));
        findViewById(R.id.update_close_id).setOnClickListener(new ActivityClickListener2(this));
    }
}
