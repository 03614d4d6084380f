/*
 * Shows a bottom sheet that offers a discounted yearly subscription next to the regular yearly
 * price. When the view is created, it seeds two placeholder packages, disables the continue button
 * and asks PlayPurchases for product details. The callback copies each product's price into its
 * slot, shows both prices with the regular one struck through, then enables the button. Continue
 * buys the discounted product; on success it marks the user premium in memory and in the database,
 * then dismisses and finishes the host activity, which declining also does.
 */
package com.design.space.sublimation.ui.Premium

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.LayoutDiscountOfferDialogBinding
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.getPricingPhase
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscountOfferDialog : BottomSheetDialogFragment() {

    lateinit var binding: LayoutDiscountOfferDialogBinding
    /**
     * Filled from the PlayPurchases callback; the continue click looks up the discounted product
     * here, so it is empty until that callback runs.
     */
    private var premiumArrayList = mutableListOf<ProductDetails>()
    /**
     * Index 0 holds the discounted yearly plan and index 1 the regular one; a placeholder stays as
     * seeded if its product is missing from the callback.
     */
    var premiumPackageList = arrayListOf<PremiumPackageModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is only reachable once the dialog is shown, so its background and
        // state are set here.
        dialog.setOnShowListener {
            //Remove default white color background
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                it.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LayoutDiscountOfferDialogBinding.inflate(LayoutInflater.from(context), container, false)
        premiumPackageList.add(PremiumPackageModel("$17.99", true, "82%\nOFF", "3 days free trial", "Yearly"))
        premiumPackageList.add(PremiumPackageModel("$23.99", true, "82%\nOFF", "3 days free trial", "Yearly"))

        // Stays disabled until product details arrive, so a click cannot search an empty
        // premiumArrayList.
        binding.continueBtn.isEnabled = false

        PlayPurchases.shared.initializeClass(requireContext()) {inAppsList->
            if (context == null)
                // Skips the update when the fragment is no longer attached to a context.
                return@initializeClass
            premiumArrayList = inAppsList.toMutableList()

            inAppsList.firstOrNull { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }?.let { inApp ->
                premiumPackageList[0].price = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[0].packageSpan = "Yearly"
                // Whole currency units by Long division, e.g. 17990000 micros / 1000000 = 17,
                // dropping the .99.
                premiumPackageList[0].packagePriceInDigits = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceAmountMicros/1000000
                premiumPackageList[0].priceCurrencyCode = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceCurrencyCode
            }

            inAppsList.firstOrNull { it.productId == Constants.YEARLY_SUB_ID }?.let { inApp ->
                premiumPackageList[1].price = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[1].packageSpan = "Yearly"
                premiumPackageList[1].packagePriceInDigits = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceAmountMicros/1000000
                premiumPackageList[1].priceCurrencyCode = inApp.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceCurrencyCode
            }

            binding.discountPriceText.text = "Only ${premiumPackageList[0].price} / Year"
            binding.originalPriceText.text = premiumPackageList[1].price
            // OR keeps the view's existing paint flags while adding strike-through.
            binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The button is only enabled and wired on the UI thread.
            activity?.runOnUiThread {
                binding.continueBtn.isEnabled = true
                binding.continueBtn.setOnClickListener {
                    // If the discounted product is not in the list, the click does nothing.
                    premiumArrayList.firstOrNull { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID}?.let { productDetail->
                        PlayPurchases.shared.purchasePackageNow(productDetail, context as Activity) {success, message->
                            if (context == null)
                                // Ignores the purchase result when the fragment has been detached.
                                return@purchasePackageNow
                            if (success) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                Constants.isPremiumUser = true
                                // The premium flag is written to the database on the IO dispatcher
                                // so the UI thread does not block.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppDatabase.getInstance(requireContext()).daoPref().updatePrefData(true)
                                }
                                dismiss()
                                // After dismissing, the host activity is also closed; any
                                // exception from finish is ignored.
                                try {
                                    (context as? Activity)?.finish()
                                }catch (ex: Exception) {}
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // Declining the offer dismisses the sheet and closes the host activity without buying.
        binding.missOfferTxtBtn.setOnClickListener {
            dismiss()
            try {
                (context as? Activity)?.finish()
            }catch (ex: Exception) {}
        }
        return binding.root
    }
}
