package com.design.space.sublimation.ui.templates.data

import com.design.space.sublimation.helpers.FirebaseListLiveData
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.firebase.database.Query

/** The categories of one content type (Sublimations, Labels, …), in "index" order. */
class TemplatesLiveData(query: Query) : FirebaseListLiveData<CategoryModel>(query, CategoryModel::class.java)
