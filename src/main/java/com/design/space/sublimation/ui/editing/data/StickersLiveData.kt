package com.design.space.sublimation.ui.editing.data

import com.design.space.sublimation.helpers.FirebaseListLiveData
import com.design.space.sublimation.ui.editing.model.StickersModel
import com.google.firebase.database.Query

/** The sticker categories, in "index" order. */
class StickersLiveData(query: Query) : FirebaseListLiveData<StickersModel>(query, StickersModel::class.java)
