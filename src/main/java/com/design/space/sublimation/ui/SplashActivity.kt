/*
 * Shows the splash screen for two seconds while it loads the cached premium flag, checks Play
 * purchases, copies the tags file and reads remote settings from Firebase Realtime Database into
 * Constants. A background thread waits out the delay and then, on the UI thread, calls
 * forwardUser. That method sends returning users to MainActivity after an app-open ad and
 * first-time users to onboarding. The Firebase read and the subscription work do not wait on that
 * timer, so their results reach the shared Constants whenever they complete. The retry button
 * restarts the whole sequence in a new instance.
 */
package com.design.space.sublimation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.ActivitySplashBinding
import com.design.space.sublimation.extensions.isNetworkAvailable
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.onBoarding.OnBoardingActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimeZone

@Suppress("DEPRECATION")
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    val localStorage by lazy {
        LocalStorage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        // Stores the default time zone ID as the user's location, not a country code.
        Properties.userCountry = TimeZone.getDefault().id
        // The delay runs on a plain thread, and finally makes sure forwarding is still attempted
        // if the sleep is interrupted.
        Thread {
            try {
                Thread.sleep(2000)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                runOnUiThread {
                    // Skips forwarding once this instance is closing, for example after the retry
                    // button finished it, so a finished instance starts no further screen.
                    if (!isFinishing && !isDestroyed) {
                        forwardUser()
                    }
                }
            }
        }.start()
        // Runs while the timer thread sleeps.
        getSubscriptionStatus()

        binding.retryBtnSplash.setOnClickListener {
            // Starts a fresh SplashActivity and finishes this one, so the delay, the subscription
            // check and the config fetch all run again.
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fetchFirebaseConfig()
    }

    private fun fetchFirebaseConfig() {
        val database = FirebaseDatabase.getInstance().reference
        // Reads the config/android node once, and no listener stays attached afterwards.
        database.child("config").child("android").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Use default values as fallback
                Constants.discountEnabled = snapshot.child("discountEnabled").value as? Boolean ?: true
                Constants.enableArtGeneration = snapshot.child("enableArtGeneration").value as? Boolean ?: false
                // Realtime Database returns whole numbers as Long, so each count is cast to Long
                // and then narrowed to Int. A missing key or a value of another type yields the
                // default, so an absent freeBackground gives 3.
                Constants.freeBackground = (snapshot.child("freeBackground").value as? Long)?.toInt() ?: 3
                Constants.dailyArtRequestLimit = (snapshot.child("dailyArtRequestLimit").value as? Long)?.toInt() ?: 2
                Constants.premiumScreen = snapshot.child("premiumScreen").value as? String ?: "subscribe"
                Constants.freeSublimation = (snapshot.child("freeSublimation").value as? Long)?.toInt() ?: 3
                Constants.freeLabel = (snapshot.child("freeLabel").value as? Long)?.toInt() ?: 3
                Constants.freeMonogram = (snapshot.child("freeMonogram").value as? Long)?.toInt() ?: 3
                Constants.freeSVG = (snapshot.child("freeSvg").value as? Long)?.toInt() ?: 3
                Constants.freeSticker = (snapshot.child("freeSticker").value as? Long)?.toInt() ?: 3
                Constants.premiumAfterOnboarding = snapshot.child("premiumAfterOnboarding").value as? Boolean ?: true
                Constants.printOrSaveEditorVC = snapshot.child("printOrSaveEditorVC").value as? String ?: "save"
                Constants.showCrossBtnOnPremium = snapshot.child("showCrossBtnOnPremium").value as? Boolean ?: true
                Constants.showTestimonals = snapshot.child("showTestimonals").value as? Boolean ?: true
                Constants.scheduleNotificationOnFreeTrial = snapshot.child("scheduleNotificationOnFreeTrial").value as? Boolean ?: true
                Constants.dataSameiOS = snapshot.child("dataSameiOS").value as? Boolean ?: false
            }

            // When the read is cancelled no field is assigned, so Constants keep the values they
            // held before.
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Chooses the next screen from the onboarding flag in LocalStorage.
     */
    private fun forwardUser() {
        val application = application as? MyApplication

        // Returning users reach MainActivity only from the ad-completion callback, so the splash
        // stays up until MyApplication calls onShowAdComplete.
        if (localStorage.isOnBoardingDone) {
            // Show app open ad if available
            application?.showAdIfAvailable(this,
                object : MyApplication.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                })
        }
        else {
            // Tracking onboarding open
            AnalyticsManager.shared.onboardingOpened()
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
        }
    }

    /**
     * Loads the premium flag from the Room cache and, when online, refreshes the purchase state
     * and copies the tags file.
     */
    private fun getSubscriptionStatus() {
        // The Room query runs on the IO dispatcher because Room rejects main-thread queries by
        // default, and a missing row counts as not premium.
        CoroutineScope(Dispatchers.IO).launch {
            val pref = AppDatabase.getInstance(this@SplashActivity).daoPref().prefDataModel
            Constants.isPremiumUser = pref?.isPremium == true
        }
        // When offline only the cached flag is used, and the coroutine above still runs because it
        // was launched first.
        if (!this.isNetworkAvailable()) return
        val localStorage = LocalStorage(this@SplashActivity)
        // Sets the synced flag once, so later launches find it already set.
        if (!localStorage.isPurchasesSynced) {
            localStorage.setIsPurchasesSynced()
        }
        // The completion callback is empty, so this method neither waits for nor uses the result.
        PlayPurchases.shared.getCurrentPremiumStatus(this@SplashActivity) {}
        try {
            // Any exception thrown while starting the copy is swallowed, and the completion result
            // is ignored.
            FileManager.shared.copyTagsFileToStorage(this@SplashActivity, object : FileManager.TagsExtractionListener {
                override fun onCompletion(success: Boolean) {
                }
            })
        }
        catch (e: Exception) {

        }
    }

}
