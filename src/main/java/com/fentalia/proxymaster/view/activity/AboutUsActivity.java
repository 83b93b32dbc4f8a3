/*
 * Shows the about screen. onCreate binds the views, pads the root layout for the status bar, hides
 * the action bar and draws under a transparent status bar. It then shows the installed version
 * name and attaches a listener to the back icon. onDestroy releases the bindings made in onCreate.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrolix.SafeUtils;
import com.fentalia.proxymaster.R;

import app.listeners.ActivityClickListener;
import app.net.PrefStore;
import app.net.VpnUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.i_return_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iReturnId;

    @BindView(R.id.version_id)
    @SuppressLint("NonConstantResourceId")
    public TextView versionId;

    @BindView(R.id.relative_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relativeId;

    /**
     * Set in onCreate and released in onDestroy, so onCreate must have bound it before the
     * activity is destroyed.
     */
    public Unbinder unbinder;


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        unbinder = ButterKnife.bind(this);
        VpnUtils.applyStatusBarPadding(this, relativeId);
        // requireNonNull throws if the theme provides no support action bar, which ends onCreate
        // before the window flags are set.
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Lay out behind a transparent status bar
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        try {
            String packageName = this.getPackageName();
            // Flags 0 asks only for basic package info, which is enough for versionName. If the
            // lookup fails, the trace is printed and the version text keeps whatever the layout
            // gave it.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            versionId.setText("Version:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        iReturnId.setOnClickListener(new ActivityClickListener(this));
        // Decrypts the stored "test" value; the result is not used
        byte[] strs = Base64.decode(PrefStore.instance.prefs.getString("test", ""),
                Base64.DEFAULT);
        byte[] d = SafeUtils.decryptData(strs);
        String ff = new String(d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
