/*
 * Runs a fallback chain of ad packs for one placement. loadAds sorts the packs by height, largest
 * first, and loadPack starts one pack, making this loader the observer of that pack's
 * AdLoadParams. SDK callbacks then call update. A null payload means failure and moves on to the
 * pack at index; an AdState means success and is cached in loadedState. Each chain ends by
 * publishing an AdResultEvent for the placement through AdGroupUtils: code 1 after a load or a
 * still-valid cached ad, code 2 when no pack produced one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.common.internal.Preconditions;
import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.fentalia.proxymaster.data.AppDataBean;

import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.LoadRequest;
import adsdk.NativeAdLoader;
import adsdk.VideoSettings;

import event.AdResultEvent;
import adstate.AdState;

import app.net.AppConfig;

import app.settings.AdClients;
import app.settings.AdListenerBridge;
import app.settings.AdapterFactory;
import app.settings.ClientFactory;
import app.settings.FallbackLoaderService;
import app.settings.FallbackStub;
import app.settings.LoaderBuilderCall;
import app.settings.LoaderBuilderService;
import app.settings.LoaderService;
import app.settings.NativeListenerBridge;
import app.settings.NativeOptionsParcel;
import app.settings.RequestBuilder;
import app.settings.RequestConverter;
import app.settings.RequestData;
import app.settings.UiThread;
import app.settings.VideoSettingsParcel;

import checks.NullChecks;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import fullscreen.FullScreenAd;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public final class AdLoader implements Observer {
    /**
     * Notifier of the pack currently loading. update detaches it on failure before starting the
     * next pack.
     */
    public AdLoadNotifier baseLoad;
    /**
     * Last successfully loaded state; loadAds reuses it instead of loading while it has not
     * expired.
     */
    public AdState loadedState;
    /**
     * Position of the next pack to start in packs. It is reset to 0 whenever a chain ends, so a
     * non-zero value means a chain is running and loadAds ignores the call.
     */
    public int index;

    public Activity activity;
    /**
     * Pack "from" values that have a load path; a pack with any other value fails at once.
     */
    public final String[] adTypes = new String[]{"int", "nav", "ban"};
    /**
     * Fallback list, sorted in place by descending height each time a chain starts.
     */
    public final ArrayList<AppDataBean.Data.Advertisements.Pack> packs = new ArrayList();

    /**
     * Placement key given to every AdLoadParams as adTag and to every AdResultEvent published.
     */
    public String placement = "";

    /**
     * Entry point. It answers at once from a valid cached ad, reports code 2 when there are no
     * packs, ignores the call while a chain is running, and otherwise starts the chain at pack 0.
     */
    public final void loadAds(Activity activity) {
        NullChecks.checkParameterNotNull(activity, "activity");
        AdState adState = this.loadedState;
        // A cached, non-expired state short-circuits the load: index is reset and success is
        // published without contacting any SDK.
        if (adState != null && !adState.isExpired()) {
            this.index = 0;
            AdGroupUtils.instance.notifyObservers(this.placement, new AdResultEvent(1, this.placement));
            return;
        }
        this.activity = activity;
        // This test covers two cases. With no packs and index 0, failure is published. With a
        // non-zero index a chain is already in flight, so the call returns silently and does not
        // restart it.
        if (this.packs.size() <= 0 || this.index != 0) {
            if (this.index == 0) {
                this.index = 0;
                AdGroupUtils.instance.notifyObservers(this.placement, new AdResultEvent(2, this.placement));
                return;
            }
            return;
        }
        List<AppDataBean.Data.Advertisements.Pack> list = this.packs;
        // Example: heights 50, 250, 90 become 250, 90, 50, so the tallest pack is tried first.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new HeightDescComparator<>());
        }
        AppDataBean.Data.Advertisements.Pack pack = this.packs.get(this.index);
        NullChecks.checkExpressionNotNull(pack, "list[int]");
        loadPack(pack);
    }

    /**
     * Starts the load for one pack, advances index and makes this loader the observer of the
     * pack's AdLoadParams, whose notifications then drive update(). Only packs whose "from" is in
     * adTypes start a load; any other pack fails at once.
     */
    public final void loadPack(AppDataBean.Data.Advertisements.Pack pack) {
        if (ArraysKt.contains(this.adTypes, pack.getFrom())) {
            String adUnitId = pack.getTag();
            NullChecks.checkExpressionNotNull(adUnitId, "pack.tag");
            String adType = pack.getFrom();
            NullChecks.checkExpressionNotNull(adType, "pack.from");
            Activity activity = this.activity;
            // loadAds must have set the activity before any pack starts; otherwise this call ends
            // in an exception.
            if (activity == null) {
                NullChecks.throwUninitialized("activity");
                throw null;
            }
            Number height = pack.getHeight();
            NullChecks.checkExpressionNotNull(height, "pack.height");
            // The placement is used as adTag, so every AdState created for this pack carries the
            // placement key.
            AdLoadParams adLoadParams = new AdLoadParams(adUnitId, adType, activity, this.placement, height.intValue());
            // index advances and this loader observes the pack before its load starts, so a pack
            // that fails at once moves on to the following pack.
            this.baseLoad = adLoadParams;
            this.index++;
            adLoadParams.observer = this;
            // The switch selects on the type's hash, and each case re-checks with equals. Another
            // string with the same hash therefore falls through to a failure notification.
            switch (adType.hashCode()) {
                case 97295:
                    if (adType.equals("ban")) {
                        AdState adState = new AdState(adLoadParams.adTag);
                        adState.height = adLoadParams.height;
                        BannerView adView = new BannerView(adLoadParams.activity);
                        adView.setAdUnitId(adLoadParams.adUnitId);
                        Display display = adLoadParams.activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        // Width in dp is pixels divided by density. For example, 1080 px at
                        // density 3.0 gives 360 dp, and adWidth becomes 330 after subtracting 30.
                        int screenWidth = (int) (outMetrics.widthPixels / density);
                        Context context = adLoadParams.activity;
                        int adWidth = screenWidth - 30;
                        BannerSize presetSize = BannerSize.PRESET;
                        Handler handler = UiThread.handler;
                        Resources resources;
                        DisplayMetrics displayMetrics;
                        int screenHeight;
                        // Screen height in dp is read from the application context's resources
                        // when available. Any missing piece yields -1, which selects
                        // BannerSize.INVALID.
                        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                                && resources.getConfiguration() != null) {
                            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenHeight = -1;
                        }
                        BannerSize adSize;
                        if (screenHeight == -1) {
                            adSize = BannerSize.INVALID;
                        } else {
                            // height follows the width, capped at 15% of the screen (max 90) and at least 50
                            int min = Math.min(90, Math.round(screenHeight * 0.15F));
                            int adHeight;
                            // Example: adWidth 330 reaches the last branch, giving
                            // round(330/320*50) = 52. On a 780 dp screen the cap is min(90, 117) =
                            // 90, so the size is 330x52. A width of 700 would give
                            // round(700/728*90) = 87.
                            if (adWidth > 655) {
                                adHeight = Math.round(adWidth / 728.0F * 90.0F);
                            } else if (adWidth > 632) {
                                adHeight = 81;
                            } else if (adWidth > 526) {
                                adHeight = Math.round(adWidth / 468.0F * 60.0F);
                            } else if (adWidth > 432) {
                                adHeight = 68;
                            } else {
                                adHeight = Math.round(adWidth / 320.0F * 50.0F);
                            }
                            int max = Math.max(Math.min(adHeight, min), 50);
                            adSize = new BannerSize(adWidth, max);
                        }
                        adSize.adaptive = true;
                        adView.setAdSize(adSize);
                        // The listener receives the same AdState and view, so a successful load
                        // stores this BannerView in the state.
                        adView.setAdListener(new AdListenerImpl(adLoadParams, adState, adView));
                        LoadRequest.Builder builder = new LoadRequest.Builder();
                        adView.loadAd(new LoadRequest(builder));
                        break;
                    }
                    adLoadParams.notifyObserver(null);
                    break;
                case 104431:
                    if (adType.equals("int")) {
                        AdState adState2 = new AdState(adLoadParams.adTag);
                        adState2.height = adLoadParams.height;
                        LoadRequest.Builder builder2 = new LoadRequest.Builder();
                        LoadRequest request = new LoadRequest(builder2);
                        // The result arrives through AdCallbackImpl, which fills adState2 and
                        // notifies adLoadParams.
                        FullScreenAd.load(adLoadParams.activity, adLoadParams.adUnitId, request, new AdCallbackImpl(adLoadParams, adState2));
                        break;
                    }
                    adLoadParams.notifyObserver(null);
                    break;
                case 108835:
                    if (adType.equals("nav")) {
                        // Native packs load only when AppConfig allows clicks; otherwise the pack
                        // fails at once and the chain moves on.
                        if (AppConfig.instance.isClickAllowed()) {
                            AdState adState3 = new AdState(adLoadParams.adTag);
                            adState3.height = adLoadParams.height;
                            Activity context = adLoadParams.activity;

                            Preconditions.checkNotNull(context, "context cannot be null");
                            ClientFactory factory = AdClients.instance.clientFactory;
                            AdapterFactory adapterFactory = new AdapterFactory();
                            Objects.requireNonNull(factory);
                            // The builder returned here receives the listeners and options below,
                            // and each of those calls can throw RemoteException.
                            LoaderBuilderService loaderBuilder = (LoaderBuilderService) new LoaderBuilderCall(factory, context, adUnitId, adapterFactory).invoke(context, false);
                            AdLoadCallback adLoadCallback = new AdLoadCallback(adLoadParams, adState3);
                            // A RemoteException from setting the native listener fails the pack;
                            // one from the other setup calls is ignored, and the remaining setup
                            // still runs.
                            try {
                                loaderBuilder.setNativeListener(new NativeListenerBridge(adLoadCallback));
                            } catch (RemoteException e) {
                                adLoadParams.notifyObserver(null);
                                break;
                            }
                            // KeyClickTracker serves as the ad listener. It counts clicks and
                            // reports load failures as null, which is how a native load failure
                            // reaches update.
                            KeyClickTracker keyClickTracker = new KeyClickTracker(adLoadParams);
                            try {
                                loaderBuilder.setAdListener(new AdListenerBridge(keyClickTracker));
                            } catch (RemoteException e) {
                                // ignored
                            }

                            VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
                            videoBuilder.enabled = true;
                            VideoSettings videoSettings = new VideoSettings(videoBuilder);
                            try {
                                VideoSettingsParcel videoParcel = new VideoSettingsParcel(videoSettings);
                                // The native options carry video settings with video enabled; the
                                // remaining positional values are fixed.
                                loaderBuilder.setNativeOptions(new NativeOptionsParcel(4, false, -1, false, 1, videoParcel, false, 0));
                            } catch (RemoteException e) {
                                // ignored
                            }
                            NativeAdLoader loader;
                            // If build throws, a service backed by FallbackStub takes its place,
                            // so the load call below still has a target.
                            try {
                                LoaderService service = loaderBuilder.build();
                                RequestConverter converter = RequestConverter.instance;
                                loader = new NativeAdLoader(context, service, converter);
                            } catch (RemoteException e) {
                                FallbackStub stub = new FallbackStub();
                                FallbackLoaderService fallbackService = new FallbackLoaderService(stub);
                                RequestConverter converter = RequestConverter.instance;
                                loader = new NativeAdLoader(context, fallbackService, converter);
                            }
                            RequestBuilder requestBuilder = new RequestBuilder();

                            requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            RequestData requestData = new RequestData(requestBuilder);

                            try {
                                // A RemoteException from loadAd fails the pack.
                                loader.service.loadAd(loader.converter.convert(loader.context, requestData));
                            } catch (RemoteException e) {
                                adLoadParams.notifyObserver(null);
                            }
                            break;
                        }
                        adLoadParams.notifyObserver(null);
                        break;
                    }
                    adLoadParams.notifyObserver(null);
                    break;
                default:
                    adLoadParams.notifyObserver(null);
                    break;
            }
        } else {
            // A pack of any other type counts as failed, as in the switch's default.
            this.baseLoad = new AdLoadNotifier();
            this.index++;
            // update runs with null before baseLoad's observer is set. It starts the next pack or
            // ends the chain, so each run of consecutive unsupported packs nests one more loadPack
            // call.
            update(this.baseLoad, null);
        }
        // This reads the field, not a local, so after a synchronous failure it targets whichever
        // notifier the nested loadPack left in baseLoad.
        AdLoadNotifier adLoadNotifier = this.baseLoad;
        if (adLoadNotifier != null) {
            adLoadNotifier.observer = this;
        } else {
            NullChecks.throwUninitialized("baseLoad");
            throw null;
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
        if (observable != null && (observable instanceof AdLoadNotifier)) {
            if (obj == null) {
                AdLoadNotifier adLoadNotifier1 = this.baseLoad;
                if (adLoadNotifier1 != null) {
                    // The failed pack's notifier is detached before the next pack starts;
                    // notifyObserver drops calls on a notifier with no observer.
                    adLoadNotifier1.observer = null;
                    // Example: with 3 packs, index is 3 after the third pack fails, so the chain
                    // resets to 0 and publishes code 2.
                    if (this.index < this.packs.size()) {
                        AppDataBean.Data.Advertisements.Pack pack = this.packs.get(this.index);
                        NullChecks.checkExpressionNotNull(pack, "list[int]");
                        loadPack(pack);
                        return;
                    }
                    this.index = 0;
                    AdGroupUtils.instance.notifyObservers(this.placement, new AdResultEvent(2, this.placement));
                    return;
                }
                NullChecks.throwUninitialized("baseLoad");
                throw null;
            } else if (obj instanceof AdState) {
                // Caching the state lets loadAds skip loading until this state expires.
                this.loadedState = (AdState) obj;
                this.index = 0;
                AdGroupUtils.instance.notifyObservers(this.placement, new AdResultEvent(1, this.placement));
            } else if (obj instanceof AdResultEvent) {
                AdGroupUtils.instance.notifyObservers(this.placement, obj);
            }
        }
    }

    /**
     * Orders packs by height, largest first, by comparing the second argument's height with the
     * first's. Heights are cast to Integer, and because compareValues ranks null lowest, packs
     * with a null height sort last.
     */
    public static final class HeightDescComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            Number newHeight = ((AppDataBean.Data.Advertisements.Pack) t2).getHeight();
            Number oldHeight = ((AppDataBean.Data.Advertisements.Pack) t).getHeight();
            return ComparisonsKt.compareValues((Integer) newHeight, (Integer) oldHeight);
        }
    }
}
