package com.design.space.sublimation.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.data.room.AppModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.database.FirebaseDatabase
import java.util.Date

private const val LOG_TAG = "AppOpenAdManager"

/** Application class that initializes, loads and shows ads when activities change states. */
class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private lateinit var appOpenAdManager: AppOpenAdManager
    private var currentActivity: Activity? = null
    companion object {
        /**
         * Counters live only in memory and start again at 0 with every new process.
         */
        var sessionRewardAdCounter: Long = 0
        var sessionInterstitialAdCounter: Long = 0

        /**
         * Set at the top of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    /**
     * The drafts, kept in Room.
     */
    val appModel by lazy { AppModel(AppDatabase.getInstance(this).daoDrafts()) }

    // Show the ad (if available) when the app moves to foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // No ad is shown while no activity has started yet, because currentActivity is still null.
        currentActivity?.let { appOpenAdManager.showAdIfAvailable(it) }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val database = FirebaseDatabase.getInstance()
        // Persistence has to be enabled before any other use of this database instance, or
        // Firebase throws, so it runs first in onCreate.
        database.setPersistenceEnabled(true)

        MobileAds.initialize(this) {}
        this.registerActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
                // Assigned before any activity starts, since onActivityStarted and
                // onMoveToForeground read this lateinit field.
                appOpenAdManager = AppOpenAdManager()
    }

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so the locale is applied to the base context
        // from the start.
        val context: Context = LocaleManager.setLocale(base)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale through LocaleManager after every configuration change.
        LocaleManager.setLocale(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Update currentActivity only while no ad is showing, so it never points at the ad's own activity.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /** Shows an app open ad if one is available. */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // In every path the listener is called once: right away when an ad is showing or not
        // ready, otherwise on dismissal or failure to show.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Inner class that loads and shows app open ads. */
    inner class AppOpenAdManager {

        /** Keep track of the app open ad. */
        private var appOpenAd: AppOpenAd? = null
        /**
         * Blocks a second request while one is in flight; both load callbacks clear it.
         */
        private var isLoadingAd = false
        /**
         * True from just before show() until dismissal or failure to show.
         */
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private var loadTime: Long = 0

        /** Load an app open ad. */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable() || Constants.isPremiumUser)
            {
                return
            }

            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Age is measured from when the ad arrived, not from when it was
                        // requested.
                        loadTime = Date().time
                        Log.d(LOG_TAG, "onAdLoaded.")
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                    }
                })
        }


        /** Check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // One hour is 3,600,000 ms; with numHours 4 the limit is 14,400,000 ms, so an ad
            // loaded exactly 4 hours ago counts as expired.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown. */
        private fun isAdAvailable(): Boolean {
            // An ad older than four hours is treated as unavailable, which lets loadAd fetch a new
            // one.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        fun showAdIfAvailable(activity: Activity) {
            // The foreground path has nothing to resume, so it passes a listener that does
            // nothing.
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
        }

        /** Show the ad if one isn't already showing. */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                onShowAdCompleteListener.onShowAdComplete()
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.")
                onShowAdCompleteListener.onShowAdComplete()
                // The caller goes on without an ad; this load serves the next request and is
                // skipped if one is already loading.
                loadAd(activity)
                return
            }

            Log.d(LOG_TAG, "Will show ad.")
            // The callback is attached before show() so dismissal and failure are always caught.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.")
                    onShowAdCompleteListener.onShowAdComplete()
                    // Preloads the next ad at once; the old one was cleared above, so
                    // isAdAvailable no longer blocks the load.
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.")
                }
            }
            // Set before show() so the ad's own activity start does not replace currentActivity.
            isShowingAd = true
            appOpenAd?.show(activity)
        }
    }
}
