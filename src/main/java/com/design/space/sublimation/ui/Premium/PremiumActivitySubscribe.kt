/*
 * Runs the paywall for a yearly subscription. It fills a timeline of trial steps and asks
 * PlayPurchases for product details. The yearly price is copied into the single package entry and
 * the trial text, and then the continue button is enabled. A purchase or restore sets
 * Constants.isPremiumUser and writes the flag to the database. After a purchase, if
 * Constants.scheduleNotificationOnFreeTrial is set, it creates a notification channel and sets an
 * exact alarm 48 hours ahead. On Android 12 and later it first checks exact-alarm permission, and
 * onActivityResult checks again after the settings screen.
 */
package com.design.space.sublimation.ui.Premium

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.ActivityPremiumSubscribeBinding
import com.design.space.sublimation.extensions.openUrl
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.getPricingPhase
import com.design.space.sublimation.helpers.notifications.Notification
import com.design.space.sublimation.ui.Premium.model.PremiumFeaturesModel
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import com.design.space.sublimation.ui.Premium.presentation.PremiumFeaturesAdapter
import com.design.space.sublimation.ui.utils.NewProgressBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

/**
 * Screen that sells the yearly plan and, after a trial purchase, schedules a reminder alarm before
 * closing itself.
 */
class PremiumActivitySubscribe : BaseActivity() {
    private lateinit var binding: ActivityPremiumSubscribeBinding
    /**
     * Empty until the PlayPurchases callback replaces it, so a tap on continue before then finds
     * no product and does nothing.
     */
    private var premiumArrayList : MutableList<ProductDetails> =  ArrayList()
    /**
     * Holds exactly one entry, and the code reads and writes only index 0, the yearly plan.
     */
    var premiumPackageList : ArrayList<PremiumPackageModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSubscribeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupSystemBarsPadding(binding.main)

        initViews()


    }

    /**
     * Sets up all content and listeners in one pass: the static timeline, the package entry, the
     * price fetch, the button handlers and the looping shine.
     */
    private fun initViews(){
        val premiumFeaturesList = ArrayList<PremiumFeaturesModel>()
        premiumFeaturesList.add(PremiumFeaturesModel(R.drawable.ic_checkmark, "Install Sublimation Designer", arrayListOf("The first step in your journey"), true))
        premiumFeaturesList.add(PremiumFeaturesModel(R.drawable.ic_lock_open, "Today", arrayListOf("Full access to Sublimation Designer"), true))
        premiumFeaturesList.add(PremiumFeaturesModel(R.drawable.ic_bell, "Day 2", arrayListOf("Reminder about the end of your trial"), false))
        premiumFeaturesList.add(PremiumFeaturesModel(R.drawable.ic_star_premium, "Day 3", arrayListOf("Automatic Account Debiting.", "Cancel anytime at least 24 hours before your subscription expires"), false))

        with(binding){
            premiumFeaturesRecycler.adapter = PremiumFeaturesAdapter(premiumFeaturesList)
            premiumFeaturesRecycler.layoutManager = LinearLayoutManager(this@PremiumActivitySubscribe)
            // INVISIBLE hides the back button but keeps its space in the layout, so the screen
            // layout stays the same in both modes.
            if (!Constants.paywallLocked){
                acBackPremium.visibility = View.VISIBLE
            }else{
                acBackPremium.visibility = View.INVISIBLE
            }
        }


        val freeTrialText = resources.getString(R.string.three_days_free_trial)
        val yearlyPlanText = getString(R.string.yearly_plan)

        // Seeds the package entry shown before store data arrives. If no product matches
        // YEARLY_SUB_ID, these values stay.
        premiumPackageList.add(PremiumPackageModel("$8.99", true,"82%\nOFF",freeTrialText, yearlyPlanText))

        // The UI writes below are wrapped in runOnUiThread, so they run on the main thread
        // whichever thread calls this back.
        PlayPurchases.shared.initializeClass(this) { list ->

            premiumArrayList =  list.toMutableList()
            list.find { it.productId == Constants.YEARLY_SUB_ID }?.also { detail ->
                premiumPackageList[0].price = detail.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[0].packageSpan = resources.getString(R.string.yearly_plan)
                // Integer division drops the fraction: 8,990,000 micros gives 8, not 8.99.
                premiumPackageList[0].packagePriceInDigits = detail.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceAmountMicros.div(1000000)
                premiumPackageList[0].priceCurrencyCode = detail.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceCurrencyCode
            }
            runOnUiThread {
                // With the seeded price this reads "Try 3 days free, then $8.99/Year". The button
                // is enabled only once the product list has come back.
                binding.freeTrialText.text = "Try 3 days free, then ${premiumPackageList[0].price}${"/Year"}"
                binding.acPremiumContinueBtn.isEnabled = true
            }
        }

        with(binding) {
            acPremiumContinueBtn.setOnClickListener {
                // If the yearly product is missing from the fetched list, the tap starts no
                // purchase.
                premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID }?.also { detail ->
                    PlayPurchases.shared.purchasePackageNow(detail, this@PremiumActivitySubscribe) { isPurchased, msg ->
                        when (isPurchased) {
                            true -> {
                                Toast.makeText(this@PremiumActivitySubscribe, msg, Toast.LENGTH_SHORT).show()
                                Constants.isPremiumUser = true
                                // The database write runs on IO, then it switches to Main because
                                // the alarm dialog and finishing the activity must run on the UI
                                // thread.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppDatabase.getInstance(this@PremiumActivitySubscribe).daoPref().updatePrefData(true)
                                    launch(Dispatchers.Main) {
                                        if(Constants.scheduleNotificationOnFreeTrial){
                                            // Calendar.HOUR plus 48 sets the reminder two days
                                            // after purchase, 24 hours before the trial's third
                                            // day.
                                            val cal = Calendar.getInstance().apply { add(Calendar.HOUR, 48) }
                                            createNotificationChannel()
                                            checkAndScheduleNotification(cal)
                                        }
                                        else finishScreen()
                                    }
                                }
                            }
                            false -> {
                                Toast.makeText(this@PremiumActivitySubscribe, msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            acBackPremium.setOnClickListener {
                // When discounts are on, back opens the offer dialog instead of closing, and the
                // dialog decides what happens next.
                if (Constants.discountEnabled) {
                    DiscountOfferDialog().show(supportFragmentManager, DiscountOfferDialog().tag)
                }else finishScreen()
            }
            viewMorePackages.setOnClickListener {
                ViewAllPackagesDialog().show(supportFragmentManager, ViewAllPackagesDialog().tag)
            }
            termsConditionsTxt.setOnClickListener {
                this@PremiumActivitySubscribe.openUrl("https://app-docs.example/terms-of-service")
            }
            privacyPolicyTxt.setOnClickListener {
                this@PremiumActivitySubscribe.openUrl("https://app-docs.example/privacy-policy")
            }
        }

        shineAnimation()

        binding.restorePurchase.setOnClickListener {
            val progress = NewProgressBar(this)
            val loadingWithDots = this.resources.getString(R.string.loading_with_dots)
            progress.show(loadingWithDots)
            // The progress dialog is dismissed first, so it closes on both success and failure.
            PlayPurchases.shared.restorePurchase(this) { hasProduct ->
                progress.dismiss()
                if (hasProduct) {
                    Constants.isPremiumUser = hasProduct
                    // The write is not awaited, so finishScreen runs while the database update may
                    // still be pending.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppDatabase.getInstance(this@PremiumActivitySubscribe).daoPref()
                            .updatePrefData(hasProduct)
                    }
                    Toast.makeText(this,this.resources.getString(R.string.restore_successful),Toast.LENGTH_SHORT).show()
                    finishScreen()
                }else{
                    Toast.makeText(this,this.resources.getString(R.string.restore_failed),Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Restarting the same animation in onAnimationEnd makes it loop for as long as the view keeps
     * running it.
     */
    private fun shineAnimation(){
        val shineCustomAnimation = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(shineCustomAnimation)
        shineCustomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.animationIv.startAnimation(shineCustomAnimation)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * Closes with no enter animation and a slide-down exit. Every success path and the settings
     * refusal end here.
     */
    fun finishScreen(){
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    override fun onBackPressed() {
        // Unless the flag is set, the system back press is swallowed and the screen stays open.
        if(Constants.backBtnAvailableOnPremiumScreen) super.onBackPressed()
    }

    /**
     * Calling this again with the same channel ID only updates the existing channel's name and
     * description, so repeat purchases do not create duplicates.
     */
    fun createNotificationChannel() {
        val name = "Daily Alerts"
        val desc = "Channel Description A Brief"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel("channelID", name, importance)

        channel.setDescription(desc)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * From Android 12, exact alarms need the user's permission. Without it the user is sent to
     * settings, and scheduling waits for onActivityResult.
     */
    fun checkAndScheduleNotification(calendar: Calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(AlarmManager::class.java)
            if (!alarmManager.canScheduleExactAlarms()) {
                AlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("This app requires permission to schedule exact alarms for reminder notifications. Please allow this permission in settings.")
                    .setPositiveButton("Go to Settings") { _, _ ->
                        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        // Request code 2001 is the value onActivityResult matches to re-check the
                        // permission.
                        startActivityForResult(intent, 2001)
                    }
                    .setNegativeButton("Cancel") { _, _ ->
                        finishScreen()
                    }
                    .show()
            } else {
                scheduleNotification(calendar)
            }
        } else {
            scheduleNotification(calendar)
        }
    }

    /**
     * Schedules the reminder broadcast using setExactAndAllowWhileIdle.
     */
    private fun scheduleNotification(calendar: Calendar) {
        // An explicit broadcast to the Notification receiver. The title and text travel as the
        // "titleExtra" and "textExtra" extras.
        val intent = Intent(applicationContext, Notification::class.java).apply {
            putExtra("titleExtra", getString(R.string.app_name) + "Subscription Reminder")
            putExtra("textExtra", "Trial Period is about to end in 24 hours")
        }

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Fixed request code 1 plus FLAG_UPDATE_CURRENT reuses one PendingIntent. Scheduling again
        // replaces the earlier alarm and its extras instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 1, intent, flags)

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // One-shot exact alarm that also fires in doze mode
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
        Log.d("AlarmSet", "Alarm set for: ${calendar.time}")
        // Closing here means the caller's screen ends once the alarm is set.
        finishScreen()
    }

    // Handle the result from the settings screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Below Android 12 the permission dialog is never shown, so this branch does nothing
        // there.
        if (requestCode == 2001) {
            // After returning from settings, re-check permission and proceed if granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if ((getSystemService(AlarmManager::class.java)).canScheduleExactAlarms()) {
                    // Recomputes 48 hours from now, so time spent in settings pushes the reminder
                    // later instead of keeping the purchase-time target.
                    val cal = Calendar.getInstance().apply { add(Calendar.HOUR, 48) }
                    scheduleNotification(cal)
                } else {
                    finishScreen()
                }
            }
        }
    }

}
