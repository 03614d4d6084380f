package com.design.space.sublimation.ui.Premium.data

import com.design.space.sublimation.helpers.FirebaseListLiveData
import com.design.space.sublimation.ui.Premium.model.PremiumSliderModel
import com.google.firebase.database.Query

/** The premium screen's slides, in "index" order. */
class PremiumSliderLiveData(query: Query) : FirebaseListLiveData<PremiumSliderModel>(query, PremiumSliderModel::class.java)
