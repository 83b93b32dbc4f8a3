/*
 * One listener class serves three views of MainActivity, chosen by the kind given at construction;
 * it reads the activity's public drawerLayout and calls toggleConnect.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.view.activity.SelectProxyAppsActivity;

/**
 * Kind 0 connects or disconnects (the status text), 1 opens the per-app proxy screen from the
 * drawer, any other kind opens or closes the drawer (the menu bar).
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ConnectClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.toggleConnect();
                break;
            case 1:
                // The drawer is closed before the new screen starts, so it is shut when the user
                // comes back.
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                activity.startActivity(new Intent(activity, SelectProxyAppsActivity.class));
                break;
            default:
                // Any kind other than 0 or 1, for example 2, lands here and flips the drawer's
                // state.
                if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawerLayout.openDrawer(GravityCompat.START);
                }
        }
    }
}
