package com.design.space.sublimation.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The one row of pref_data (the table MIGRATION_1_2 creates): whether the user is premium. */
@Entity(tableName = "pref_data")
data class PrefDataModel(
    @PrimaryKey val id: Int?,
    val isPremium: Boolean,
)
