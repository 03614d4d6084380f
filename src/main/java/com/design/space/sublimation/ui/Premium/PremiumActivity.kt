/*
 * Shows the premium paywall and sells one lifetime product through PlayPurchases. Flags in
 * Constants are read once here to decide whether the close button, the continue option and the
 * back key can leave the screen. The product list arrives through an initializeClass callback and
 * is stored in premiumArrayList, which the buy button's handler later reads. A successful purchase
 * sets the in-memory premium flag, writes it to the Room preferences table on a background thread
 * and closes the screen.
 */
package com.design.space.sublimation.ui.Premium

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.ActivityPremiumBinding
import com.design.space.sublimation.extensions.openUrl
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.PlayPurchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivity : BaseActivity() {
    lateinit var binding: ActivityPremiumBinding
    lateinit var localStorage: LocalStorage
    /**
     * Empty until the purchase client's callback fills it, so a tap before then finds no product
     * and does nothing.
     */
    private var premiumArrayList: List<ProductDetails> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        localStorage = LocalStorage(this)


        // Both the separator text and the continue link share one flag, so they always appear or
        // hide together.
        if (Constants.isContinueEnabledOnPaywall){
            binding.orText.visibility = View.VISIBLE
            binding.continueLimitedTxt.visibility = View.VISIBLE
        }
        else{
            binding.orText.visibility = View.GONE
            binding.continueLimitedTxt.visibility = View.GONE
        }

        if (Constants.isCrossBtnEnabledOnPaywall){
            binding.icCloseBtn.visibility = View.VISIBLE
        }
        else{
            binding.icCloseBtn.visibility = View.GONE
        }


binding.buyPremiumBtnReal.isEnabled = false
        // The buy button stays disabled until the product list has been loaded
        PlayPurchases.shared.initializeClass(this) {
            Log.v("testingPurchases__", "Responsehere::  ${it.size}")


            // The label is only set when the lifetime product is in the result, e.g. a formatted
            // price followed by " / " and the lifetime string.
            val bin = it.find { it.productId == Constants.ONETIME_ID }
            if (bin != null) {
                runOnUiThread {
                    binding.lifeTimePackageText.text = bin.oneTimePurchaseOfferDetails!!.formattedPrice + " / " + getString(R.string.lifetime)
                }
            }


            // Assigning the list on the UI thread keeps the write on the same thread as the click
            // handler that reads it.
            runOnUiThread {
                binding.buyPremiumBtnReal.isEnabled = true
                premiumArrayList = it.toMutableList()
            }

        }

        binding.icCloseBtn.setOnClickListener {
            finishScreen()
        }
        binding.continueLimitedTxt.setOnClickListener {
            finishScreen()
        }
        binding.buyPremiumBtnReal.setOnClickListener {
            val listSubs = premiumArrayList.find {
                it.productId == Constants.ONETIME_ID
            }
            // If the lifetime product is absent from the loaded list, the tap is silently ignored.
            if (listSubs != null)
                PlayPurchases.shared.purchasePackageNow(
                    listSubs,
                    this,
                ) { value, string ->
                    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
                    // The toast shows the returned message for both outcomes, while premium state
                    // changes only on success.
                    if (value) {
                        Constants.isPremiumUser = true
                        // The database write runs off the main thread, and the screen closes
                        // without waiting for it to finish.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(this@PremiumActivity)
                                .daoPref().updatePrefData(true)
                        }
                        finishScreen()
                    }

                }

        }


        binding.privacyPolicyTxt.setOnClickListener {
            openUrl("https://app.example/privacy-policy")
        }
        binding.termsConditionsTxt.setOnClickListener {
            openUrl("https://app.example/terms-of-service")
        }

        shineAnimation()

    }

    private fun shineAnimation() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(anim)
        // Restart the shine each time it ends so it loops
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.animationIv.startAnimation(anim)
            }
        })
    }


    internal fun finishScreen() {
        finish()
        // Passing 0 as the enter animation leaves only the slide-down exit of this screen visible.
        overridePendingTransition(
            0,
            R.anim.slide_out_to_bottom_original
        )
    }

    override fun onBackPressed() {

    // When the flag is false, the back press is swallowed and the paywall stays open.
    if (Constants.backBtnAvailableOnPremiumScreen){
        super.onBackPressed()}
    }

}
