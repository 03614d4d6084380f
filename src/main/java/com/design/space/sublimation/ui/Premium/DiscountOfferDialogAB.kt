/*
 * Shows a bottom sheet offering a discounted yearly subscription next to the regular yearly price.
 * onCreateView seeds two placeholder packages, then asks PlayPurchases for product details; its
 * callback copies store prices into the packages by product id, fills the price texts and enables
 * the continue button. Continue buys the discounted product; on success it sets the premium flag,
 * saves it to the database, dismisses the sheet and finishes the host activity. The miss-offer
 * button also dismisses and finishes the activity.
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
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.LayoutDiscountOfferAbDialogBinding
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.getPricingPhase
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscountOfferDialogAB : BottomSheetDialogFragment() {
    lateinit var binding: LayoutDiscountOfferAbDialogBinding
    /**
     * Filled by the PlayPurchases callback; the continue handler searches it again when clicked.
     */
    private var premiumArrayList: List<ProductDetails> = arrayListOf()
    /**
     * Index 0 is the discounted package and index 1 the regular one; the callback writes by these
     * fixed indices, so the order of the two add calls matters.
     */
    private val premiumPackageList = arrayListOf<PremiumPackageModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet view can only be found once the dialog is shown, so this setup runs in the
        // show listener.
        dialog.setOnShowListener {
            // The safe cast gives null if the view is missing or not a FrameLayout, and then
            // nothing is changed.
            val bottomSheet = dialog.findViewById<View>(com.design.space.sublimation.R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                it.setBackgroundResource(android.R.color.transparent) // Transparent background
                val behavior = BottomSheetBehavior.from<View?>(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // Fully expanded
            }
        }


        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutDiscountOfferAbDialogBinding.inflate(LayoutInflater.from(context), container, false)

        // Placeholder values; a package keeps them when its product is absent from the store list
        // or has no usable pricing phase.
        premiumPackageList.add(
            PremiumPackageModel(
                "$17.99",true,"82%\nOFF","3 days free trial", "Yearly"
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                "$23.99",true,"82%\nOFF","3 days free trial", "Yearly"
            )
        )

        // Stays disabled until the callback attaches the click listener, so no purchase can start
        // before product details arrive.
        binding.continueBtn.isEnabled = false
        PlayPurchases.shared.initializeClass(
            requireContext()
        ) { arrayList: List<ProductDetails> ->
            // Copies the first offer's pricing phase of a product into the package at the given index
            fun updatePremiumPackageFromProduct(productDetails: ProductDetails, index: Int, span: String) {
                // Returns from the local function and leaves the package unchanged when the
                // product has no offers or the pricing phase chain yields null.
                val pricingPhase =
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.let {
                        it.getPricingPhase()
                    }
                        ?: return

                premiumPackageList[index].apply {
                    this.price = pricingPhase.formattedPrice
                    this.packageSpan = span
                    // Whole units only: 17,990,000 micros / 1,000,000 gives 17, dropping the
                    // fraction.
                    this.packagePriceInDigits =
                        (pricingPhase.priceAmountMicros / 1000000)
                    this.priceCurrencyCode = pricingPhase.priceCurrencyCode
                }
            }

            // A null context means the fragment is detached, so the result is ignored.
            if (context == null) return@initializeClass
            premiumArrayList = arrayList.toList()

            premiumArrayList.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID_AB }?.let {
                updatePremiumPackageFromProduct(it, 0, "Yearly")
            }
            premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID_AB }?.let {
                updatePremiumPackageFromProduct(it, 1, "Yearly")
            }

            // With the placeholder price this reads "Only $17.99 / Year".
            binding.discountPriceText.text = "Only ${premiumPackageList[0].price} / Year"
            binding.originalPriceText.text = premiumPackageList[1].price
            // OR keeps the existing paint flags and adds strikethrough.
            binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // If activity is null here, the button stays disabled.
            activity?.runOnUiThread(Runnable {
                binding.continueBtn.isEnabled = true
                binding.continueBtn.setOnClickListener {
                    // The click does nothing if the discounted product is not in the list.
                    premiumArrayList.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID_AB }?.let {
                        PlayPurchases.shared.purchasePackageNow(it,context as Activity){ isSuccess, message ->
                            if (context == null) return@purchasePackageNow
                            if (isSuccess) {
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                                Constants.isPremiumUser = true
                                // The in-memory flag is set at once; the database write runs on an
                                // IO coroutine.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val appDatabase = AppDatabase.getInstance(requireContext())
                                    val prefDao = appDatabase.daoPref()
                                    prefDao.updatePrefData(true)
                                }

                                dismiss()
                                try {
                                    val activity = context as? Activity
                                    activity?.finish()
                                } catch (e: Exception) {
                                }
                            } else {
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            })
        }


        // Declining the offer closes both the sheet and the host activity; failures while
        // finishing are ignored.
        binding.missOfferTxtBtn.setOnClickListener {
            dismiss()
            try {
                val activity = context as? Activity
                activity?.finish()
            } catch (e: Exception) {
            }
        }

        return binding.root
    }

}
