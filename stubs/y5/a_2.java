// Stand-in for Google Mobile Ads' InterstitialAd: shows a placeholder full-screen dialog labelled "Ad" once, and reports showing and dismissal to its callback.
package y5;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import q5.i_2;

public class a_2 {
    private i_2 callback = new i_2();
    private boolean shown;

    /** setFullScreenContentCallback */
    public void b(i_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void d(Activity activity) {
        if (shown) {
            callback.b(new q5.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        content.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> callback.a());
        dialog.show();
        callback.c();
    }
}
