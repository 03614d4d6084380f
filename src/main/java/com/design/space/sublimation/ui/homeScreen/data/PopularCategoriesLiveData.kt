package com.design.space.sublimation.ui.homeScreen.data

import com.design.space.sublimation.helpers.FirebaseListLiveData
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.firebase.database.Query

/** The popular categories of the home screen (config/android/Popular). */
class PopularCategoriesLiveData(query: Query) : FirebaseListLiveData<CategoryModel>(query, CategoryModel::class.java)
