/*
 * Shows a subscription paywall for one yearly plan: a fixed timeline of trial steps is listed, the
 * yearly product's price is loaded through PlayPurchases, and the continue button buys that
 * product. After a successful purchase the premium flag is written to the Room preference table.
 * When Constants allows it, a reminder alarm is then set 48 hours ahead before the screen closes.
 * If exact alarms are not allowed, a settings dialog is shown and its result returns through
 * onActivityResult with request code 2001, which schedules the same alarm. Most exits go through
 * finishScreen, and the restore, discount and package-list actions branch off the same screen.
 */
package com.design.space.sublimation.ui.Premium

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.design.space.sublimation.databinding.ActivityPremiumSubscribeAbBinding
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
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivitySubscribeAB : BaseActivity() {
    private lateinit var binding: ActivityPremiumSubscribeAbBinding
    /**
     * Holds every product returned by initializeClass. The continue button searches this list, so
     * a tap before the billing callback has run finds nothing and returns without buying.
     */
    private var premiumArrayList = ArrayList<ProductDetails>()
    
    var premiumPackageList: ArrayList<PremiumPackageModel> = ArrayList()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSubscribeAbBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        initViews()
    }
    private fun initViews() {

        // Four timeline rows. The boolean is true for the two steps already reached (install and
        // today) and false for the two future steps.
        val featuresList = arrayListOf<PremiumFeaturesModel>()
        featuresList.add(
            PremiumFeaturesModel(
                R.drawable.ic_checkmark,
                "Install Sublimation Designer",
                arrayListOf("The first step in your journey"),
                true
            )
        )
        featuresList.add(
            PremiumFeaturesModel(
                R.drawable.ic_lock_open,
                "Today",
                arrayListOf("Full access to Sublimation Designer"),
                true
            )
        )
        featuresList.add(
            PremiumFeaturesModel(
                R.drawable.ic_bell,
                "Day 2",
                arrayListOf("Reminder about the end of your trial"),
                false
            )
        )
        featuresList.add(
            PremiumFeaturesModel(
                R.drawable.ic_star_premium,
                "Day 3",
                arrayListOf("Automatic Account Debiting.", "Cancel anytime at least 24 hours before your subscription expires"),
                false
            )
        )
        binding.premiumFeaturesRecycler.adapter =
            PremiumFeaturesAdapter(featuresList)
        binding.premiumFeaturesRecycler.layoutManager = LinearLayoutManager(this)


        
        if (!Constants.paywallLocked) {
            binding.acBackPremium.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the back button's space in the layout while it
            // cannot be used.
            binding.acBackPremium.visibility = View.INVISIBLE
        }
        
        // These seeded values stay in place if billing returns no product with the yearly id.
        premiumPackageList.add(PremiumPackageModel("$8.99",true,"82%\nOFF", resources.getString(R.string.three_days_free_trial), getString(R.string.yearly_plan)))

        // The UI changes below are wrapped in runOnUiThread, so this callback does not need to run
        // on the main thread.
        PlayPurchases.shared.initializeClass(this) { it ->

            premiumArrayList= ArrayList(it)
            // Only the first yearly product fills the package model
            for (details in it){
                if (details.productId.equals(Constants.YEARLY_SUB_ID_AB)) {
                    // The first offer's pricing phase, as picked by getPricingPhase, supplies
                    // price, amount and currency. Integer division of micros drops the fraction,
                    // so 8_990_000 micros becomes 8.
                    premiumPackageList[0].price = details.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice
                    premiumPackageList[0].packageSpan = resources.getString(R.string.yearly_plan)
                    premiumPackageList[0].packagePriceInDigits = (details.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceAmountMicros/1_000_000)
                    premiumPackageList[0].priceCurrencyCode = details.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceCurrencyCode
                    break
                }
            }
            runOnUiThread {
                binding.freeTrialText.text = "Try 3 days free, then ${premiumPackageList[0].price}/Year"
                // The button is enabled even when no yearly product matched. In that case the text
                // shows the seeded price and a tap does nothing.
                binding.acPremiumContinueBtn.isEnabled = true
            }
        }


        binding.acPremiumContinueBtn.setOnClickListener {

            // find yields null when the yearly product is absent, and the elvis return ends the
            // click with no purchase started.
            val pkgDetails: ProductDetails =
                premiumArrayList.find { productDetails ->
                    productDetails.productId == Constants.YEARLY_SUB_ID_AB
                } ?: return@setOnClickListener

            PlayPurchases.shared.purchasePackageNow(pkgDetails, this) { isSuccess, msg ->
                if (isSuccess) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                    Constants.isPremiumUser = true
                    // updatePrefData runs on IO. The nested Main launch starts only after it
                    // returns, so alarm setup and closing happen after the flag is stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppDatabase.getInstance(this@PremiumActivitySubscribeAB).daoPref()
                            .updatePrefData(true)
                        launch(Dispatchers.Main) {
                            if (Constants.scheduleNotificationOnFreeTrial) {
                                // 48 hours from now is about 24 hours before a three-day trial
                                // ends, which matches the reminder text.
                                val currentDate = Calendar.getInstance().apply {
                                    add(Calendar.HOUR, 48)
                                }
                                createNotificationChannel()
                                checkAndScheduleNotification(currentDate)
                            } else {
                                finishScreen()
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }

        }

        binding.acBackPremium.setOnClickListener {
            // When the discount is enabled, back shows an offer sheet instead of closing the
            // screen.
            if (Constants.discountEnabled) {
                val bottomSheetFragment = DiscountOfferDialogAB()
                bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            } else {
                finishScreen()
            }
        }

        binding.viewMorePackages.setOnClickListener {
            val bottomSheetFragment = ViewAllPackagesDialogAB()
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }

        binding.termsConditionsTxt.setOnClickListener {
            openUrl("https://legal.example/terms-of-service")
        }

        binding.privacyPolicyTxt.setOnClickListener {
            openUrl("https://legal.example/privacy-policy")
        }
        shineAnimation()
        binding.restorePurchase.setOnClickListener {
            val progressBar = NewProgressBar(this)
            progressBar.show(resources.getString(R.string.loading_with_dots))
            // The progress dialog is dismissed before the branch, so both outcomes clear it.
            PlayPurchases.shared.restorePurchase(this) { isSuccess ->
                progressBar.dismiss()
                if (isSuccess) {
                    Constants.isPremiumUser = isSuccess
                    // Unlike the purchase path, finishScreen below does not wait for this write to
                    // complete.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppDatabase.getInstance(this@PremiumActivitySubscribeAB).daoPref()
                            .updatePrefData(isSuccess)
                    }

                    Toast.makeText(
                        this,
                        resources.getString(R.string.restore_successful),
                        Toast.LENGTH_SHORT
                    ).show()
                    finishScreen()
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.restore_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    private fun shineAnimation() {
        val shine = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(shine)
        shine.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Restarting the animation from its own end callback makes the shine loop for as long
            // as the view is shown.
            override fun onAnimationEnd(animation: Animation) {
                binding.animationIv.startAnimation(shine)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    internal fun finishScreen() {
        finish()
        // A zero enter animation plus the slide-out exit animation gives every close the same
        // downward motion.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    override fun onBackPressed() {
        // When this flag is false, the back press is consumed and the paywall cannot be dismissed
        // with system back.
        if (Constants.backBtnAvailableOnPremiumScreen) {
            super.onBackPressed()
        }
    }

    internal fun createNotificationChannel() { // Notification Channel
        val name = "Daily Alerts"
        val desc = "Channel Description A Brief"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Calling createNotificationChannel with an existing id updates that channel rather than
        // adding a second one, so repeated purchases do not pile up channels.
        val channel = NotificationChannel("channelID", name, importance)
        channel.description = desc
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    internal fun checkAndScheduleNotification(calendar: Calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(AlarmManager::class.java)
            // From Android 12 on, exact alarms need a user-granted permission. Without it this
            // method returns after showing the dialog, and scheduling then depends on
            // onActivityResult, or the screen closes on Cancel.
            if (!alarmManager.canScheduleExactAlarms()) {
                // Prompt user to allow exact alarms
                AlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("This app requires permission to schedule exact alarms for reminder notifications. Please allow this permission in settings.")
                    .setPositiveButton("Go to Settings") { dialog, which ->
                        // Open system settings to allow exact alarms
                        val intent =
                            Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        // Request code 2001 is the value onActivityResult checks before re-testing
                        // the permission.
                        startActivityForResult(intent, 2001)
                    }
                    .setNegativeButton("Cancel") { dialog, which ->
                        finishScreen()
                    }
                    .show()
                return
            }
        }
        // If permission granted (or Android version < 12), schedule the alarm
        scheduleNotification(calendar)
    }

    private fun scheduleNotification(calendar: Calendar) {
        val intent = Intent(applicationContext, Notification::class.java).apply {
            putExtra("titleExtra", getString(R.string.app_name) + "Subscription Reminder")
            putExtra(
                "textExtra",
                "Trial Period is about to end in 24 hours"
            )
        }
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. Setting an alarm with an equal PendingIntent replaces the earlier one, so at
        // most one reminder is pending.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // With RTC_WAKEUP and setExactAndAllowWhileIdle, the time is wall-clock milliseconds and
        // the alarm can fire while the device is idle.
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        // Use setExactAndAllowWhileIdle for precise scheduling
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
        Log.d("AlarmSet", "Alarm set for: ${calendar.time}")

        // The screen closes only after the alarm is set, so callers on this path do not call
        // finishScreen themselves.
        finishScreen()

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK check keeps canScheduleExactAlarms from being called below Android 12, where it
        // does not exist.
        if (requestCode == 2001 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(AlarmManager::class.java)
            if (alarmManager.canScheduleExactAlarms()) {

                // The 48 hours are counted from when the user returns from settings, not from the
                // purchase time.
                val currentDate = Calendar.getInstance().apply {
                    add(Calendar.HOUR, 48)
                }
                scheduleNotification(currentDate)
            } else {
                finishScreen()
                // Permission denied; no alarm scheduled
            }
        }
    }
}
