package com.design.space.sublimation.data.room

import androidx.room.Dao
import androidx.room.Query

@Dao
interface PrefDataDao {

    /** null until the premium state was first stored (fresh install). */
    @get:Query("SELECT * FROM pref_data LIMIT 1")
    val prefDataModel: PrefDataModel?

    /** Stores the premium state in the single row, creating it the first time. */
    @Query("INSERT OR REPLACE INTO pref_data (id, isPremium) VALUES (1, :isPremium)")
    fun updatePrefData(isPremium: Boolean)
}
