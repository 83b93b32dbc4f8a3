/*
 * Keeps a registry of AdLoader instances keyed by tag and coordinates loading, showing and result
 * reporting for them. init starts the ads SDK on the main dispatcher and then sets initialized,
 * which every loadAd coroutine polls before it touches adGroups. showAd picks the best loaded
 * full-screen ad among the priority tags, and showAdInto places a banner or native ad into a
 * ViewGroup. Both clear the used loader state and request a reload. Results flow back to screens
 * through one Observer per tag, reached through notifyObservers with AdResultEvent codes.
 */
package com.fentalia.proxymaster.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdLoader
import app.net.AppConfig
import app.settings.ox
import com.google.android.gms.ads.nativead.NativeAdView
import com.fentalia.proxymaster.MainActivity
import com.fentalia.proxymaster.R
import com.fentalia.proxymaster.view.activity.IpActivity
import java.util.HashMap
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.AdResultEvent
import adstate.AdState
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object AdGroupUtils : Observable() {

    /**
     * Exposes the object itself as a static field, so Java callers can reach it without the
     * INSTANCE accessor.
     */
    @JvmField
    val instance = this

    /**
     * Becomes true only after AdSdkInit.start returns inside init's coroutine and is never reset.
     * Until then loadAd coroutines keep waiting.
     */
    @JvmField
    var initialized = false

    @JvmField
    var adsEnabled = false

    /**
     * Only loaders stored under these keys compete in showAd. "tagBack" is also the one tag showAd
     * accepts without a matching loader.
     */
    private val priorityTags = arrayOf("start", "finish", "tagBack")
    /**
     * Maps tag to loader. A null tag passed to loadAd loads every entry.
     */
    @JvmField
    val adGroups = HashMap<String, AdLoader>()

    // 观察者模式
    private val observers = HashMap<String, Observer?>()

    /**
     * Starts the ads SDK on the main thread, then lets the waiting loadAd coroutines go on.
     */
    fun init(app: Application) {
        CoroutineScope(Dispatchers.Main).launch {
            AdSdkInit(app).start()
            // Not reached if start throws, so in that case queued loadAd coroutines keep polling.
            initialized = true
        }
    }

    fun loadAd(tag: String?, activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch {
            // Polls every 150 ms instead of suspending on a signal, so each waiting call holds a
            // live coroutine.
            while (initialized.not()) {
                delay(150)
            }
            var flag = false;
            adGroups.forEach {
                if (tag == null || it.key == tag) {
                    it.value.loadAds(activity)
                    flag = true;
                }
            }
            // An unknown tag still gets code 0, the same event onAdClosed sends, so a screen
            // waiting on it can continue.
            if (!flag && tag != null) {
                AdGroupUtils.notifyObservers(tag, AdResultEvent(0, tag))
            }
            // For a load-all request, each of the four fixed names with no registered loader gets
            // code 2. For example, with only "start" and "home" registered, "finish" and "report"
            // are notified.
            if (tag == null) {
                ArrayList(listOf("start", "finish", "report", "home")).apply {
                    removeAll(adGroups.keys)
                }.forEach {
                    AdGroupUtils.notifyObservers(it, AdResultEvent(2, it))
                }
            }
        }


    }

    @SuppressLint("InflateParams")
    fun renderNativeAd(nativeAd: NativeAd, activity: Activity, group: ViewGroup) {
        // Inflated without a parent, so the layout params come from the later group.addView.
        val adView = activity.layoutInflater.inflate(R.layout.admob_nav, null) as NativeAdView

    	adView.mediaView = adView.findViewById(R.id.admob_nav_view1_id)
        adView.headlineView = adView.findViewById(R.id.admob_nav_text4_id)
        adView.bodyView = adView.findViewById(R.id.admob_nav_text5_id)
        adView.callToActionView = adView.findViewById(R.id.admob_nav_button_id)
        adView.iconView = adView.findViewById(R.id.admob_nav_view2_id)

    	(adView.headlineView!! as TextView).text = nativeAd.headline
    	// These two screens show the native ad without its media view.
    	if (activity is MainActivity || activity is IpActivity) {
            adView.mediaView.visibility = View.GONE
    	} else {
            adView.mediaView.setMediaContent(nativeAd.mediaContent)
            adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
    	}
        // Missing assets are made INVISIBLE rather than GONE, so the layout keeps their space.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.INVISIBLE
        } else {
    	    (adView.iconView as ImageView).setImageDrawable((nativeAd.icon as ox).b)
            adView.iconView!!.visibility = View.VISIBLE
        }
    	// Called after all asset views are bound, so the ad view registers the filled views.
    	adView.setNativeAd(nativeAd)
    	group.removeAllViews()
    	group.addView(adView)
    }

    fun showAd(tag: String, activity: Activity) {
        // Any other tag with no loader is reported closed at once.
        if (adGroups.containsKey(tag) || tag == "tagBack") {
            // Shared with FullScreenCallback, which receives the same reference.
            val state = Ref.ObjectRef<AdState>()
            var selectedLoader: AdLoader? = null
            adGroups.forEach {
                if (it.key in priorityTags) {
                    val adState = it.value.loadedState
                    // A missing or expired state triggers a reload for that key and is left out of
                    // the selection.
                    if (adState == null || adState.isExpired()) {
                        AdGroupUtils.loadAd(it.key, activity)
                    } else {
                        if (state.element != null) {
                            val element = state.element!!
                            // A higher priority wins, and a tie goes to the requested tag. For
                            // example, with tag "start", start at priority 2 and finish at 3,
                            // finish is chosen. With both at 2, start is chosen. A tie between two
                            // other tags keeps whichever HashMap iteration met first.
                            if (adState.priority > element.priority || (adState.priority == element.priority && it.key == tag)) {
                                state.element = adState
                                selectedLoader = it.value
                            }
                        } else {
                            state.element = adState
                            selectedLoader = it.value
                        }
                    }
                }
            }
            state.element?.let {
                val adObject = it.ad
                if (adObject != null) {
                    when (adObject) {
                        is InterstitialAd -> {
                            // The close event is sent only when the interstitial is dismissed.
                            adObject.setFullScreenContentCallback(FullScreenCallback(tag, state))
                            adObject.show(activity)
                            // Reloads using the tag of the chosen state, which may differ from the
                            // requested tag.
                            AdGroupUtils.loadAd(state.element?.tag, activity)
                        }

                        else -> {
                            // Non-interstitial ads are not shown here and are reported closed
                            // immediately.
                            AdGroupUtils.onAdClosed(tag)
                        }
                    }
                    // Runs for both branches above, so a chosen ad is never reused.
                    selectedLoader?.let { adLoader ->
                        adLoader.loadedState = null
                    }
                } else {
                    onAdClosed(tag)
                }
            } ?: kotlin.run {
                onAdClosed(tag)
            }

        } else onAdClosed(tag)
    }

    /**
     * Does nothing for an unregistered key: no placement and no reload.
     */
    fun showAdInto(key: String, viewGroup: ViewGroup, activity: Activity) {
        val actualKey: String
        if (adGroups.containsKey(key)) {
            actualKey = key
        } else {
            return
        }

        var adLoader = adGroups[actualKey]

        // "home" may be served by the "report" loader. Because key is registered, homeLoader is
        // non-null here.
        if (actualKey == "home") {
            val alternativeKey = "report"
            val reportLoader = adGroups[alternativeKey]
            val homeLoader = adGroups[actualKey]

            adLoader = when {
                reportLoader == null && homeLoader != null -> homeLoader
                homeLoader == null && reportLoader != null -> reportLoader
                reportLoader != null && homeLoader != null -> {
                    val reportLoadedAd = reportLoader.loadedState
                    val homeLoadedAd = homeLoader.loadedState

                    when {
                        reportLoadedAd == null && homeLoadedAd != null -> homeLoader
                        homeLoadedAd == null && reportLoadedAd != null -> reportLoader
                        reportLoadedAd != null && homeLoadedAd != null -> {
                            // Report wins on a higher priority, or on a tie when home's state tag
                            // differs from key. For example, report 3 and home 2 gives report,
                            // while 2 and 2 with home's tag "home" gives home.
                            if (reportLoadedAd.priority < homeLoadedAd.priority || (reportLoadedAd.priority == homeLoadedAd.priority && homeLoadedAd.tag == key)) {
                                homeLoader
                            } else {
                                reportLoader
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

        val loadedAd = adLoader?.loadedState
        if (loadedAd != null && !loadedAd.isExpired()) {
            try {
                val any = loadedAd.ad
                if (any is BaseAdView) {
                    viewGroup.removeAllViews()
                    viewGroup.addView(any)
                } else if (any is NativeAd) {
                    // When clicks are not allowed nothing is rendered, yet the state below is
                    // still cleared.
                    if (AppConfig.instance.isClickAllowed()) {
                        renderNativeAd(any, activity, viewGroup)
                    }
                }
            } catch (e: Exception) {
            }
            // Cleared and reloaded even if rendering threw or was skipped.
            adLoader!!.loadedState = null
            loadAd(loadedAd.tag, activity)
        } else {
            // Without a usable state the requested key is reloaded, even when "report" was the one
            // that lacked it.
            loadAd(key, activity)
        }
    }



    /**
     * Keeps one observer per tag, and a new registration replaces the previous one.
     */
    fun addObserver(tag: String, observer: Observer) {
        observers[tag] = observer
    }

    fun onAdClosed(tag: String) {
        notifyObservers(tag, AdResultEvent(0, tag))
    }

    /**
     * Separate from Observable's own notifyObservers. It skips setChanged and calls only the
     * observer stored under tag, ignoring null entries.
     */
    fun notifyObservers(tag: String, o: Any) {
        observers.forEach {
            if (it.key == tag && it.value != null) {
                it.value?.update(this, o)
            }
        }
    }
    /**
     * Clears the entry only if this exact observer is still registered, so a newer registration
     * for the tag survives. The key stays in the map with a null value.
     */
    fun removeObserver(tag: String, observer: Observer) {
        if (observers[tag] == observer){
            observers[tag] = null
        }
    }
}
