/*
 * Every kind closes the drawer first, then starts one of two static screens picked by kind; the
 * listener holds the activity only to reach drawerLayout and startActivity.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.view.activity.AboutUsActivity;
import com.fentalia.proxymaster.view.activity.PrivacyPolicyActivity;

/**
 * Drawer items: kind 0 opens the privacy policy, any other kind the About screen.
 */
public final class OpenPageListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public OpenPageListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Only 0 chooses the privacy page; kind 1 or 5 both open About.
        Class<?> page = kind == 0 ? PrivacyPolicyActivity.class : AboutUsActivity.class;
        activity.startActivity(new Intent(activity, page));
    }
}
