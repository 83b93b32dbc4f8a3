/*
 * Routes three views to either the server list or the store page by kind; only the drawer paths
 * close the drawer first.
 */
package home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.view.activity.ServerListActivity;

/**
 * Kind 0 opens the server list from the server bar, 1 opens the app's store page to rate it from
 * the drawer, any other kind opens the server list from the drawer.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ServerClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, ServerListActivity.class));
                break;
            case 1:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                // An ACTION_VIEW intent with the package's store address; the system picks the app
                // that opens it, and startActivity throws if none can.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            // Same target as kind 0, but closes the drawer, since this path starts from inside it.
            default:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                activity.startActivity(new Intent(activity, ServerListActivity.class));
        }
    }
}
