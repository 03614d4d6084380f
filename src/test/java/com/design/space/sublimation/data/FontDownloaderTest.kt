/*
 * Checks that FontDownloader fetches a template's missing font and reports completion only once
 * the unpacked files are on disk, by testing for a file inside the completion callback rather than
 * afterwards. AWSClient has to be initialised before the download starts. The main looper is
 * pumped for up to 10 s, so a download that never completes leaves onDisk null and fails the final
 * assert.
 */
package com.design.space.sublimation.data

import android.os.Looper
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontDownloaderTest {

    /**
     * A template's missing font comes down from the S3 replacement; completion is reported once
     * the whole archive is unpacked, so the editor that opens then finds the font.
     */
    @Test
    fun completionComesOnceTheFontIsOnDisk() {
        val context = RuntimeEnvironment.getApplication()
        AWSClient.shared.initClient(context)
        val font = Font(path = "fonts/DejaVuSansMono", regular = "DejaVuSansMono.ttf", fontFamily = "DejaVu Sans Mono")
        var onDisk: Boolean? = null
        FontDownloader().downloadFonts(context, listOf(font), object : FileManager.StorageFileListener {
            override fun onCompletion(state: Boolean) {
                // Tests for the bold variant although the model names only the regular file, so
                // the whole archive must already be unpacked when onCompletion fires.
                onDisk = File(Properties.storagePath, "fonts/DejaVuSansMono/DejaVuSansMono-Bold.ttf").isFile
            }

            override fun onError(title: String, message: String) {}

            override fun onProgress(percentage: Long) {}
        })
        val end = System.currentTimeMillis() + 10_000
        while (onDisk == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, onDisk)
    }
}
