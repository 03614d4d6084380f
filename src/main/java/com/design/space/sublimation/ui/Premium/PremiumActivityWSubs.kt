/*
 * Runs a premium sales screen that offers a monthly, yearly and lifetime package, an
 * auto-scrolling promotional slider and a looping shine animation. The package rows first show
 * built-in default prices. Once PlayPurchases.shared.initializeClass delivers the store's
 * ProductDetails, their prices replace the defaults and the continue button is enabled. Tapping a
 * row updates the selection flags and the button texts. The continue button turns the selected
 * position into a product id and starts a purchase; a successful purchase or restore sets
 * Constants.isPremiumUser, writes the flag to AppDatabase on an IO coroutine and closes the
 * screen.
 */
package com.design.space.sublimation.ui.Premium

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.ActivityPremiumWsubsBinding
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.getPricingPhase
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import com.design.space.sublimation.ui.Premium.model.PremiumSliderModel
import com.design.space.sublimation.ui.Premium.presentation.PackagesAdapter
import com.design.space.sublimation.ui.Premium.presentation.PremiumAbSliderAdapter
import com.design.space.sublimation.ui.Premium.vm.PremiumScreenViewModel
import com.design.space.sublimation.ui.utils.NewProgressBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivityWSubs : BaseActivity() {
    lateinit var binding: ActivityPremiumWsubsBinding
    lateinit var premiumAdapter: PackagesAdapter
    lateinit var premiumSliderAdapter: PremiumAbSliderAdapter
    /**
     * Positions are fixed: 0 is monthly, 1 is yearly and 2 is lifetime. The billing callback, the
     * tap handler and the continue button all index by these positions, so reordering the adds
     * below breaks price mapping and purchases.
     */
    var premiumPackageList = ArrayList<PremiumPackageModel>()
    private var slidersList: List<PremiumSliderModel> = ArrayList()
    /**
     * Store products returned by the billing setup; it stays empty until that callback runs, which
     * is why the continue button starts disabled.
     */
    private var premiumArrayList = listOf<ProductDetails>()
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumWsubsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupSystemBarsPadding(binding.main)
        localStorage = LocalStorage(this)

        // When the discount flag is on, the back arrow opens DiscountOfferDialog instead of
        // closing the screen.
        binding.acBackPremium.setOnClickListener {
            if (Constants.discountEnabled) {
                val discountOfferDialog = DiscountOfferDialog()
                discountOfferDialog.show(supportFragmentManager, discountOfferDialog.tag)
            } else {
                finishScreen()
            }
        }

        premiumPackageList.add(
            PremiumPackageModel(
                price = "$1.99",
                selected = false,
                packageSpan = resources.getString(R.string.basic),
                packageName = getString(R.string.subscribe),
                packageValidity = getString(R.string.monthly)
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                price = "$8.99",
                selected = true,
                packageSpan = "82%\nOFF",
                packageName = getString(R.string.subscribe),
                packageValidity = getString(R.string.yearly)
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                price = "$10.99",
                selected = false,
                packageSpan = "50%\nOFF",
                packageName = getString(R.string.purchase),
                packageValidity = getString(R.string.lifetime)
            )
        )
        // This starts from the yearly package's default price because that package is the one
        // preselected; the billing answer and the tap handler rewrite it.
        binding.premiumBtnDetailText.text = "Then " + (premiumPackageList[1].price + " / Year After Trial")

        // The slider's content comes from the view model's A/B-testing choice rather than from
        // slidersList, which is never filled here.
        val premiumSliderABTesting = ViewModelProvider(this).get(PremiumScreenViewModel::class.java).getPremiumSliderABTesting(this)
        binding.premiumSliderRecycler.apply {
            premiumSliderAdapter = PremiumAbSliderAdapter(premiumSliderABTesting)
            adapter = premiumSliderAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivityWSubs, LinearLayoutManager.HORIZONTAL, false)
        }


        binding.packagesRecycler.apply {
            // The lambda receives the tapped row index. The loop leaves exactly one row selected;
            // tapping 2 gives flags false, false, true.
            premiumAdapter = PackagesAdapter(premiumPackageList) {
                for (i in premiumPackageList.indices) {
                    premiumPackageList[i].selected = i == it
                }
                // Only the yearly package offers a trial, so only index 1 shows the detail line,
                // with that row's current price.
                when (it) {
                    0 -> {
                        binding.premiumBtnText.text = resources.getString(R.string.subscribe)
                        binding.premiumBtnDetailText.visibility = View.GONE
                    }
                    1 -> {
                        binding.premiumBtnText.text = resources.getString(R.string.try_3_days_trial_free)
                        binding.premiumBtnDetailText.visibility = View.VISIBLE
                        binding.premiumBtnDetailText.text = "Then " + premiumPackageList[it].price + " / Year After Trial"
                    }
                    else -> {
                        binding.premiumBtnText.text = resources.getString(R.string.purchase)
                        binding.premiumBtnDetailText.visibility = View.GONE
                    }
                }
                // A full refresh is needed because the previously selected row changed as well as
                // the tapped one.
                premiumAdapter.notifyDataSetChanged()
            }
            adapter = premiumAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivityWSubs)
        }


        // Kept disabled until products load, so a tap cannot search an empty premiumArrayList.
        binding.acPremiumContinueBtn.isEnabled = false
        // The price fields are written inside the callback, but view updates are wrapped in
        // runOnUiThread. A product missing from the answer leaves its row with the default price
        // and span.
        PlayPurchases.shared.initializeClass(this@PremiumActivityWSubs) {
            premiumArrayList = ArrayList(it)
            it.find { it.productId == Constants.MONTHLY_SUB_ID }?.let {
                premiumPackageList[0].price = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[0].packageSpan = "MONTHLY"
            }

            it.find { it.productId == Constants.YEARLY_SUB_ID }?.let {
                premiumPackageList[1].price = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[1].packageSpan = "YEARLY"
            }

            it.find { it.productId == Constants.ONETIME_PREMIUM_ID }?.let {
                premiumPackageList[2].price = it.oneTimePurchaseOfferDetails!!.formattedPrice
                premiumPackageList[2].packageSpan = "LIFETIME"
            }

            runOnUiThread {
                premiumAdapter.notifyDataSetChanged()
                // Rewritten with the store's yearly price whether or not yearly is selected; the
                // detail line's visibility is left as the tap handler set it.
                binding.premiumBtnDetailText.text = "Then " + premiumPackageList[1].price + " / Year After Trial"
                binding.acPremiumContinueBtn.isEnabled = true
            }
        }



        binding.acPremiumContinueBtn.setOnClickListener {
            // A position outside 0..2, or a product absent from the store answer, yields null, and
            // the click then does nothing.
            val productDetailsToUse = when (premiumAdapter.currentlySelectedPosition) {
                0 -> {
                    premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID }
                }
                1 -> {
                    premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID }
                }
                2 -> {
                    premiumArrayList.find { it.productId == Constants.ONETIME_PREMIUM_ID }
                }
                else -> {
                    null
                }
            }
            productDetailsToUse?.let { it1 ->
                PlayPurchases.shared.purchasePackageNow(it1, this) { success, message ->
                    if (success) {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        // The in-memory flag is set at once, while the database write runs in the
                        // background and finishScreen does not wait for it.
                        Constants.isPremiumUser = true
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(this@PremiumActivityWSubs).daoPref().updatePrefData(true)
                        }
                        finishScreen()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Created during onCreate on the main thread, so posted scroll steps run on the UI thread.
        mHandler = Handler()
        // The first step runs directly; each step then posts the next one itself.
        mStatusChecker.run()

        shineAnimation()

        binding.restorePurchase.setOnClickListener {
            // The progress dialog stays up until the restore callback answers, whichever way it
            // goes.
            val progressbar = NewProgressBar(this)
            progressbar.show(resources.getString(R.string.loading_with_dots))
            PlayPurchases.shared.restorePurchase(this) { isRestored ->
                progressbar.dismiss()
                if (isRestored) {
                    Constants.isPremiumUser = isRestored
                    CoroutineScope(Dispatchers.IO).launch {
                        AppDatabase.getInstance(this@PremiumActivityWSubs).daoPref().updatePrefData(isRestored)
                    }

                    Toast.makeText(
                        this@PremiumActivityWSubs,
                        resources.getString(R.string.restore_successful),
                        Toast.LENGTH_SHORT
                    ).show()
                    finishScreen()
                } else {
                    Toast.makeText(
                        this@PremiumActivityWSubs,
                        resources.getString(R.string.restore_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Restarting the same animation in onAnimationEnd makes the shine loop for as long as the view
     * exists.
     */
    private fun shineAnimation() {
            val anim = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
            binding.animationIv.startAnimation(anim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    binding.animationIv.startAnimation(anim)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }

    private var mHandler: Handler? = null

    // Slowly scrolls the slider strip and jumps back to the start once the end is reached
    private var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // This is how far the strip overflows its parent. Example: with a 1500 px strip in
                // a 1080 px parent, the result is 420. Steps of 2 px every 25 ms advance about 80
                // px a second, so the strip scrolls for roughly five seconds before snapping back
                // to 0.
                val result = binding.premiumSliderRecycler.width - binding.sliderRecyclerParent.width
                if (binding.sliderRecyclerParent.scrollX >= result) {
                    binding.sliderRecyclerParent.smoothScrollTo(0, 0)
                } else {
                    binding.sliderRecyclerParent.smoothScrollBy(2, 0)
                }
            } finally {
                // Being in finally, the next step is posted even when the scroll code throws, so
                // the loop keeps going.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending posts ends the self-rescheduling loop; without it the runnable would
        // keep touching the destroyed binding.
        mHandler?.removeCallbacks(mStatusChecker)
    }


    /**
     * Declared after mStatusChecker, but it is only read when run() executes after construction,
     * so it is already set by then.
     */
    private val mInterval = 25 // delay between scroll steps in milliseconds

    /**
     * System back is ignored unless Constants.backBtnAvailableOnPremiumScreen is true.
     */
    override fun onBackPressed() {
       if (Constants.backBtnAvailableOnPremiumScreen){
           super.onBackPressed()
       }
    }

    fun finishScreen(){
        finish()
        // No enter animation is used for the revealed screen; this one slides out toward the
        // bottom.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

}
