/*
 * Shows a bottom sheet listing three premium packages (monthly, yearly, lifetime), fills their
 * prices from Play billing product details, and starts a purchase for the chosen package.
 * onCreateView adds placeholder rows and binds them to an adapter whose selection callback updates
 * the buy button. It then asks PlayPurchases for product details, and the callback overwrites the
 * matching rows and enables the continue button. The continue button turns the adapter's selected
 * position back into a ProductDetails. On success it marks the user premium, saves that in the
 * database, dismisses the sheet and finishes the host activity. Positions 0, 1 and 2 must match
 * across the placeholder list, productIdMap, the click `when` and updateBuyButton.
 */
package com.design.space.sublimation.ui.Premium

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.LayoutViewAllPackagesAbDialogBinding
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.getPricingPhase
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import com.design.space.sublimation.ui.Premium.presentation.PremiumPackageAbAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewAllPackagesDialogAB : BottomSheetDialogFragment() {

    lateinit var binding: LayoutViewAllPackagesAbDialogBinding
    /**
     * Holds the product details from the billing callback. The continue button looks up its
     * purchase target here, so the list stays empty until that callback runs.
     */
    private var premiumArrayList: ArrayList<ProductDetails> = ArrayList()

    /**
     * Rows shown by the adapter, where each index is a row position. The billing callback changes
     * these models in place rather than replacing them.
     */
    var premiumPackageList: ArrayList<PremiumPackageModel> = ArrayList()
    lateinit var premiumPackageAdapter: PremiumPackageAbAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown. This sets its background to
        // transparent and forces the expanded state, so the sheet opens fully instead of peeking.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from<View>(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        binding = LayoutViewAllPackagesAbDialogBinding.inflate(LayoutInflater.from(context), container, false)

        // These are placeholder values shown until billing details arrive. A product missing from
        // the billing result leaves its row with these values.
        premiumPackageList.add(
            PremiumPackageModel(
                "$1.99", false, "Basic", "", "Monthly"
            )
        )

        premiumPackageList.add(
            PremiumPackageModel(
                "$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                "$10.99", false, "50%\nOFF", "", "Lifetime"
            )
        )

        binding.premiumPackagesRecycler.apply {
            // The adapter passes the tapped position to updateBuyButton, so the button text
            // follows the selection.
            premiumPackageAdapter =
                PremiumPackageAbAdapter(
                    premiumPackageList
                ) { position ->
                    updateBuyButton(position)
                }

            adapter = premiumPackageAdapter

            layoutManager = LinearLayoutManager(context)
        }

        // Disable the button initially
        binding.acPremiumContinueBtn.isEnabled = false

        if (isAdded) {
            context?.let {
                // The UI changes below are posted with runOnUiThread. The model fields, however,
                // are written directly inside this callback.
                PlayPurchases.shared.initializeClass(it) { purchasesList ->
                    if (context != null) {
                        premiumArrayList = ArrayList(purchasesList)

                        //map productId to the position in the recyclerview
                        //and the resId of the package Span Text
                        val productIdMap = mapOf(
                            Constants.MONTHLY_SUB_ID_AB to Pair(0, R.string.monthly),
                            Constants.YEARLY_SUB_ID_AB to Pair(1, R.string.yearly),
                            Constants.ONETIME_ID_AB to Pair(2, R.string.lifetime)
                        )

                        // Each product id is paired with a row position and a label resource. An
                        // id that is not found in purchasesList leaves its row untouched.
                        for ((productId, positionPair) in productIdMap) {
                            val (position, packageSpanResId) = positionPair
                            val productDetails =
                                purchasesList.find { it.productId == productId }
                            productDetails?.let {
                                val packageInDialog = premiumPackageList[position]

                                packageInDialog.packageSpan = resources.getString(
                                    packageSpanResId
                                )

                                if (productId == Constants.ONETIME_ID_AB) {
                                    it.oneTimePurchaseOfferDetails?.let { model ->
                                        packageInDialog.price = model.formattedPrice
                                        // priceAmountMicros is in millionths of the currency unit,
                                        // and integer division truncates, so 10,990,000 micros
                                        // becomes 10, not 10.99.
                                        packageInDialog.packagePriceInDigits =
                                            model.priceAmountMicros / 1_000_000
                                        packageInDialog.priceCurrencyCode =
                                            model.priceCurrencyCode
                                    }
                                } else {
                                    // Only the first subscription offer is used, and
                                    // getPricingPhase picks the phase from it. A null at any step
                                    // keeps the placeholder price.
                                    it.subscriptionOfferDetails?.firstOrNull()
                                        ?.let { offerDetail ->
                                            offerDetail.pricingPhases?.let { pricingPhases ->
                                                val pricingPhase =
                                                    pricingPhases.getPricingPhase()
                                                pricingPhase?.let { model ->
                                                    packageInDialog.price = model.formattedPrice
                                                    packageInDialog.packagePriceInDigits =
                                                        model.priceAmountMicros / 1_000_000
                                                    packageInDialog.priceCurrencyCode =
                                                        model.priceCurrencyCode
                                                }
                                            }
                                        }
                                }
                            }
                        }

                        // The button text is refreshed for the current selection because the
                        // yearly detail line embeds the price that was just updated.
                        // notifyDataSetChanged then redraws every row with the new values.
                        activity?.runOnUiThread {
                            binding.acPremiumContinueBtn.isEnabled = true
                            updateBuyButton(premiumPackageAdapter.currentlySelectedPosition)
                            premiumPackageAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        }
        // Continue button click listener
        binding.acPremiumContinueBtn.setOnClickListener {
            // Uses the same position-to-id pairing as productIdMap. If the product was not
            // returned by billing, selectedPkg is null and the tap does nothing.
            val selectedPkg = when (premiumPackageAdapter.currentlySelectedPosition) {
                0 -> premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID_AB }
                1 -> premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID_AB }
                2 -> premiumArrayList.find { it.productId == Constants.ONETIME_ID_AB }
                else -> null
            }

            selectedPkg?.let {
                // The context is cast to Activity because the purchase flow is launched from an
                // activity.
                PlayPurchases.shared.purchasePackageNow(
                    it, context as Activity
                ) { isSuccessful, message ->
                    if (context == null) return@purchasePackageNow
                    if (isSuccessful) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

                        // The in-memory flag is set at once. The database write runs on the IO
                        // dispatcher in a new scope that is not tied to this fragment.
                        Constants.isPremiumUser = true
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(requireContext())
                                .daoPref()
                                .updatePrefData(true)
                        }

                        dismiss() // Close dialog
                        // Any exception thrown while finishing the host activity is swallowed.
                        try {
                            (context as? Activity)?.finish()

                        } catch (e: Exception) {
                        }
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * The detail line is visible only for position 1, where it shows the yearly price, for example
     * "Then $8.99 / Year After Trial" with the placeholder. Every position other than 0 or 1,
     * including 2, gets "Purchase".
     */
    private fun updateBuyButton(position: Int) {
        binding.premiumBtnDetailText.visibility = if (position == 1) View.VISIBLE else View.GONE

        when (position) {
            0 -> {
                binding.premiumBtnText.text = "Subscribe"
            }

            1 -> {
                binding.premiumBtnText.text = "Try 3 days free trial"

                binding.premiumBtnDetailText.text =
                    "Then ${premiumPackageList[position].price} / Year After Trial"
            }

            else -> {
                binding.premiumBtnText.text = "Purchase"
            }
        }
    }
}
