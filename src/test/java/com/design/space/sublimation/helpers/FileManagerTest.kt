package com.design.space.sublimation.helpers

import android.os.Looper
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.TemplateModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    /**
     * A Sublimations template comes down from the S3 replacement through the AWS SDK and is
     * unpacked where the editor reads it (storagePath/<category>/<n>/<n>.json).
     */
    @Test
    fun fetchTemplateDownloadsAndUnpacksTheTemplate() {
        val context = RuntimeEnvironment.getApplication()
        AWSClient.shared.initClient(context)
        val completed = awaitCompletion { FileManager.shared.fetchTemplate(CategoryTemplatedModel("Birthday", "2"), it, context) }

        assertEquals(true, completed)
        val json = FileManager.shared.readJsonFile(File(Properties.storagePath, "Birthday/2/2.json"))
        assertEquals(2, TemplateModel.fromJson(json).document.objects.view.subviews.imageView.size)
    }

    /**
     * With no fonts archive on disk the archive is downloaded and unpacked into the fonts folder;
     * with the archive but no folder it is unpacked again. Both report completion.
     */
    @Test
    fun checkIfFontsExistsOrDownloadDownloadsOrUnpacksTheFonts() {
        val context = RuntimeEnvironment.getApplication()
        AWSClient.shared.initClient(context)
        val fontsDir = File(Properties.storagePath, "fonts")
        for (step in listOf("download", "unpack")) {
            fontsDir.deleteRecursively()
            val completed = awaitCompletion { FileManager.shared.checkIfFontsExistsOrDownload(it, context) }
            assertEquals(step, true, completed)
            assertEquals(step, true, File(fontsDir, "DejaVuSansMono/DejaVuSansMono.ttf").isFile)
        }
    }

    /** Starts a fetch with a listener and waits up to 10 s for its result: null if none came, false on an error. */
    private fun awaitCompletion(start: (FileManager.StorageFileListener) -> Unit): Boolean? {
        var completed: Boolean? = null
        start(object : FileManager.StorageFileListener {
            override fun onCompletion(state: Boolean) {
                completed = state
            }

            override fun onError(title: String, message: String) {
                completed = false
            }

            override fun onProgress(percentage: Long) {}
        })
        val end = System.currentTimeMillis() + 10_000
        while (completed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return completed
    }
}
