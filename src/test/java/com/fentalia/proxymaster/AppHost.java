package com.fentalia.proxymaster;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiServer;

import com.elnozo.basevpn.VpnStatusService;
import com.elnozo.ikev2.logic.CharonVpnService;
import com.elnozo.ikev2.logic.VpnStateService;
import com.elnozo.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Android's part that Robolectric leaves out, for the start command and the tests: the API stand-in and its
 * setting, the manifest's content providers, the VPN services the app binds and starts, the activity stack,
 * the main looper with its clock kept in step with real time, and the failure of the app's threads. The test
 * class needs {@code @LazyApplication(LazyLoad.ON)}, so that the server is up before MyApplication is created.
 */
public class AppHost {
    public final Application app;
    /** Another app's screen is in front (the last of {@link #outside}); back returns to the app. */
    public boolean away;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity intent the app has sent, in order. */
    public final List<Intent> started = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Intent> bindIntents = new ArrayList<>();
    private final List<Throwable> crashes = new ArrayList<>();
    private final Set<Activity> resumed = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** The intents that opened something outside the app (the store page, the launcher), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private int toasts;

    public AppHost() throws Exception {
        System.setProperty("api.baseUrl", ApiServer.start());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            synchronized (crashes) {
                crashes.add(new AssertionError("the app threw on thread " + thread.getName(), e));
            }
        });
        app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        }
        // the user has given the VPN permission; unbinding calls no onServiceDisconnected, as on Android
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        host(VpnStatusService.class, new Intent(app, VpnStatusService.class));
        host(OpenVPNService.class, new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE));
        host(VpnStateService.class, new Intent(app, VpnStateService.class));
        host(CharonVpnService.class, null);
    }

    /** Opens the launcher activity, as a tap on the app's icon does, and lets a second pass. */
    public void launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pump(1);
    }

    /** Lets the given seconds pass: the main looper's clock follows real time, in steps of 100 ms at most. */
    public void pump(double seconds) {
        long start = System.nanoTime(), total = (long) (seconds * 1e9);
        for (long done = 0; done < total; ) {
            sleep(Math.min(100, (total - done) / 1_000_000));
            long now = Math.min(System.nanoTime() - start, total);
            shadowOf(getMainLooper()).idleFor(Duration.ofNanos(now - done));
            done = now;
            settle();
        }
        settle();
    }

    /** Clicks the view with this id name on the foreground windows (the topmost that has it), then lets a second pass. */
    public void click(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        for (View root : windows()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) view = found;
        }
        if (view == null) throw new AssertionError("no view " + idName + " on the screen");
        // a tap goes to the view, or to the nearest one around it that takes clicks
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        pump(1);
    }

    /** Presses back on the foreground window (another app's screen goes back to the app), then lets a second pass. */
    public void back() {
        List<Dialog> dialogs = dialogs();
        if (away) away = false;
        else if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
        else if (top() != null) top().onBackPressed();
        pump(1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The foreground activity's name, the visible texts of its window and dialogs, the ids that take a click, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder(away ? "(outside the app: " + outside.get(outside.size() - 1) + ")"
                : top() == null ? "(no activity)" : top().getClass().getSimpleName());
        List<String> clickable = new ArrayList<>();
        for (View root : windows()) texts(root, out, clickable);
        if (!clickable.isEmpty()) out.append("\n  clickable: ").append(String.join(", ", clickable));
        if (ShadowToast.shownToastCount() > toasts) out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        return out.toString();
    }

    /** Draws the foreground windows into a PNG (needs @GraphicsMode(NATIVE)); none when no window of the app shows. */
    public void screenshot(File file) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) return;
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            if (window != base) canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The system's turn: started services and activities, finished activities, OkHttp calls, app crashes. */
    private void settle() {
        for (boolean busy = true; busy; ) {
            shadowOf(getMainLooper()).idle();
            synchronized (crashes) {
                if (!crashes.isEmpty()) throw (AssertionError) crashes.get(0);
            }
            busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            if (busy) sleep(10);
            Intent service = shadowOf(app).getNextStartedService();
            // Robolectric lists bound services as started too; only startService runs onStartCommand
            if (service != null && bindIntents.stream().noneMatch(service::filterEquals)) {
                services.get(service.getComponent().getClassName()).withIntent(service).startCommand(0, 1);
            }
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) start(activity);
            if (activity != null && outside.contains(activity)) leave();
            boolean changed = reap() | resumeTop();
            busy |= changed || service != null || activity != null;
        }
    }

    private void start(Intent intent) {
        started.add(intent);
        ComponentName name = intent.getComponent();
        if (name == null || !name.getPackageName().equals(app.getPackageName())) {
            System.out.println("  (opens outside the app: " + intent + ")");
            outside.add(intent);
            return;
        }
        away = false;
        System.out.println("  (opens " + name.getClassName().substring(name.getClassName().lastIndexOf('.') + 1) + ")");
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && resumed.remove(previous.get())) previous.pause();
        ActivityController<? extends Activity> next;
        try {
            next = Robolectric.buildActivity(Class.forName(name.getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        stack.add(next);
        stopped.add(next.create().get());
        if (next.get().isFinishing()) return;
        next.start().postCreate(null).resume().visible().windowFocusChanged(true);
        stopped.remove(next.get());
        resumed.add(next.get());
        if (previous != null && stopped.add(previous.get())) previous.stop();
    }

    /** Another app's screen comes to the front: the app's activity pauses and stops. */
    private void leave() {
        away = true;
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && resumed.remove(top.get())) top.pause();
        if (top != null && stopped.add(top.get())) top.stop();
    }

    /** Destroys the activities that called finish(). */
    private boolean reap() {
        boolean any = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                if (resumed.remove(c.get())) c.pause();
                if (stopped.add(c.get())) c.stop();
                c.destroy();
                stack.remove(c);
                any = true;
            }
        }
        return any;
    }

    private boolean resumeTop() {
        if (away || stack.isEmpty() || resumed.contains(top())) return false;
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        if (stopped.remove(c.get())) c.restart();
        c.resume().windowFocusChanged(true);
        return resumed.add(c.get());
    }

    private <T extends Service> void host(Class<T> type, Intent bindIntent) {
        ServiceController<T> controller = Robolectric.buildService(type).create();
        services.put(type.getName(), controller);
        if (bindIntent != null) {
            bindIntents.add(bindIntent);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    bindIntent, new ComponentName(app, type), controller.get().onBind(bindIntent));
        }
    }

    /** The dialogs showing over the foreground activity (and those whose activity is gone, such as an ad that outlives it). */
    private List<Dialog> dialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            Activity owner = owner(d.getContext());
            return d.isShowing() && (owner == top() || stack.stream().noneMatch(c -> c.get() == owner));
        }).collect(Collectors.toList());
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (away) return roots;
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : dialogs()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    private void texts(View view, StringBuilder out, List<String> clickable) {
        if (!view.isShown()) return;
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(id == null ? "" : id + ": ").append(((TextView) view).getText());
        }
        if (id != null && view.isClickable()) clickable.add(id);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out, clickable);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
