package com.design.space.sublimation.ui.Premium.presentation

import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel

/**
 * The package list of the "view all packages" sheets: the same selectable rows as [PackagesAdapter].
 */
class PremiumPackageAbAdapter(list: ArrayList<PremiumPackageModel>, onClick: (Int) -> Unit) :
    PackagesAdapter(list, onClick)
