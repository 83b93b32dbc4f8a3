/*
 * Splash screen that decides when to open MainActivity. A first launch goes straight to
 * PrivacyAgreementActivity. Otherwise a Lottie animation plays, the activity observes ad results
 * for the tags start, finish and home, starts ad loading and queues a fallback handler message 0.
 * Each result passed to update moves the counters and flags shared with the handler and may queue
 * message 0 sooner or later; handling message 0 opens MainActivity and finishes. onPause and
 * onResume keep the resumed flag and the home observer in step with the foreground state.
 */
package com.fentalia.proxymaster.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.ad.AdGroupUtils;

import app.net.AppConfig;
import app.net.PrefStore;

import androidx.appcompat.app.AppCompatActivity;

import event.AdResultEvent;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class StartShowActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.start_show) public @SuppressLint("NonConstantResourceId") LottieAnimationView startShow;

    public Unbinder binding;
    /**
     * Stays 0 during the first full play and becomes 0.5 once the loop over the second half
     * starts; update reads it as the phase flag.
     */
    public float minProgress = 0f;

    /**
     * Must reach 2 before update acts; it rises on each home result, on the first type 1 start or
     * finish result, and on every start or finish result seen while endCount is 2.
     */
    public int readyCount = 0;
    public int endCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // One jump only: once finishing, the fallback still queued and the jumps that ad
                // events queue until onDestroy are dropped.
                if (isFinishing()) return;
                // A pending ad is counted as shown only if the jump happens while in the
                // foreground.
                if (adPending && resumed) {
                    adPending = false;
                    adShownCount++;
                    AdGroupUtils.adsEnabled = true;
                }
                startActivity(new Intent(StartShowActivity.this, MainActivity.class));
                finish();
            } else if (resumed) {
                adPending = false;
                adShownCount++;
                AdGroupUtils.adsEnabled = true;
            }
        }
    };
    /**
     * Set when update queues the jump itself, so a type 1 result while looping sends message 0
     * only once.
     */
    public Boolean jumpScheduled = false;
    /**
     * Starts true so onResume skips adding the home observer that onCreate already added.
     */
    public Boolean resumed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_show);
        Objects.requireNonNull(getSupportActionBar()).hide();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        final Boolean isFirstIn =  PrefStore.instance.getBoolean("isFirstIn", true);
        if (isFirstIn) {
            startActivity(new Intent(this, PrivacyAgreementActivity.class));
            finish();
        } else {
            // Views are bound only on this branch, which is why onDestroy checks binding for null.
            binding = ButterKnife.bind(this);

            startShow.playAnimation();
            startShow.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // after the first run, loop the second half of the animation
                    startShow.removeAllAnimatorListeners();
                    startShow.setRepeatCount(ValueAnimator.INFINITE);
                    minProgress = .5f;
                    startShow.setMinProgress(minProgress);
                    startShow.playAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            AdGroupUtils.INSTANCE.addObserver("start", this);
            AdGroupUtils.INSTANCE.addObserver("finish", this);
            AdGroupUtils.INSTANCE.addObserver("home", this);
            AdGroupUtils.INSTANCE.loadAd(null, this);
            // Fallback jump after the configured animation time in seconds, e.g. 5 gives 5000 ms,
            // or after 3000 ms when no config or time is present.
            handler.sendEmptyMessageDelayed(0, AppConfig.instance.data != null && AppConfig.instance.data.getAnimTime() != null
                    ? AppConfig.instance.data.getAnimTime().intValue() * 1000L : 3000);
        }
    }

    public boolean adPending = false;
    /**
     * Makes only the first type 1 start or finish result add to readyCount.
     */
    public boolean currTagOk = false;
    /**
     * While 0, a type 1 start or finish result marks an ad as pending.
     */
    public int adShownCount = 0;

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof AdResultEvent) {
            AdResultEvent result = (AdResultEvent)arg;
            if ("home".equals(result.name)) {
                readyCount++;
            }
            boolean isCurrTagOk = "start".equals(result.name) || "finish".equals(result.name);
            if (isCurrTagOk) {
                if (result.type == 1) {
                    if (adShownCount == 0) {
                        adPending = true;
                    }
                    if (!currTagOk) {
                        readyCount++;
                    }
                    currTagOk = true;
                } else if (result.type == 2) {
                    endCount++;
                }
                // Example: two type 2 results give endCount 2, and from then on each start or
                // finish result adds one more to readyCount.
                if (endCount == 2) {
                    readyCount++;
                }
            }
            // Example: a type 1 start result gives readyCount 1 and a home result then gives 2, so
            // the branch below runs.
            if (readyCount >= 2) {
                if (minProgress == .5f) {
                    if ("start".equals(result.name) || "finish".equals(result.name)) {
                        // Type 0 jumps at once and clears the pending ad; type 2 jumps only for
                        // the start tag in the foreground; type 1 jumps in the foreground unless a
                        // jump is already queued.
                        switch (result.type) {
                            case 0:
                                jumpScheduled = false;
                                readyCount = 0;
                                adPending = false;
                                handler.sendEmptyMessage(0);
                                break;
                            case 2:
                                if ("start".equals(result.name)) {
                                    if (resumed) {
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                                break;
                            case 1:
                                if (resumed) {
                                    if (!jumpScheduled) {
                                        jumpScheduled = true;
                                        handler.removeMessages(0);
                                        AdGroupUtils.adsEnabled = true;
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    // the first run of the animation is still playing: continue once it ends
                    long another = (long)((1f - startShow.getProgress()) * startShow.getDuration());
                    handler.removeMessages(0);
                    // At full progress nothing remains, so 3000 ms is used instead.
                    if (another == 0) {
                        another = 3000;
                    }
                    jumpScheduled = true;
                    handler.sendEmptyMessageDelayed(0, another);
                }
            } else if (result.type == 0){
                jumpScheduled = false;
                adPending = false;
                readyCount = 0;
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // back is ignored on this screen
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        // The home observer is removed in onPause instead.
        AdGroupUtils.INSTANCE.removeObserver("start", this);
        AdGroupUtils.INSTANCE.removeObserver("finish", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        AdGroupUtils.INSTANCE.removeObserver("home", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adds the home observer only after a pause removed it.
        if (!resumed) {
            AdGroupUtils.INSTANCE.addObserver("home", this);
        }
        resumed = true;
    }
}
