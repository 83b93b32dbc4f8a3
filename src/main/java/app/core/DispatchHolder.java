/*
 * Stores two values, primary and secondary, whose meaning is fixed by the integer type id each
 * constructor assigns, and implements many unrelated callback interfaces that cast those fields to
 * the types their id implies. The roles include reading a JSON response body, setting up closed
 * caption tracks, posting events to a Handler, keeping a weak map of suppressed exceptions and
 * lazily building a cache directory. Others are pair equality, Base64 accumulation, chaining
 * post-processing jobs, showing ads, forwarding load failures, and routing session calls to one of
 * two trackers chosen by a flag. An instance should be used only through the methods that match
 * its id, because each method's casts assume that id's field types.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import json.JsonParser;
import json.ValueAdapter;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.y7_2;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzdkc;
import com.google.android.gms.internal.ads.zzezv;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import tasks.FailureFallback;
import tasks.NextTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.settings.Action;
import app.settings.AdEventListener;
import app.settings.AdExecutors;
import app.settings.AdFlags;
import app.settings.AdRequestInfo;
import app.settings.AdResponseInfo;
import app.settings.AdStateListener;
import app.settings.AdapterCallback;
import app.settings.AdapterHolder;
import app.settings.AdapterInfo;
import app.settings.AdapterWrapper;
import app.settings.CallbackRunnable;
import app.settings.DecoderEvent;
import app.settings.DecoderInitRunnable;
import app.settings.DirectorySupplier;
import app.settings.EventCounters;
import app.settings.EventListener;
import app.settings.FlagBits;
import app.settings.FlagRegistry;
import app.settings.FormatBuilder;
import app.settings.IdGenerator;
import app.settings.IterationListener;
import app.settings.ListenerBinding;
import app.settings.ListenerFactory;
import app.settings.ListenerHolder;
import app.settings.ListenerRunnable;
import app.settings.LoadListener;
import app.settings.MediaFormat;
import app.settings.MediationCallbacks;
import app.settings.MediationInfo;
import app.settings.NetworkViewListener;
import app.settings.OutputFactory;
import app.settings.PendingResult;
import app.settings.PlaybackListener;
import app.settings.PostProcessor;
import app.settings.RendererListener;
import app.settings.RendererState;
import app.settings.ResponseData;
import app.settings.ResultCallback;
import app.settings.RewardedAdapter;
import app.settings.RewardedCallback;
import app.settings.SampleBuffer;
import app.settings.SessionTracker;
import app.settings.SharedState;
import app.settings.SharedStateView;
import app.settings.ShowAction;
import app.settings.ShowListener;
import app.settings.SignalAdapter;
import app.settings.SignalCallbacks;
import app.settings.SignalReceiver;
import app.settings.SignalSource;
import app.settings.TrackSink;
import app.settings.ValueConsumer;
import app.settings.WaterfallCompletion;
import app.settings.WaterfallJob;
import app.settings.WeakKey;
import app.settings.WrappedListener;

import bytes.ByteSource;

import callbacks.EmptyResultRunnable;
import callbacks.DecoderEventRunnable;

import errors.LoadError;

import http.ContentType;
import http.ResponseContent;

import jsonreader.StreamReader;

import listeners.MediationListener;

import text.DefaultCharsets;

import util.ValuePair;

import wrapper.ObjectBox;
import wrapper.WrappedObject;

/**
 * Holds two values whose meaning depends on the type id given at construction.
 */
public class DispatchHolder<T> implements
        ValueConsumer,
        com.google.android.gms.ads.mediation.b_2,
        ListenerFactory,
        ResultCallback,
        SessionTracker,
        ShowAction,
        Action,
        DirectorySupplier,
        IterationListener,
        retrofit2.d_2 {

    /**
     * Selects the role of the instance; methods serving several roles switch on it, and methods
     * serving one role assume it.
     */
    public final int typeId;
    /**
     * After the int constructor, both fields stay null for any id other than 1, 3, 18 and 20.
     */
    public T primary;
    public T secondary;

    /**
     * Builds the ids that need fresh internal objects instead of caller-supplied values.
     */
    public DispatchHolder(int typeId) {
        this.typeId = typeId;
        switch (typeId) {
            case 1:
                this.primary = (T) new ConcurrentHashMap();
                this.secondary = (T) new AtomicInteger(0);
                break;
            case 3:
                this.primary = (T) new ByteArrayOutputStream(4096);
                // The encoder writes into the stream held in primary, so the bytes collected there
                // are Base64 in the URL-safe alphabet with no line breaks; toString reads them
                // out.
                this.secondary = (T) new Base64OutputStream((ByteArrayOutputStream) this.primary, 2 /* NO_WRAP */ | 8 /* URL_SAFE */);
                break;
            case 18:
                // Primary and the view in secondary share this single SharedState instance.
                SharedState inner = new SharedState();
                this.primary = (T) inner;
                this.secondary = (T) new SharedStateView(inner);
                break;
            case 20:
                // Keys are the WeakKey objects built in getSuppressedExceptions, and stale keys
                // are polled from the queue in secondary; the third argument is the map's
                // concurrency level hint.
                this.primary = (T) new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = (T) new ReferenceQueue();
                break;
        }
    }

    /**
     * Id 24: pairs a parser with the adapter that turns a response body into a value in a(Object).
     */
    public DispatchHolder(JsonParser parser, ValueAdapter adapter) {
        this.typeId = 24;
        this.primary = (T) parser;
        this.secondary = (T) adapter;
    }

    /**
     * Reads exactly one JSON value from the response body with the adapter in secondary and closes
     * the body whether reading succeeds or throws.
     */
    @Override
    public Object a(Object input) {
        ResponseContent arg = (ResponseContent) input;
        JsonParser parser = (JsonParser) this.primary;
        // A reader already cached on the response is reused, so the charset is decided only once
        // per body.
        Reader r = arg.reader;
        if (r == null) {
            ByteSource bodySource = arg.source();
            ContentType ct = arg.contentType();
            Charset charset;
            // UTF-8 is chosen when the body has no content type or its charset lookup gives null.
            if (ct == null || (charset = ct.charset(DefaultCharsets.UTF_8)) == null) {
                charset = DefaultCharsets.UTF_8;
            }
            r = new ResponseContent.CharsetReader(bodySource, charset);
            // Stored back on the response so later reads of this body share the same decoding
            // reader.
            arg.reader = r;
        }
        // The parser is only checked for null here; the reading itself is done by the adapter.
        Objects.requireNonNull(parser);
        StreamReader jsonReader = new StreamReader(r);
        // Strict mode makes the reader reject non-standard JSON syntax.
        jsonReader.lenient = false;
        try {
            Object parsed = ((ValueAdapter) this.secondary).read(jsonReader);
            // Anything left after the first value, such as a second object, fails the read instead
            // of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return parsed;
        } finally {
            // Closing in finally releases the body even when the adapter throws or trailing data
            // is found.
            arg.close();
        }
    }

    /**
     * Id 19: one output track slot per format, left null until configureCaptionTracks fills it.
     */
    public DispatchHolder(List trackFormats) {
        this.typeId = 19;
        this.primary = (T) trackFormats;
        this.secondary = (T) new TrackSink[trackFormats.size()];
    }

    /**
     * Creates one track per format in list order, gives it a format built from the source format's
     * caption fields, and stores it in the matching slot of secondary; it must run before
     * applyFrameTiming so that no slot is null.
     */
    public void configureCaptionTracks(OutputFactory cs, IdGenerator wf) {
        boolean isCaptionMimeType;
        String message;
        for (int i = 0; i < ((TrackSink[]) this.secondary).length; i++) {
            wf.advance();
            TrackSink track = cs.createTrack(wf.trackId(), 3);
            MediaFormat format = (MediaFormat) ((List) this.primary).get(i);
            String mimeType = format.mimeType;
            // Only the two CEA caption mime types count as captions; a null mime type equals
            // neither string.
            if ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)) {
                isCaptionMimeType = true;
            } else {
                isCaptionMimeType = false;
            }
            // String.valueOf turns a null mime type into "null", so the second branch is reached
            // only for an empty mime string; for "text/vtt" the message ends with ": text/vtt".
            String mimeText = String.valueOf(mimeType);
            if (mimeText.length() != 0) {
                message = "Invalid closed caption mime type provided: ".concat(mimeText);
            } else {
                message = new String("Invalid closed caption mime type provided: ");
            }
            com.google.android.gms.internal.ads.e_2.d(isCaptionMimeType, message);
            String id = format.id;
            // A format without its own id takes one from the generator.
            if (id == null) {
                id = wf.formatId();
            }
            // Only id, mime type, selection flags, language, accessibility channel and
            // initialization data are copied; every other field keeps the builder's default.
            FormatBuilder builder = new FormatBuilder();
            builder.id = id;
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.setFormat(new MediaFormat(builder));
            ((TrackSink[]) this.secondary)[i] = track;
        }
    }

    /**
     * Hands every track slot, together with the time and sample buffer, to the shared helper; the
     * slots are filled only by configureCaptionTracks.
     */
    public void applyFrameTiming(long j, SampleBuffer callback) {
        f5_2.b(j, callback, (TrackSink[]) this.secondary);
    }

    /**
     * Id 22: for each key set in flags, in index order, copies the matching holder from the sparse
     * array read off primary, then passes the renderer and this filtered array to the listener.
     * Every flagged key needs a holder, or requireNonNull throws.
     */
    @Override
    public void onIteration(Object listener, FlagBits flags) {
        y7_2 dispatcher = (y7_2) this.primary;
        RendererState renderer = (RendererState) this.secondary;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        SparseArray<ListenerHolder> holders = dispatcher.m;
        // Capacity equals the flag count, the most entries the loop can add.
        SparseArray array = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            com.google.android.gms.internal.ads.e_2.f(i, flags.flags.size());
            int keyAt = flags.flags.keyAt(i);
            ListenerHolder holder = holders.get(keyAt);
            Objects.requireNonNull(holder);
            array.append(keyAt, holder);
        }
        playbackListener.onEvents(renderer, array);
    }

    /**
     * Id 2 posts without a null check, relying on its constructor having rejected a null handler;
     * other ids, such as 23, skip posting when primary is null.
     */
    public void postDecoderEvent(String s, long j, long j2) {
        switch (this.typeId) {
            case 2:
                ((Handler) this.primary).post(new DecoderEventRunnable(this, s));
                break;
            default:
                Handler handler = (Handler) this.primary;
                if (handler != null) {
                    handler.post(new DecoderInitRunnable(this, s, j, j2));
                }
                break;
        }
    }

    /**
     * Posts on the handler in primary with mode 1; no null check is made, so primary must hold a
     * handler.
     */
    public void postRunnable(DecoderEvent listener) {
        ((Handler) this.primary).post(new ListenerRunnable(this, listener, 1));
    }

    /**
     * Id 2: the handler is required, which lets postDecoderEvent post unconditionally.
     */
    public DispatchHolder(Handler handler, EventListener listener) {
        this.typeId = 2;
        Objects.requireNonNull(handler);
        this.primary = (T) handler;
        this.secondary = (T) listener;
    }

    /**
     * Each set holds a single binding of the source to the background executor.
     */
    public Set<ListenerBinding<AdEventListener>> createMappingSet(SignalSource source) {
        return Collections.singleton(new ListenerBinding<>(source, AdExecutors.BACKGROUND));
    }

    public Set<ListenerBinding<AdStateListener>> createOtherMappingSet(SignalSource source) {
        return Collections.singleton(new ListenerBinding<>(source, AdExecutors.BACKGROUND));
    }

    /**
     * Id 21: the directory is built on first call from the context in secondary and kept in
     * primary, so later calls return the same File without asking the context again.
     */
    @Override
    public File getDirectory() {
        if (this.primary == null) {
            this.primary = (T) new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    /**
     * Id 20: returns the suppressed-throwable list recorded for a throwable. With create false it
     * returns the existing list or null; with create true it returns the existing list or installs
     * a new empty one.
     */
    public List<Throwable> getSuppressedExceptions(Throwable throwable, boolean create) {
        Reference ref;
        // Entries whose keys were enqueued are purged first, so lists tied to collected throwables
        // do not accumulate in the map.
        while ((ref = ((ReferenceQueue<?>) this.secondary).poll()) != null) {
            ((ConcurrentHashMap<?, ?>) this.primary).remove(ref);
        }
        // The lookup key is built without the queue; only the key stored in the create path is
        // registered with it.
        WeakKey key = new WeakKey(throwable, null);
        List<Throwable> existing = (List<Throwable>) ((ConcurrentHashMap<?, ?>) this.primary).get(key);
        if (!create) {
            return existing;
        }
        if (existing != null) {
            return existing;
        }
        Vector<Throwable> created = new Vector<>(2);
        WeakKey newKey = new WeakKey(throwable, (ReferenceQueue<Throwable>) this.secondary);
        // putIfAbsent settles a race between threads creating a list for the same throwable: the
        // loser gets the winner's list back and returns it, so both callers share one list.
        List<Throwable> inserted = ((ConcurrentHashMap<WeakKey, List<Throwable>>) this.primary).putIfAbsent(newKey, created);
        if (inserted == null) {
            return created;
        }
        return inserted;
    }

    /**
     * Id 23: a null listener leaves primary null, which makes the null-checking posters skip; a
     * non-null listener requires a non-null handler.
     */
    public DispatchHolder(Handler handler, RendererListener listener) {
        this.typeId = 23;
        if (listener == null) {
            this.primary = null;
        } else {
            this.primary = (T) Objects.requireNonNull(handler);
        }
        this.secondary = (T) listener;
    }

    /**
     * Id 22: supplies the two objects read in onIteration.
     */
    public DispatchHolder(y7_2 dispatcher, RendererState renderer) {
        this.typeId = 22;
        this.primary = (T) dispatcher;
        this.secondary = (T) renderer;
    }

    /**
     * Id 0 compares against a ValuePair field by field, treating two nulls as equal; every other
     * id uses Object identity.
     */
    @Override
    public boolean equals(Object other) {
        switch (this.typeId) {
            case 0:
                if (!(other instanceof ValuePair)) {
                    return false;
                }
                ValuePair pair = (ValuePair) other;
                Object first = pair.first;
                Object second = pair.second;
                return (first == this.primary || (first != null && first.equals(this.primary)))
                        && (second == this.secondary || (second != null && second.equals(this.secondary)));
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (this.typeId) {
            case 0:
                // XOR of the two field hashes, with null counting as 0; primary "a" and secondary
                // null give 97.
                return (this.primary == null ? 0 : this.primary.hashCode())
                        ^ (this.secondary == null ? 0 : this.secondary.hashCode());
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.typeId) {
            case 0:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            // Id 3: closing the encoder first flushes its remaining bytes and padding into the
            // byte stream before that stream is read; both fields are cleared in finally whatever
            // the outcome.
            case 3:
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (IOException ignored) {
                }
                // Stays empty if closing the byte stream throws.
                String result = "";
                try {
                    ((ByteArrayOutputStream) this.primary).close();
                    result = ((ByteArrayOutputStream) this.primary).toString();
                } catch (IOException ignored) {
                } finally {
                    this.primary = null;
                    this.secondary = null;
                }
                return result;
            // Id 4 returns the adapter class name captured at construction, which is null if that
            // lookup failed.
            case 4:
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    public DispatchHolder(MediationListener mediationCallback, NetworkViewListener networkViewListener) {
        this.typeId = 9;
        this.primary = (T) mediationCallback;
        this.secondary = (T) networkViewListener;
    }

    /**
     * Id 11 runs the post-processing jobs of the incoming WaterfallJob; any other id passes the
     * stored request and response to the incoming value.
     */
    @Override
    public void onSuccess(Object value) {
        switch (this.typeId) {
            case 11:
                WaterfallJob waterfallJob = (WaterfallJob) value;
                PostProcessor waterfall = (PostProcessor) this.secondary;
                List jobs = waterfallJob.tasks;
                ResultCallback postProcessingCallback = (ResultCallback) this.primary;
                // Each pass wraps the chain so far with a FailureFallback for the callback and
                // then a NextTask for this job, both bound to the waterfall's executor, so jobs
                // are added in list order.
                if (jobs != null && !jobs.isEmpty()) {
                    PendingResult chain = r1_2.c(null);
                    for (PendingResult job : (List<PendingResult>) jobs) {
                        chain = r1_2.t(r1_2.r(chain, Throwable.class, new FailureFallback(postProcessingCallback),
                                waterfall.executor), new NextTask(waterfall, postProcessingCallback, job),
                                waterfall.executor);
                    }
                    // The completion handler is attached as a listener on the final chain and runs
                    // on the same executor.
                    WaterfallCompletion thenInner = new WaterfallCompletion(waterfall, postProcessingCallback);
                    Executor transformExecutor = waterfall.executor;
                    chain.addListener(new CallbackRunnable(chain, thenInner), transformExecutor);
                } else {
                    // A null or empty job list skips the chain and reports an empty result on the
                    // executor.
                    waterfall.executor.execute(new EmptyResultRunnable(postProcessingCallback));
                }
                break;
            default:
                ((b2_2) value).u0((AdRequestInfo) this.primary, (AdResponseInfo) this.secondary);
                break;
        }
    }

    /**
     * Id 11 reports the error to the callback first and then marks the adapter failed; other ids
     * do nothing.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.typeId) {
            case 11:
                ResultCallback postProcessingCallback = (ResultCallback) this.primary;
                PostProcessor failedAdapter = (PostProcessor) this.secondary;
                postProcessingCallback.onFailure(error);
                PostProcessor.onFailed(failedAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Id 11: the adapter goes to secondary and the callback to primary, the reverse of the
     * argument order.
     */
    public DispatchHolder(PostProcessor postProcessingWaterfallAdapter, ResultCallback postProcessingCallback) {
        this.typeId = 11;
        this.secondary = (T) postProcessingWaterfallAdapter;
        this.primary = (T) postProcessingCallback;
    }

    /**
     * Posts a CallbackRunnable for this holder and the listener only when primary holds a handler.
     */
    public void notifyListener(EventCounters listener) {
        synchronized (listener) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new CallbackRunnable(this, listener));
        }
    }

    public DispatchHolder(ShowAction adapter, b2_2 originalCallback) {
        this.typeId = 12;
        this.primary = (T) adapter;
        this.secondary = (T) originalCallback;
    }

    /**
     * Id 16: enables the response wrapper, then shows through it. Adapters whose version is below
     * the VERSION_THRESHOLD flag use the call without a context, and the rest get the context
     * boxed; version 3 against threshold 5 takes show(). A failure from either call is wrapped and
     * rethrown as zzdkc carrying the original cause.
     */
    @Override
    public void show(boolean enabled, Context context, ShowListener listener) throws zzdkc {
        RewardedAdapter adapter = (RewardedAdapter) this.primary;
        ResponseData responseData = (ResponseData) this.secondary;
        Objects.requireNonNull(adapter);
        try {
            ((AdapterWrapper) responseData.wrapper).setEnabled(enabled);
            // The flag must hold an Integer, since the value is cast and unboxed.
            if (((AdapterInfo) adapter.info).version < ((Integer) FlagRegistry.INSTANCE.flags.get(AdFlags.VERSION_THRESHOLD)).intValue()) {
                AdapterWrapper wrapper = (AdapterWrapper) responseData.wrapper;
                Objects.requireNonNull(wrapper);
                try {
                    wrapper.delegate.show();
                } catch (Throwable e) {
                    throw new zzezv(e);
                }
            } else {
                AdapterWrapper wrapper = (AdapterWrapper) responseData.wrapper;
                Objects.requireNonNull(wrapper);
                try {
                    wrapper.delegate.showWithContext(new ObjectBox<>(context));
                } catch (Throwable e) {
                    throw new zzezv(e);
                }
            }
        } catch (zzezv error) {
            throw new zzdkc(error.getCause());
        }
    }

    /**
     * Id 13: request and response handed on by the default branch of onSuccess.
     */
    public DispatchHolder(AdRequestInfo request, AdResponseInfo response) {
        this.typeId = 13;
        this.primary = (T) request;
        this.secondary = (T) response;
    }

    /**
     * Id 17: perform forwards these signals to the adapter's receiver.
     */
    public DispatchHolder(SignalAdapter adapter, k0_2 userSignals) {
        this.typeId = 17;
        this.primary = (T) adapter;
        this.secondary = (T) userSignals;
    }

    public DispatchHolder(RewardedAdapter adapter, ResponseData responseData) {
        this.typeId = 16;
        this.primary = (T) adapter;
        this.secondary = (T) responseData;
    }

    /**
     * Id 6 runs under the lock object of the value in secondary, sets a field of it to 1 and
     * notifies the callbacks before releasing the lock; other ids forward the stored signals to
     * the adapter's receiver.
     */
    @Override
    public void perform() {
        switch (this.typeId) {
            case 6:
                synchronized (((s0_2) this.secondary).a) {
                    ((s0_2) this.secondary).g = 1;
                    androidx.appcompat.widget.m_2.h();
                    ((SignalCallbacks) this.primary).onSignalsReady();
                }
                return;
            default:
                SignalAdapter adapter = (SignalAdapter) this.primary;
                ((SignalReceiver) adapter.receiver).onSignals((k0_2) this.secondary);
                break;
        }
    }

    /**
     * Id 6: the generator goes to secondary and the callbacks to primary, the reverse of the
     * argument order.
     */
    public DispatchHolder(s0_2 ssiSignalGenerator, SignalCallbacks signalCallbacks) {
        this.typeId = 6;
        this.secondary = (T) ssiSignalGenerator;
        this.primary = (T) signalCallbacks;
    }

    public DispatchHolder(String networkId, String version) {
        this.typeId = 5;
        this.primary = (T) networkId;
        this.secondary = (T) version;
    }

    /**
     * Id 7: adapter holder in secondary and callbacks in primary, the reverse of the argument
     * order; read by i(LoadError).
     */
    public DispatchHolder(AdapterHolder adapterHolder, MediationCallbacks networkCallbacks) {
        this.typeId = 7;
        this.secondary = (T) adapterHolder;
        this.primary = (T) networkCallbacks;
    }

    /**
     * Id 8: the default branch of i(LoadError) reports to this rewarded callback.
     */
    public DispatchHolder(RewardedCallback rewardedCallback, MediationCallbacks networkCallbacks) {
        this.typeId = 8;
        this.primary = (T) rewardedCallback;
        this.secondary = (T) networkCallbacks;
    }

    /**
     * Id 15: two trackers, one picked per call by selectDelegate.
     */
    public DispatchHolder(SessionTracker first, SessionTracker second) {
        this.typeId = 15;
        this.primary = (T) first;
        this.secondary = (T) second;
    }

    /**
     * Id 4: a RemoteException while fetching the class name leaves primary null.
     */
    public DispatchHolder(MediationInfo mediationCallback) {
        this.typeId = 4;
        this.secondary = (T) mediationCallback;
        String adapterClassName;
        try {
            adapterClassName = mediationCallback.getAdapterClassName();
        } catch (RemoteException ignored) {
            adapterClassName = null;
        }
        this.primary = (T) adapterClassName;
    }

    /**
     * Id 7 reports the error to the callbacks three times, from most to least detail: full
     * details, then code with message, then code alone; a RemoteException from any call skips the
     * rest. Other ids pass the details to the rewarded callback and swallow a RemoteException.
     */
    @Override
    public void i(LoadError error) {
        switch (this.typeId) {
            case 7:
                try {
                    String networkName = ((AdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
                    String errorMessage = error.message;
                    String errorDomain = error.domain;
                    new StringBuilder(String.valueOf(networkName).length() + 87 + String.valueOf(errorMessage).length() + String.valueOf(errorDomain).length());
                    ((MediationCallbacks) this.primary).onAdFailedWithError(error.toDetails());
                    ((MediationCallbacks) this.primary).onAdFailedWithMessage(error.code, error.message);
                    ((MediationCallbacks) this.primary).onAdFailed(error.code);
                } catch (RemoteException ignored) {
                }
                break;
            default:
                try {
                    ((RewardedCallback) this.primary).onFailedToLoad(error.toDetails());
                } catch (RemoteException ignored) {
                }
                break;
        }
    }

    /**
     * Id 10: createListener wraps listeners obtained from the factory in secondary.
     */
    public DispatchHolder(a2_2 adapterWrapper, ListenerFactory expressCallback) {
        this.typeId = 10;
        this.primary = (T) adapterWrapper;
        this.secondary = (T) expressCallback;
    }

    /**
     * Each call asks the original factory for a new listener and wraps it with fields of the
     * wrapper in primary and a new AdapterCallback over that wrapper.
     */
    @Override
    public LoadListener createListener() {
        a2_2 wrapper = (a2_2) this.primary;
        ListenerFactory original = (ListenerFactory) this.secondary;
        return new WrappedListener(wrapper.l, original.createListener(), wrapper.y, wrapper.z, wrapper, new AdapterCallback(wrapper));
    }

    /**
     * Id 21: primary starts null and is filled lazily by getDirectory.
     */
    public DispatchHolder(Context context) {
        this.typeId = 21;
        this.primary = null;
        this.secondary = (T) context;
    }

    /**
     * The PREFER_PRIMARY flag is read on every call, so a change takes effect on the next
     * delegated call; true picks primary, false picks secondary. The flag must hold a Boolean.
     */
    public SessionTracker selectDelegate() {
        return (SessionTracker) (((Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.PREFER_PRIMARY)).booleanValue()
                ? this.primary : this.secondary);
    }

    @Override
    public void finishSession(WrappedObject session) {
        selectDelegate().finishSession(session);
    }

    @Override
    public void startSession(WrappedObject session) {
        selectDelegate().startSession(session);
    }

    @Override
    public WrappedObject createSessionWithOptionsAndExtra(String name, WebView view, String unusedType, String unusedSource,
            String label, String extra, zzbzb options, zzbza owner, String tag) {
        // The type and source given are ignored; the delegate always receives an empty type and
        // "javascript" as the source.
        return selectDelegate().createSessionWithOptionsAndExtra(name, view, "", "javascript", label, extra, options, owner, tag);
    }

    @Override
    public WrappedObject createSessionWithOptions(String name, WebView view, String unusedType, String unusedSource,
            String label, zzbzb options, zzbza owner, String tag) {
        // The same fixed empty type and "javascript" source replace the arguments.
        return selectDelegate().createSessionWithOptions(name, view, "", "javascript", label, options, owner, tag);
    }

    @Override
    public void registerView(WrappedObject session, View view) {
        selectDelegate().registerView(session, view);
    }

    @Override
    public WrappedObject createSession(String name, WebView view, String unusedType, String unusedSource, String label) {
        // The same fixed empty type and "javascript" source replace the arguments.
        return selectDelegate().createSession(name, view, "", "javascript", label);
    }

    @Override
    public String getVersion(Context context) {
        return selectDelegate().getVersion(context);
    }

    @Override
    public WrappedObject createSessionWithExtra(String name, WebView view, String unusedType, String unusedSource,
            String label, String extra) {
        // The same fixed empty type and "javascript" source replace the arguments.
        return selectDelegate().createSessionWithExtra(name, view, "", "javascript", label, extra);
    }

    @Override
    public boolean initialize(Context context) {
        return selectDelegate().initialize(context);
    }

    @Override
    public void registerExtraView(WrappedObject session, View view) {
        selectDelegate().registerExtraView(session, view);
    }
}
