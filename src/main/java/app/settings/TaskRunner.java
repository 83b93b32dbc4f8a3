/*
 * Single Runnable type that stands in for nineteen separate tasks. Each constructor takes a
 * different target type, stores the target and records a matching kind from 0 to 18. run branches
 * on kind, casts target back to that type and performs that target's one job, such as reporting an
 * initialization timeout, creating the shield client once, delivering a loaded native ad to its
 * listener or draining a reporting queue. Kind and target never change after construction, so an
 * instance does the same job every time it runs.
 */
package app.settings;

import android.os.RemoteException;
import android.text.TextUtils;

import app.core.DispatchHolder;
import app.jobs.DeferredRunnable;
import app.jobs.LoaderRunnable;
import app.registry.ServiceRegistry;

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f4_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.zzdkc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {

    /**
     * Typed only as Object: the constructor chosen fixes kind, and run relies on kind to pick the
     * cast, so the two must stay paired whenever a target type is added.
     */
    public final Object target;
    public final int kind;

    /**
     * None of the constructors checks for null; a null target is stored as is and fails only if
     * run uses it.
     */
    public TaskRunner(com.google.android.gms.internal.ads.d_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunner(DispatchHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunner(AdListenerHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskRunner(e0_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskRunner(RefreshTask target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskRunner(VideoHost target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskRunner(v1_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskRunner(e2_2 target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskRunner(h2_2 target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 9 holds an AtomicReference that run expects to contain a Runnable; run empties the
     * reference and runs what it held.
     */
    public TaskRunner(AtomicReference atomicReference) {
        this.kind = 9;
        this.target = atomicReference;
    }

    public TaskRunner(ShowMonitor target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskRunner(NativeAdDispatcher target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskRunner(InitTracker target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskRunner(TimeoutHandler target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskRunner(AsyncLoader target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskRunner(a4_2 target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskRunner(f4_2 target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskRunner(ShieldLoader target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskRunner(ScheduledWorker target) {
        this.kind = 18;
        this.target = target;
    }

    @Override
    public final void run() {
        // The nested chain peels off one kind per level: kind 0 skips it and calls k on its d_2
        // target, kind 1 does nothing, and each deeper else handles the next value, with kinds 12
        // to 18 grouped under the innermost test.
        int i = this.kind;

        if (i != 0) {
            if (i != 1) {
                final AdListenerHolder listenerHolder;
                if (i != 2) {

                    if (i != 3) {
                        // Kind 4 takes this test's else and only calls refresh on its RefreshTask.
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        final h2_2 settingsCheck;
                                        if (i != 8) {
                                            if (i != 9) {

                                                final ShowMonitor showMonitor;
                                                if (i != 10) {
                                                    final NativeAdDispatcher dispatcher;
                                                    if (i != 11) {

                                                        // Kind 12 marks initialization as timed out if the
                                                        // tracker has not completed. Holding the tracker's
                                                        // monitor keeps the completed check, the status
                                                        // write and the failure together, so other code
                                                        // synchronized on the tracker cannot complete it
                                                        // part way through; if completed is already true,
                                                        // nothing is recorded.
                                                        if (i == 12) {
                                                            final InitTracker tracker = (InitTracker) this.target;
                                                            synchronized (tracker) {

                                                                if (!tracker.completed) {
                                                                    // Latency is the clock time elapsed since startTime,
                                                                    // narrowed to int: a start of 1000 and a now of 1750
                                                                    // give 750. The cast keeps only the low 32 bits if
                                                                    // the difference exceeds int range.
                                                                    int latency = (int) (ServiceRegistry.instance.clock.now() - tracker
                                                                             .startTime);

                                                                    String adapterName =
                                                                             "com.google.android.gms.ads.MobileAds";
                                                                    InitStatus status = new InitStatus(adapterName, false, latency,
                                                                             "Timeout.");
                                                                    // The status is stored under the adapter name with
                                                                    // the false flag and the Timeout. message, and put
                                                                    // replaces any earlier entry for that name. The
                                                                    // result is then failed with a plain Exception.
                                                                    tracker.statuses.put(adapterName, status);
                                                                    tracker.result.fail(new Exception());
                                                                    return;
                                                                }
                                                                return;
                                                            }

                                                        } else if (i != 13) {
                                                            // Reached for kinds 14 to 18; kind 13 takes this
                                                            // chain's final else and only calls onTimeout on its
                                                            // TimeoutHandler.
                                                            if (i != 14) {
                                                                // Kind 15 skips this block: it casts d.m of its a4_2
                                                                // target to ErrorReceiver and passes it the value
                                                                // from l7_2.h(4, null, null).
                                                                if (i != 15) {
                                                                    if (i != 16) {
                                                                        if (i != 17) {
                                                                            // Kind 18, the only value left at this point, asks
                                                                            // its ScheduledWorker to run its pending work.
                                                                            final ScheduledWorker worker = (ScheduledWorker) this.target;
                                                                            worker.runPending();

                                                                            return;
                                                                        }
                                                                        // Kind 17 sets shieldLoader.enabled only once. The
                                                                        // first test returns without locking when a value
                                                                        // already exists, and the locked section decides the
                                                                        // value and publishes it.
                                                                        final ShieldLoader shieldLoader = (ShieldLoader) this.target;
                                                                        // Checked again under the lock so only one thread creates the client.
                                                                        if (shieldLoader.enabled != null) {
                                                                            return;
                                                                        }
                                                                        synchronized (ShieldLoader.lock) {
                                                                            if (shieldLoader.enabled != null) {
                                                                                return;
                                                                            }
                                                                            // enabled ends up true only when the flag read gives
                                                                            // true and the ShieldClient constructor returns. An
                                                                            // IllegalStateException from the read leaves the
                                                                            // flag false, and any Throwable from the constructor
                                                                            // leaves enabled false while client keeps its
                                                                            // previous value.
                                                                            boolean enabled = false;
                                                                            boolean flagSet = false;
                                                                            try {
                                                                                // The cast unboxes the Boolean returned by read; a
                                                                                // null result would throw a NullPointerException
                                                                                // here, and the IllegalStateException handler does
                                                                                // not catch that.
                                                                                flagSet = (Boolean) Flags.shieldEnabled.read();
                                                                            } catch (IllegalStateException ignored) {
                                                                            }
                                                                            if (flagSet) {
                                                                                try {
                                                                                    ShieldLoader.client = new ShieldClient(
                                                                                             shieldLoader.config.context, "ADSHIELD", null);
                                                                                    enabled = flagSet;
                                                                                } catch (Throwable ignored) {
                                                                                }
                                                                            } else {
                                                                                enabled = flagSet;
                                                                            }
                                                                            // enabled is set before open is called on the lock,
                                                                            // so it already holds its value when open runs;
                                                                            // later runs return at the first test and never call
                                                                            // open again.
                                                                            shieldLoader.enabled = enabled;
                                                                            ShieldLoader.lock.open();
                                                                            return;
                                                                        }
                                                                    }
                                                                    // Kind 16 does no work on this thread: it wraps its
                                                                    // f4_2 target in a DeferredRunnable and passes that
                                                                    // to execute on whatever deferredTarget.j.f()
                                                                    // returns.
                                                                    final f4_2 deferredTarget = (f4_2) this.target;
                                                                    deferredTarget.j.f()
                                                                             .execute(
                                                                                      new DeferredRunnable(deferredTarget));
                                                                    return;
                                                                }
                                                                ((ErrorReceiver) ((a4_2) this.target).d.m)
                                                                         .onError(l7_2.h(
                                                                                  4, null,
                                                                                  null));
                                                                return;
                                                            }
                                                            // Kind 14 likewise moves its work off this thread by
                                                            // handing a LoaderRunnable for the loader to
                                                            // loader.executor.
                                                            final AsyncLoader loader = (AsyncLoader) this.target;
                                                            loader.executor.execute(new LoaderRunnable(loader));

                                                            return;
                                                        } else {
                                                            ((TimeoutHandler) this.target).onTimeout();

                                                            return;
                                                        }
                                                    } else {
                                                        // Kind 11 delivers a loaded native ad to the
                                                        // listener that matches nativeAd.getFormat(): 1 app
                                                        // install, 2 content, 3 custom template, 6 unified,
                                                        // 7 video. Any other format, or a missing listener,
                                                        // ends the run without a callback.
                                                        dispatcher = (NativeAdDispatcher) this.target;
                                                        Objects.requireNonNull(dispatcher);
                                                        // Any RemoteException raised inside this block ends
                                                        // the run quietly, with no further calls.
                                                        try {
                                                            int t = dispatcher.nativeAd.getFormat();
                                                            if (t == 1) {
                                                                // For formats 1, 2 and 6 the source is marked before
                                                                // the listener receives the ad from the matching
                                                                // holder's get, and with no listener neither step
                                                                // happens; for example, format 2 with
                                                                // contentListener null returns at once.
                                                                if (dispatcher.listeners.appInstallListener != null) {

                                                                    dispatcher
                                                                             .markSource("Google", true);
                                                                    dispatcher.listeners.appInstallListener.onAppInstallAdLoaded(
                                                                             dispatcher.appInstallAd.get());
                                                                    return;
                                                                }
                                                                return;
                                                            } else if (t == 2) {
                                                                if (dispatcher.listeners.contentListener != null) {

                                                                    dispatcher
                                                                             .markSource("Google", true);
                                                                    dispatcher.listeners.contentListener.onContentAdLoaded(
                                                                             dispatcher.contentAd.get());
                                                                    return;
                                                                }
                                                                return;
                                                            } else if (t == 3) {
                                                                NativeListenerSet listenerSet = dispatcher.listeners;
                                                                String templateId = dispatcher.nativeAd.getTemplateId();
                                                                // Format 3 looks up the listener by template id;
                                                                // markSource is called only when getContent is
                                                                // non-null, but the listener is notified either way.
                                                                if (((CustomTemplateListener) listenerSet.customTemplateListeners
                                                                         .getOrDefault(templateId,
                                                                                  null)) !=
                                                                                 null) {
                                                                    if (dispatcher.nativeAd.getContent() != null) {
                                                                        dispatcher.markSource(
                                                                                          "Google",
                                                                                          true);
                                                                    }
                                                                    NativeListenerSet listenerSet2 = dispatcher.listeners;
                                                                    String templateId2 =
                                                                             dispatcher.nativeAd.getTemplateId();
                                                                    ((CustomTemplateListener) listenerSet2.customTemplateListeners
                                                                             .getOrDefault(templateId2,
                                                                                      null))
                                                                             .onCustomTemplateAdLoaded(
                                                                                      dispatcher.customTemplateAd
                                                                                               .get());
                                                                    return;
                                                                }

                                                                return;
                                                            } else if (t == 6) {
                                                                if (dispatcher.listeners.unifiedListener != null) {

                                                                    dispatcher
                                                                             .markSource("Google", true);
                                                                    dispatcher.listeners.unifiedListener.onUnifiedAdLoaded(
                                                                             dispatcher.unifiedAd.get());
                                                                    return;
                                                                }
                                                                return;
                                                            } else if (t == 7) {
                                                                // Format 7 calls the video listener without marking
                                                                // a source.
                                                                VideoAdListener videoListener = dispatcher.listeners.videoListener;
                                                                if (videoListener != null) {
                                                                    videoListener.onVideoAdLoaded(
                                                                             dispatcher.videoAd.get());
                                                                    return;
                                                                }
                                                                return;
                                                            } else {
                                                                return;
                                                            }
                                                        } catch (RemoteException ignored) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    // Kind 10 reports a show timeout error and then sets
                                                    // timedOut while holding the monitor's lock, so
                                                    // other code synchronized on the same monitor sees
                                                    // both steps or neither.
                                                    showMonitor = (ShowMonitor) this.target;
                                                    synchronized (showMonitor) {
                                                            showMonitor.reportError(new zzdkc(
                                                                     "Timeout for show call succeed."));
                                                            showMonitor.timedOut = true;
                                                        }
                                                }
                                            } else {
                                                // getAndSet(null) takes the Runnable and empties the
                                                // reference in one atomic step, so the Runnable runs
                                                // at most once even if several runners share the
                                                // reference or this one runs again; a later run
                                                // finds null and does nothing.
                                                Runnable runnable = (Runnable) ((AtomicReference) this.target).getAndSet(
                                                         null);
                                                if (runnable != null) {
                                                    runnable.run();
                                                }
                                            }

                                        } else {
                                            // Kind 8 checks stored preferences against
                                            // registry.validator. Flag w is read under
                                            // preferences.a after m is called, and only when it is
                                            // true is x read the same way and passed to isValid
                                            // along with the target's j and k.j.
                                            settingsCheck = (h2_2) this.target;
                                            Objects.requireNonNull(settingsCheck);
                                            ServiceRegistry registry = ServiceRegistry.instance;
                                            f_2 preferences = (f_2) registry.state.preferences();
                                            preferences.m();
                                            boolean flagged;
                                            synchronized (preferences.a) {
                                                    flagged = preferences.w;
                                                }
                                            if (flagged) {
                                                f_2 currentPreferences = (f_2) registry.state.preferences();
                                                currentPreferences.m();
                                                String storedValue;
                                                synchronized (currentPreferences.a) {
                                                        storedValue = currentPreferences.x;
                                                    }
                                                // When isValid returns false, k(false) and l with an
                                                // empty string are called on the preferences; a true
                                                // result, or a false flag, leaves the preferences
                                                // untouched.
                                                if (!registry.validator.isValid(settingsCheck.j, storedValue,
                                                         settingsCheck.k.j)) {
                                                    ((f_2) registry.state
                                                             .preferences()).k(
                                                                      false);
                                                    ((f_2) registry.state
                                                             .preferences()).l(
                                                                      "");
                                                }
                                            }
                                            return;
                                        }
                                    } else {
                                        // Kind 7 passes its e2_2 target to the static d0.
                                        e2_2.d0((e2_2) this.target);
                                        return;
                                    }
                                } else {
                                    // Kind 6 calls c on its v1_2 target with surfaceDestroyed and
                                    // an empty argument array.
                                    v1_2 view = (v1_2) this.target;
                                    view.c("surfaceDestroyed", new String[0]);
                                    return;
                                }
                            } else {
                                // Kind 5 acts only when a player exists. On the first run,
                                // setVisibility(4) is applied to the player's l and hidden is set,
                                // so that step is skipped afterwards; f is called on the player on
                                // every run that finds a player.
                                final VideoHost videoHost = (VideoHost) this.target;
                                if (videoHost.player != null) {
                                    if (!videoHost.hidden) {
                                        ((v1_2) videoHost.player)
                                                 .l
                                                 .setVisibility(4);
                                        ((VideoHost) this.target).hidden =
                                                 true;
                                    }
                                    ((v1_2) ((VideoHost) this.target).player)
                                             .f();
                                }
                            }

                        } else {
                            ((RefreshTask) this.target).refresh();

                            return;
                        }
                    } else {
                        // Kind 3 runs as a long-lived loop: each pass takes the next batch from
                        // reporter.a, and only an InterruptedException from take or b ends the
                        // run. A batch whose holder.primary is null or empty is skipped. Otherwise
                        // the registry state is refreshed and batch.b is read under batch.c, and
                        // the result of reporter.a on reporter.b and those extras is passed with
                        // the holder to reporter.b.
                        e0_2 reporter = (e0_2) this.target;
                        Objects.requireNonNull(reporter);
                        while (true) {
                            j0_2 batch;
                            DispatchHolder holder;
                            try {
                                batch = reporter.a.take();
                                holder = batch.b();
                            } catch (InterruptedException interrupted) {
                                return;
                            }
                            if (!TextUtils.isEmpty(
                                     (String) holder.primary)) {
                                LinkedHashMap<String, String> baseParams = reporter.b;
                                Map<String, String> extraParams;
                                synchronized (batch.c) {
                                        ServiceRegistry.instance.state.refresh();
                                        extraParams = batch.b;
                                    }
                                reporter.b(reporter.a(baseParams, extraParams), holder);
                            }
                        }

                    }
                } else {
                    // Kind 2 calls dispatch(1) on the listener when one is set; a RemoteException
                    // is ignored and the run ends either way.
                    listenerHolder = (AdListenerHolder) this.target;

                    if (listenerHolder.listener != null) {
                        try {
                            listenerHolder.listener.dispatch(1);
                        } catch (RemoteException ignored) {
                        }

                        return;
                    }
                    return;
                }
            } else {
                // A dispatch holder has nothing to run.
                return;
            }
        } else
            {
                ((com.google.android.gms.internal.ads.d_2) this.target).k();
            }
    }
}
