/*
 * Room DAO for draft_template rows, read either as observable LiveData or as a one-off list, each
 * ordered by newest modified first.
 */
package com.design.space.sublimation.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.design.space.sublimation.ui.draft.model.DraftModel

@Dao
interface DraftsDao {

    /**
     * Room re-emits this LiveData whenever draft_template changes.
     */
    @Query("select * from draft_template ORDER BY modified DESC")
    fun getAll(): LiveData<MutableList<DraftModel>>

    /**
     * A row with the same primary key is replaced; the return value is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DraftModel?): Long

    /**
     * Returns how many rows matched and were updated.
     */
    @Update
    fun update(data: DraftModel?): Int

    @Delete
    fun delete(data: DraftModel?)

    @Query("DELETE FROM draft_template")
    fun deleteAll(): Int

    /**
     * The same rows as getAll, read once.
     */
    @Query("select * from draft_template ORDER BY modified DESC")
    fun getSaved(): List<DraftModel>

}
