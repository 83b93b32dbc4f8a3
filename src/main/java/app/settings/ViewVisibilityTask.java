/*
 * Runnable bound to a v1_2 view whose behaviour depends on kind. Kinds 0 and 1 each send one focus
 * or visibility event that carries the active flag, and kind 2 polls by calling b and reposting
 * itself every 250 ms until pause sets active. pause and resume start and stop that loop on the
 * shared Handler from g_2.i_3.
 */
package app.settings;

import android.os.Handler;

import java.util.Objects;

public final class ViewVisibilityTask implements Runnable {
    public boolean active;
    public final int kind;
    public final com.google.android.gms.internal.ads.v1_2 view;

    public ViewVisibilityTask(com.google.android.gms.internal.ads.v1_2 view, boolean active, int kind) {
        this.kind = kind;
        this.view = view;
        this.active = active;
    }

    public void pause() {
        this.active = true;
        this.view.b();
    }

    public void resume() {
        this.active = false;
        scheduleRecheck();
    }

    /**
     * Removing this runnable before posting it keeps at most one pending copy on the handler, so
     * repeated resume calls do not pile up polls.
     */
    public void scheduleRecheck() {
        Handler handler = com.google.android.gms.ads.internal.util.g_2.i_3;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    public ViewVisibilityTask(com.google.android.gms.internal.ads.v1_2 view) {
        this.kind = 2;
        this.active = false;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // For kind 2, active being true stops the loop: the run returns without reposting,
                // and only resume restarts it.
                if (!this.active) {
                    this.view.b();
                    scheduleRecheck();
                    return;
                }
                return;
            }
            // String.valueOf turns the flag into text, so active true sends isVisible with the
            // value true.
            this.view.c("windowVisibilityChanged", "isVisible", String.valueOf(this.active));
            return;
        }

        com.google.android.gms.internal.ads.v1_2 focusedView = this.view;
        boolean hasFocus = this.active;
        Objects.requireNonNull(focusedView);
        focusedView.c("windowFocusChanged", "hasWindowFocus", String.valueOf(hasFocus));
    }
}
