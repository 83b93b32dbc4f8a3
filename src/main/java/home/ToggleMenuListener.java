/*
 * Picks one of two screens by kind: the FAQ from two places, the IP screen otherwise; only kind 1
 * touches the drawer.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.view.activity.FAQActivity;
import com.fentalia.proxymaster.view.activity.IpActivity;

/**
 * Kind 0 opens the FAQ from the menu bar, 1 closes the drawer and opens the FAQ, any other kind
 * opens the IP screen from the menu bar.
 */
public final class ToggleMenuListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ToggleMenuListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, FAQActivity.class));
                break;
            case 1:
                // Closing first leaves the drawer shut when the FAQ is left.
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                activity.startActivity(new Intent(activity, FAQActivity.class));
                break;
            // Any kind besides 0 and 1, for example 2, opens IpActivity without closing the
            // drawer.
            default:
                activity.startActivity(new Intent(activity, IpActivity.class));
        }
    }
}
