/*
 * Shows a bottom sheet offering three premium packages, seeded with placeholder prices and then
 * overwritten with store prices once PlayPurchases reports product details. List positions 0, 1
 * and 2 are tied to the monthly, yearly and one-time product ids in both the price callback and
 * the click handler, so the row order must stay fixed. The continue button stays disabled until
 * that price callback runs, and each row selection in the adapter calls updateBuyButton to retitle
 * the button. A successful purchase sets the premium flag in Constants and the database, dismisses
 * the sheet and finishes the host activity.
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
import com.design.space.sublimation.databinding.LayoutViewAllPackagesDialogBinding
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

class ViewAllPackagesDialog : BottomSheetDialogFragment() {

    lateinit var binding: LayoutViewAllPackagesDialogBinding
    /**
     * Rows shown in the list; the index identifies the package, so rows must not be reordered or
     * removed.
     */
    var premiumPackageList: ArrayList<PremiumPackageModel> = ArrayList()
    /**
     * Store details kept from the price callback so the click handler can look products up by id;
     * empty until that callback runs.
     */
    private var premiumArrayList: List<ProductDetails> = ArrayList()

    lateinit var premiumPackageAdapter: PremiumPackageAbAdapter

    // Shows the sheet fully expanded over a transparent background
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // The safe cast yields null if the container is missing or not a FrameLayout, and
                // then the sheet keeps its default look.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Opens the sheet at full height instead of the collapsed peek height.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = LayoutViewAllPackagesDialogBinding.inflate(LayoutInflater.from(context), container, false)


        // Placeholder rows; a product missing from the callback keeps these values on screen.
        premiumPackageList.add(PremiumPackageModel("$1.99", false, "Basic", "", "Monthly"))
        premiumPackageList.add(PremiumPackageModel("$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"))
        premiumPackageList.add(PremiumPackageModel("$10.99", false, "50%\nOFF", "", "Lifetime"))


        binding.premiumPackagesRecycler.apply {
            // The adapter passes the newly selected position to this lambda.
            premiumPackageAdapter = PremiumPackageAbAdapter(premiumPackageList) {
                updateBuyButton(it)
            }
            adapter = premiumPackageAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        // Stays disabled until store prices arrive, so a purchase cannot start against the
        // placeholder rows.
        binding.acPremiumContinueBtn.isEnabled = false

        if (isAdded && context != null) {
            PlayPurchases.shared.initializeClass(requireContext()) { datePrices ->
                if (context == null)
                    return@initializeClass

                premiumArrayList = ArrayList(datePrices)

                datePrices.find { it.productId == Constants.MONTHLY_SUB_ID }?.also {
                    // Reads the first subscription offer's phase; packagePriceInDigits uses
                    // whole-unit division of micros, e.g. 8,990,000 micros gives 8 and drops the
                    // fraction.
                    premiumPackageList[0].price = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                    premiumPackageList[0].packageSpan = resources.getString(R.string.monthly)
                    premiumPackageList[0].packagePriceInDigits = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceAmountMicros.div(1000000)
                    premiumPackageList[0].priceCurrencyCode = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceCurrencyCode
                }
                datePrices.find { it.productId == Constants.YEARLY_SUB_ID }?.also {
                    premiumPackageList[1].price = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                    premiumPackageList[1].packageSpan = resources.getString(R.string.yearly)
                    premiumPackageList[1].packagePriceInDigits = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceAmountMicros.div(1000000)
                    premiumPackageList[1].priceCurrencyCode = it.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceCurrencyCode
                }
                datePrices.find { it.productId == Constants.ONETIME_ID }?.also {
                    // The one-time product has no subscription offers, so its price comes from
                    // oneTimePurchaseOfferDetails.
                    premiumPackageList[2].price = it.oneTimePurchaseOfferDetails!!.formattedPrice
                    premiumPackageList[2].packageSpan = resources.getString(R.string.lifetime)
                    premiumPackageList[2].packagePriceInDigits =
                        it.oneTimePurchaseOfferDetails!!.priceAmountMicros.div(
                            1000000
                        )
                    premiumPackageList[2].priceCurrencyCode = it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                }
                // Posts the UI refresh to the main thread. updateBuyButton is re-run so the yearly
                // trial text picks up the store price.
                activity?.runOnUiThread {
                    binding.acPremiumContinueBtn.isEnabled = true
                    updateBuyButton(premiumPackageAdapter.currentlySelectedPosition)
                    premiumPackageAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.acPremiumContinueBtn.setOnClickListener {
            var productDetails: ProductDetails? = null
            // Maps the selected row to its product id; if that product was not returned, the click
            // returns without purchasing.
            when (premiumPackageAdapter.currentlySelectedPosition) {
                0 -> {
                    productDetails = premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID } ?: return@setOnClickListener
                }
                1 -> {
                    productDetails = premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID } ?: return@setOnClickListener
                }
                2 -> {
                    productDetails = premiumArrayList.find { it.productId == Constants.ONETIME_ID } ?: return@setOnClickListener
                }
            }
            // Stays null for any position outside 0 to 2, and no purchase starts.
            if (productDetails != null)
                // The billing flow is launched with the host activity, so context is cast to
                // Activity.
                PlayPurchases.shared.purchasePackageNow(productDetails, context as Activity) { successful, message ->
                    if (context == null)
                        return@purchasePackageNow
                    if (successful) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        // Updates the in-memory flag at once, while the database write below runs
                        // in the background.
                        Constants.isPremiumUser = true

                        // Persists the premium preference off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(requireContext()).daoPref().updatePrefData(true)
                        }
                        dismiss()
                        // After the sheet is dismissed, the host screen is closed too; exceptions
                        // from finishing are ignored.
                        try {
                            (context as? Activity)?.finish()
                        } catch (_: Exception) {
                        }
                    } else
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
        }
        return binding.root
    }

    /**
     * Takes the adapter position. Only position 1 shows the detail line, whose price is read from
     * the yearly row, so it reflects the store price once loaded.
     */
    private fun updateBuyButton(it: Int) {
        binding.premiumBtnDetailText.visibility = if (it == 1) View.VISIBLE else View.GONE
        when (it) {
            0 -> {
                binding.premiumBtnText.text = "Subscribe"
            }
            1 -> {
                binding.premiumBtnText.text = "Try 3 days free trial"
                binding.premiumBtnDetailText.text = "Then ${premiumPackageList[it].price} / Year After Trial"
            }
            else -> {
                // Any position other than 0 or 1, including the lifetime row, shows this label.
                binding.premiumBtnText.text = "Purchase"
            }
        }
    }

}
