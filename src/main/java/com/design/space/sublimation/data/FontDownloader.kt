/*
 * Downloads font zip archives, or copies the bundled one from assets, and unpacks them into the
 * fonts folder under the app's storage path. extractFontsFromAssets does the asset copy and
 * extraction on an IO coroutine and reports success through its callback. downloadFonts stores the
 * list and listener in instance fields, then startDownloading walks that list by index. Each
 * missing font is fetched from S3 with TransferUtility, extracted, and only then is the next index
 * started. The fields are read by every step of that chain, so they hold whatever the latest
 * downloadFonts call set.
 */
package com.design.space.sublimation.data

import android.content.Context
import android.util.Log

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lingala.zip4j.ZipFile

class FontDownloader {

    /**
     * Receives a percent value for each file's progress and one onCompletion(true) once the index
     * passes the end of the list.
     */
    private var fontsListener: FileManager.StorageFileListener? = null
    /**
     * Working copy of the fonts for the current pass, filled from the caller's list through the
     * update extension.
     */
    private val fonts: MutableList<Font> = mutableListOf()

    // Copies the bundled fonts archive from assets and extracts it
    fun extractFontsFromAssets(context: Context, completion: (Boolean) -> Unit) {

        // The completion callback is invoked from this background coroutine, not from the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {

            // Makes sure the storage root exists before extraction writes beneath it.
            FileManager.shared.createRootDirectory()
            runCatching {

                // copy zipFile from assets
                val file = File.createTempFile("fonts", ".zip")
                context.assets.open("fonts.zip").use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output, bufferSize = 1024)
                    }
                }

                // now extract zip file
                val extracted = extractFontFile(file)
                // The temp copy is removed whether extraction succeeded or not.
                file.delete()
                completion(extracted)
            }.onFailure { completion(false) }
        }
    }

    /**
     * Returns at once, while results arrive later through the listener.
     */
    fun downloadFonts(context: Context,
                      list: List<Font>,
                      listener: FileManager.StorageFileListener? = null) {

        this.fonts.update(list)
        fontsListener = listener

        // call download file
        startDownloading(context, 0)
    }

    /**
     * Every outcome advances to index + 1: an existing font, no S3 client, a transfer error, a
     * thrown exception or a finished extraction. A bad font therefore never halts the pass. For
     * example, with three fonts where the second exists, index 0 downloads, its callback starts 1,
     * which skips to 2, and 3 fires onCompletion.
     */
    private fun startDownloading(context: Context, index: Int) {

        if (index < fonts.size) {

            val font = fonts[index]
            Log.v("Downloading", font.fontFamily)

            // check if already exists
            if (font.exists) {
                // Skipped fonts advance synchronously, without waiting on any callback.
                startDownloading(context, index + 1)
                return
            }

            try {

                // create a temp file to create the zip file
                val file = File.createTempFile("file", ".zip")
                // transfer observer
                AWSClient.shared.s3Client?.let { client ->

                    TransferUtility.builder()
                        .context(context)
                        .awsConfiguration(AWSMobileClient.getInstance().configuration)
                        .s3Client(client)
                        .build()
                        .download(
                            "example-sdk-bucket",
                            "SublimationMaker/Fonts/LabelFonts/${font.fontFamily}.zip",
                            file
                        ).setTransferListener(object : TransferListener {

                        override fun onStateChanged(id: Int, state: TransferState?) {

                            // Extraction starts only when the state is COMPLETED, and other states
                            // are ignored here.
                            if (state == TransferState.COMPLETED) {

                                runCatching {

                                    CoroutineScope(Dispatchers.IO).launch {
                                        // Extraction runs in the background. The next download
                                        // starts once it has finished.
                                        extractFontFile(file)
                                        file.delete()
                                        // The next step runs on the main thread after extraction
                                        // and cleanup finish, so only one file is handled at a
                                        // time.
                                        withContext(Dispatchers.Main) {
                                            startDownloading(context, index + 1)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onProgressChanged(id: Int,
                                                       bytesCurrent: Long,
                                                       bytesTotal: Long) {

                            // download ratio
                            if (bytesTotal > 0) {
                                // This is the percent of the current file only. For example, 512
                                // of 2048 bytes gives 25, and the guard above skips sizes that are
                                // still unknown or zero.
                                val ratio = (bytesCurrent.toDouble() * 100 / bytesTotal).toLong()
                                fontsListener?.onProgress(ratio)
                            }
                        }

                        override fun onError(id: Int, ex: java.lang.Exception?) {
                            file.delete()
                            startDownloading(context, index + 1)
                        }
                    })
                } ?: run {
                    // With no S3 client, the font is treated as done and the pass moves on.
                    file.delete()
                    startDownloading(context, index + 1)
                }
            }
            catch (exp: Exception) {
                // If creating the temp file or setting up the transfer throws, that font is
                // skipped.
                startDownloading(context, index + 1)
            }
        }
        else {
            // every font has been handled
            fontsListener?.onCompletion(true)
        }
    }

    /**
     * Opens the archive with a fixed password and extracts every entry into storagePath +
     * "/fonts". It returns true only if extractAll threw nothing.
     */
    internal fun extractFontFile(file: File): Boolean {
        val zipFile = ZipFile(file, "ZIP_PASSWORD_PLACEHOLDER".toCharArray())
        return runCatching {
            zipFile.extractAll(Properties.storagePath.plus("/fonts"))
        }.isSuccess
    }
}
