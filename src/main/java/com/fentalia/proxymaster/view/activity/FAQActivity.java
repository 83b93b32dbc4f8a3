/*
 * Shows a list of questions whose answers start hidden. onCreate binds the views, pads the root
 * for the status bar, draws under a transparent status bar and hides each answer text and its
 * receive icon. It then attaches a click listener to the back icon and to each question row,
 * passing the activity and, for two listener classes, an index of 0 or 1. onDestroy releases the
 * bindings.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import app.listeners.ActivityClickListener2;
import app.listeners.FaqClickListener;
import app.listeners.FaqToggleListener;
import app.listeners.NavigationClickListener;
import app.net.VpnUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class FAQActivity extends AppCompatActivity {

    @BindView(R.id.i_return_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView iReturnId;

    @BindView(R.id.faq_relative2_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faqRelative2Id;
    @BindView(R.id.faq_text2_id)
    @SuppressLint("NonConstantResourceId")
    public TextView faqText2Id;
    @BindView(R.id.faq_receive1_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqReceive1Img;
    @BindView(R.id.faq_unfold1_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqUnfold1Img;

    @BindView(R.id.faq_receive2_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqReceive2Img;
    @BindView(R.id.faq_unfold2_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqUnfold2Img;

    @BindView(R.id.faq_relative3_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faqRelative3Id;
    @BindView(R.id.faq_text4_id)
    @SuppressLint("NonConstantResourceId")
    public TextView faqText4Id;
    @BindView(R.id.faq_receive3_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqReceive3Img;
    @BindView(R.id.faq_unfold3_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqUnfold3Img;

    @BindView(R.id.faq_relative4_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faqRelative4Id;
    @BindView(R.id.faq_text6_id)
    @SuppressLint("NonConstantResourceId")
    public TextView faqText6Id;
    @BindView(R.id.faq_receive4_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqReceive4Img;
    @BindView(R.id.faq_unfold4_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqUnfold4Img;

    @BindView(R.id.faq_relative5_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faqRelative5Id;
    @BindView(R.id.faq_text8_id)
    @SuppressLint("NonConstantResourceId")
    public TextView faqText8Id;
    @BindView(R.id.faq_receive5_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqReceive5Img;
    @BindView(R.id.faq_unfold5_img)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqUnfold5Img;

    @BindView(R.id.faq_relative6_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faqRelative6Id;
    @BindView(R.id.faq_text10_id)
    @SuppressLint("NonConstantResourceId")
    public TextView faqText10Id;
    @BindView(R.id.faq_view5_id)
    @SuppressLint("NonConstantResourceId")
    public View faqView5Id;
    @BindView(R.id.faq_relative1_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout faq_relative1_id;

    public Unbinder unbinder;
    /**
     * Five public int flags, each starting at 1, one per question row group; nothing in this class
     * changes them after creation.
     */
    public int faqState1 = 1;
    public int faqState2 = 1;
    public int faqState3 = 1;
    public int faqState4 = 1;
    public int faqState5 = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        // The Unbinder kept in this field is the one onDestroy releases.
        unbinder = ButterKnife.bind(this);
        VpnUtils.applyStatusBarPadding(this, faq_relative1_id);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Lay out behind a transparent status bar
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The back icon uses FaqClickListener with index 0, and the fifth question row reuses the
        // same class with index 1.
        iReturnId.setOnClickListener(new FaqClickListener(this, 0));
        // Each answer starts collapsed: its receive icon and answer text are hidden, and its
        // unfold icon is left as the layout set it. Row numbers run one ahead of icon numbers, and
        // text ids rise by two: row 2 has text2 and receive1, row 3 has text4 and receive2, up to
        // row 6 with text10 and receive5.
        faqReceive1Img.setVisibility(View.GONE);
        faqText2Id.setVisibility(View.GONE);
        // Rows 2 and 6 share FaqToggleListener with indexes 0 and 1. Rows 3 and 4 take
        // ActivityClickListener2 and NavigationClickListener, so rows do not all handle clicks the
        // same way.
        faqRelative2Id.setOnClickListener(new FaqToggleListener(this, 0));
        faqReceive2Img.setVisibility(View.GONE);
        faqText4Id.setVisibility(View.GONE);
        faqRelative3Id.setOnClickListener(new ActivityClickListener2(this));
        faqReceive3Img.setVisibility(View.GONE);
        faqText6Id.setVisibility(View.GONE);
        faqRelative4Id.setOnClickListener(new NavigationClickListener(this));
        faqReceive4Img.setVisibility(View.GONE);
        faqText8Id.setVisibility(View.GONE);
        faqRelative5Id.setOnClickListener(new FaqClickListener(this, 1));
        faqReceive5Img.setVisibility(View.GONE);
        faqText10Id.setVisibility(View.GONE);
        faqRelative6Id.setOnClickListener(new FaqToggleListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
