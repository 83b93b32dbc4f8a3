/*
 * An AlertDialog with only a message and an OK button; the null listener leaves the button to just
 * dismiss the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fentalia.proxymaster.R;

/**
 * Tells the user that the service cannot be used in their region; OK closes it.
 */
public class NotAvailableDialog extends AlertDialog {
    public NotAvailableDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.not_available));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
