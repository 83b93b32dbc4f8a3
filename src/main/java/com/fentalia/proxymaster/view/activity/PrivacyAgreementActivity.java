/*
 * Shows the privacy agreement layout full screen with a transparent status bar. Clicks on its
 * single button go to ActivityClickListener2. Views are bound in onCreate and released in
 * onDestroy.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import app.listeners.ActivityClickListener2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class PrivacyAgreementActivity extends AppCompatActivity {
    @BindView(R.id.privacy_agreement_button_id)
    @SuppressLint("NonConstantResourceId")
    public Button privacyAgreementButtonId;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        // Follows setContentView, because the button is looked up in that layout.
        unbinder = ButterKnife.bind(this);


        Objects.requireNonNull(getSupportActionBar()).hide();

        //透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        privacyAgreementButtonId.setOnClickListener(new ActivityClickListener2(this));



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears privacyAgreementButtonId. Nothing in this class reads it afterwards.
        unbinder.unbind();
    }

}
