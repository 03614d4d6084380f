/*
 * Exercises the Room database behind drafts and the premium flag: drafts are written through
 * DraftSaver on a worker thread, read back through DraftViewModel's LiveData on the main looper,
 * and deleted through the view model. io runs blocking database calls off the test thread and
 * rethrows their errors; idle pumps the looper until a condition holds or 5 s pass. close drops
 * the singleton so each test gets its own database.
 */
package com.design.space.sublimation.data.room

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.draft.vm.DraftViewModel
import com.design.space.sublimation.ui.editing.DraftSaver
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftsRoomTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        db.close()
        AppDatabase.destroyInstance()
    }

    /**
     * A draft with a single background image sticker; file becomes the category file name and
     * modified the sort key, so drafts with 100 and 200 are listed as "2" then "1".
     */
    private fun draft(file: String, modified: Long) = DraftModel().apply {
        category = CategoryTemplatedModel("Birthday", file)
        size = CGSize(1000.0, 500.0)
        this.modified = modified
        stickers.add(ImageModel().apply {
            rect = CGRect(1.0, 2.0, 3.0, 4.0); imagePath = "/Birthday/$file/1.png"; viewType = ImageType.BACKGROUND
        })
    }

    @Test
    fun draftsAreSavedListedNewestFirstAndDeleted() {
        io { DraftSaver(db, draft("1", 100)).save(); DraftSaver(db, draft("2", 200)).save() }
        val vm = DraftViewModel(db)
        var shown: List<DraftModel> = emptyList()
        // observeForever needs no lifecycle owner; its callback runs on the main looper, so shown
        // changes only while idle pumps it.
        vm.getAll().observeForever { shown = it }
        // If 5 s pass first, idle returns anyway and the asserts below report the failure.
        idle { shown.size == 2 }

        assertEquals(listOf("2", "1"), shown.map { it.category!!.fileName })
        val newest = shown[0]
        assertEquals(CGSize(1000.0, 500.0), newest.size)
        val sticker = newest.stickers.single() as ImageModel
        assertEquals(CGRect(1.0, 2.0, 3.0, 4.0), sticker.rect)
        assertEquals(ImageType.BACKGROUND, sticker.viewType)

        // saving again under the same id replaces the draft
        io { DraftSaver(db, draft("2", 300).apply { id = newest.id }).save() }
        // The replacing save has already been committed, so once this delete lands the list must
        // hold only draft "2", now with modified 300.
        vm.deleteDraft(shown.first { it.category!!.fileName == "1" })
        idle { shown.size == 1 && shown[0].modified == 300L }
        assertEquals(newest.id, shown.single().id)
    }

    @Test
    fun premiumFlagIsStoredInOneRow() {
        val dao = db.daoPref()
        // The table starts with no row; the two updates then leave one row holding the last value,
        // false.
        io { assertNull(dao.prefDataModel); dao.updatePrefData(true); dao.updatePrefData(false) }
        io { assertEquals(false, dao.prefDataModel!!.isPremium) }
    }

    /** Room refuses the main thread, which the test runs on; the app writes from Dispatchers.IO. */
    private fun io(block: () -> Unit) {
        var error: Throwable? = null
        // join makes the call synchronous, and the error is carried out of the thread so the test
        // fails rather than the worker dying unseen.
        thread { try { block() } catch (e: Throwable) { error = e } }.join()
        error?.let { throw it }
    }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }
}
