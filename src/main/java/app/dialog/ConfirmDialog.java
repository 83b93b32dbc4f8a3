/*
 * A titleless confirmation dialog whose text depends on its kind; the OK and Cancel buttons hand
 * the dialog itself to their listener objects.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.fentalia.proxymaster.R;

import app.listeners.ActivityClickListener;
import app.listeners.DialogClickListener;

/**
 * Asks before the connected VPN is dropped. Kind "dis" asks for a server-list refresh, any other
 * kind for a server switch. OK calls onConfirm, which hands on to connect(); Cancel only dismisses.
 */
public class ConfirmDialog extends Dialog {
    public final String kind;

    public ConfirmDialog(Context context) {
        // An empty kind is not "dis", so this constructor always shows the server-switch text.
        this(context, "");
    }

    public ConfirmDialog(Context context, String kind) {
        super(context);
        this.kind = kind;
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_text_id))
                .setText("dis".equals(kind) ? R.string.confirm_disconnect : R.string.confirm_switch);
        findViewById(R.id.confirm_ok_id).setOnClickListener(new ActivityClickListener(this));
        findViewById(R.id.confirm_cancel_id).setOnClickListener(new DialogClickListener(this));
    }

    public void onConfirm() {
        connect();
    }

    /**
     * Subclasses can override connect(); as written, confirming only closes the dialog.
     */
    public void connect() {
        dismiss();
    }
}
