package com.design.space.sublimation.ui.homeScreen.data

import com.design.space.sublimation.helpers.FirebaseListLiveData
import com.google.firebase.database.Query

/** The search tags offered on the home screen (config/android/SearchTags). */
class TagsLiveData(query: Query) : FirebaseListLiveData<String>(query, String::class.java)
