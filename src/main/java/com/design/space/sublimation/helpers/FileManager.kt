/*
 * Keeps fonts, templates, stickers, neon JSON and tags as files under Properties.storagePath,
 * downloading each one from S3 with TransferUtility when it is missing and unpacking
 * password-protected zips with zip4j. Every fetch method takes the same path: it creates the
 * target directory, checks for a cached file, then checks the network and
 * AWSClient.shared.s3Client, downloads into the cached path, extracts, and reports through
 * StorageFileListener. The local file's existence is the only cache state, so a completed download
 * is found on the next call. Each archive is unpacked beside itself into a folder named after it
 * without ".zip".
 */
package com.design.space.sublimation.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.isNetworkAvailable
import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.TemplateModel

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lingala.zip4j.ZipFile

/**
 * Holds no fields of its own. Every decision comes from files on disk and from AWSClient.shared,
 * so the instance used makes no difference to results.
 */
class FileManager {
    companion object{
        /**
         * Callers reach the methods through this one instance, which the companion creates when
         * the class is first used.
         */
        val shared = FileManager()
    }

    //Font file operation
    fun fetchFontFile(model : FontInfo,listener : StorageFileListener,context: Context){
        // Fonts are grouped by category, so category Script gives storagePath/NewFonts/Script.
        // mkdirs also creates any missing parents, such as NewFonts itself.
        val directory = File(Properties.storagePath+"/NewFonts/${model.categoryname}")
        if (!directory.exists()){
            directory.mkdirs()
        }
        // The archive path is both the cache key and the download target. Extraction of this file
        // yields a sibling folder named fontname.
        val zipFile = File(directory, model.fontname.append(".zip"))
        // The presence of the zip file is the cache key. A cached archive is extracted again on
        // every call, and this path reports what extraction returns.
        if (zipFile.exists() && !zipFile.isDirectory){
            // Extraction runs on the IO dispatcher and the result is posted with a child launch on
            // Main, so the listener runs on the main thread after this method returns.
            CoroutineScope(Dispatchers.IO).launch {
                val extracted = extractFile(zipFile)
                launch(Dispatchers.Main){
                    listener.onCompletion(extracted)
                }
            }
        }else{

            //Proceed download
            if (context.isNetworkAvailable()){
                // The client is read on each call, so a client that becomes available later is
                // used on the next call.
                val s3Client = AWSClient.shared.s3Client
                // With no S3 client the method reports completion as false and returns.
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // The remote key mirrors the local layout under Fonts/<categoryname>/Source/, and
                // the bytes are written straight into zipFile.
                transferUtility.download("example-bucket","SublimationMaker/Fonts/${model.categoryname}/Source/${model.fontname.append(".zip")}",zipFile)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            // Only COMPLETED and FAILED reach the listener, and other states are
                            // ignored. On this path extraction runs inside the transfer callback,
                            // not on the IO dispatcher.
                            if (state == TransferState.COMPLETED){
                                //Extract zip
                               val extracted = extractFile(zipFile)

                                //File downloaded and extracted
                                listener.onCompletion(extracted)
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            // For example, 512 of 2048 bytes gives 25.0, which is sent as 25. When
                            // both counts are 0 the result is NaN, roundToLong throws, and the
                            // catch sends 0 instead.
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        // The exception is dropped, and the caller only sees false through
                        // onCompletion.
                        override fun onError(id: Int, ex: java.lang.Exception?) {
                            listener.onCompletion(false)
                        }

                    })
            }else{
                // The offline case is the only one that uses onError, here with fixed English text
                // instead of string resources.
                listener.onError("Network Error","Please check your internet connection, and try again.")
            }
        }
    }

    /**
     * Opens the archive with the fixed password and extracts it next to itself into a folder named
     * after the archive minus ".zip". It returns true only when extractAll returns without
     * throwing, and any exception yields false.
     */
    private fun extractModelFile(file: File): Boolean {
        val password = "ZIP_PASSWORD_PLACEHOLDER".toCharArray()
        val zipFile = ZipFile(file, password)
        var extracted = false
        try {
            val directoryPath = file.absolutePath.replace(".zip", "")
            zipFile.extractAll(directoryPath)
            extracted = true
        } catch (e: Exception) {
        }
        return extracted
    }

    //Check fonts exists or download
    fun checkIfFontsExistsOrDownload(listener : StorageFileListener,context: Context){
        // The root storage folder is created so fonts.zip can be written or checked directly
        // inside it.
        val directory = File(Properties.storagePath)
        if (!directory.exists()){
            directory.mkdirs()
        }
        val zipFile = File(directory, "fonts.zip")
        // A zip without the fonts folder is unpacked again, and no zip while online is downloaded
        // and unpacked; either way the callback reports whether the fonts folder is there.
        if (zipFile.exists() && !zipFile.isDirectory){
            CoroutineScope(Dispatchers.IO).launch {
                val fontsDir = File(Properties.storagePath+"/fonts")
                // fonts.zip extracts to storagePath/fonts, the folder tested here. When that
                // folder already exists, the short-circuit skips extraction and reports true.
                val extracted = (fontsDir.exists() && fontsDir.isDirectory) || extractFile(zipFile)
                launch(Dispatchers.Main){
                    listener.onCompletion(extracted)
                }
            }
        }else{

            // Offline with no cached zip, the user gets localized text through onError and
            // onCompletion is not called.
            if (!context.isNetworkAvailable()){
              listener.onError(context.resources.getString(R.string.network_error),context.resources.getString(R.string.please_check_your_internet_connection_and_try_again))

            }else{
                // With no S3 client the result is false, reported synchronously before any
                // download starts.
                val s3Client = AWSClient.shared.s3Client
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // The whole font set comes as a single archive at a fixed key, so its progress
                // covers all fonts at once.
                transferUtility.download("example-bucket","SublimationMaker/Fonts/fonts.zip",zipFile)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            // Unlike the cached branch, this path extracts even when the fonts
                            // folder already exists.
                            if (state == TransferState.COMPLETED){
                                //Extract zip into the fonts folder
                                listener.onCompletion(extractFile(zipFile))
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            // This uses the same percentage rule as the other downloads, and 0 is
                            // reported when the division is NaN.
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        // Transfer errors give false, with no message for the user.
                        override fun onError(id: Int, ex: java.lang.Exception?) {
                            listener.onCompletion(false)
                        }

                    })
            }
        }
    }

    /**
     * Tags come from the app's bundled assets, not the network. Once storagePath/tags is a
     * directory, true is reported synchronously on the caller's thread and nothing is copied.
     */
    fun copyTagsFileToStorage(ctx : Context,listener : TagsExtractionListener){
        // This ensures the storage root exists before tags.zip is written into it.
        createRootDirectory()
        val tagsDirectory = File(Properties.storagePath,"tags")
        if (tagsDirectory.exists() && tagsDirectory.isDirectory){
            listener.onCompletion(true)
        }else{
            CoroutineScope(Dispatchers.IO).launch {
                // tags.zip extracts to storagePath/tags, the folder checked above, so one
                // successful run makes later calls return early.
                val file = File(Properties.storagePath,"tags.zip")
                // If the asset cannot be opened, the listener is never called.
                runCatching {
                    // use closes the asset stream whether the copy succeeds or throws.
                    ctx.assets.open("tags.zip").use { input ->
                        // Copy or extraction failures report false
                        try {
                            file.outputStream().use { output ->
                                input.copyTo(output,1024)
                            }
                            // Extraction runs after the output stream has closed, so zip4j reads
                            // the fully written file.
                            val extraction = extractFile(file)
                            launch(Dispatchers.Main){
                                listener.onCompletion(extraction)
                            }
                        } catch (e: Exception) {
                            launch(Dispatchers.Main){
                                listener.onCompletion(false)
                            }
                        }
                    }
                }
            }
        }
    }

    //Templates operations
    fun fetchTemplateForOtherCategories(model : CategoryTemplatedModel,superCategory : String,listener: StorageFileListener,context: Context){
        // The layout nests the super category, so super Frames and category Kids give
        // storagePath/Frames/Kids. fetchTemplateForWatercolorStickers builds the same folder.
        val dir = File(Properties.storagePath+"/$superCategory/${model.categoryName}")
        if (!dir.exists()){
            dir.mkdirs()
        }
        val file = File(dir,model.fileName.append(".zip"))
        // A cached archive is extracted again on every call, and the listener receives that result
        // on Main.
        if (file.exists() && !file.isDirectory){
            CoroutineScope(Dispatchers.IO).launch {
                //File exists
               val s =  extractFile(file)
                launch(Dispatchers.Main){
                    listener.onCompletion(s)
                }
            }
        }else{
            //Proceed download
            if (context.isNetworkAvailable()){
                val s3Client = AWSClient.shared.s3Client
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // The remote key has the same super and category segments as the local folder,
                // plus a Source segment.
                transferUtility.download("example-bucket","SublimationMaker/${superCategory}/${model.categoryName}/Source/${model.fileName.append(".zip")}",file)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            if (state == TransferState.COMPLETED){

                                // As in the font download, the extraction result is passed on, so
                                // a corrupt archive reports false.
                                val extraction = extractFile(file)
                                //File downloaded and extracted
                                listener.onCompletion(extraction)
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        // The error is logged before false is reported, and the listener gets no
                        // details.
                        override fun onError(id: Int, ex: java.lang.Exception) {
                            Log.v("zipFileCheck__","Error: "+ex)


                            listener.onCompletion(false)
                        }

                    })
            }else{
                // Offline without a cached file, onError is called and onCompletion is not.
                listener.onError("Network Error","Please check your internet connection and try again")
            }
        }
    }


    //Watercolor sticker handling
    fun fetchTemplateForWatercolorStickers(model : CategoryTemplatedModel, superCategory : String, listener: StorageFileListener, context: Context){
        // This is the same folder scheme as fetchTemplateForOtherCategories, so stickers and zip
        // templates of one category share a directory.
        val dir = File(Properties.storagePath+"/$superCategory/${model.categoryName}")
        if (!dir.exists()){
            dir.mkdirs()
        }
        // Stickers are stored as plain PNG files, so nothing is extracted and existence alone
        // means ready.
        val file = File(dir,model.fileName.append(".png"))
        if (file.exists() && !file.isDirectory){
            // The coroutine does no IO work. It only posts true to Main, so the listener runs on
            // the main thread after this method returns.
            CoroutineScope(Dispatchers.IO).launch {

                launch(Dispatchers.Main){
                    listener.onCompletion(true)
                }
            }
        }else{
            //Proceed download
            if (context.isNetworkAvailable()){
                val s3Client = AWSClient.shared.s3Client
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // Unlike the zip templates, the key has no Source segment and points straight at
                // the PNG.
                transferUtility.download("example-bucket","SublimationMaker/${superCategory}/${model.categoryName}/${model.fileName.append(".png")}",file)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            // COMPLETED reports true without checking that the file decodes as an
                            // image.
                            if (state == TransferState.COMPLETED){

                                //File downloaded
                                listener.onCompletion(true)
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        override fun onError(id: Int, ex: java.lang.Exception) {
                            Log.v("zipFileCheck__","Error: "+ex)

                            listener.onCompletion(false)
                        }

                    })
            }else{
                listener.onError("Network Error","Please check your internet connection and try again")
            }
        }
    }


    //Neon Files
    fun fetchNeonTemplate(index : Int,context: Context,listener: StorageFileListener){
        // Neon files are kept flat in one folder and are named only by their index.
        val dir = File(Properties.storagePath+"/NeonFonts")
        if (!dir.exists()){
            dir.mkdirs()
        }
        val file = File(dir,"$index.json")
        // A cached file is reported synchronously on the caller's thread, unlike the
        // coroutine-based cache hits elsewhere.
        if (file.exists() && !file.isDirectory){
            //File is downloaded
            listener.onCompletion(true)
        }else{
            //Proceed download
            if (context.isNetworkAvailable()){
                val s3Client = AWSClient.shared.s3Client
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // The JSON is saved as downloaded, and nothing checks its content.
                transferUtility.download("example-bucket","SublimationMaker/NeonFonts/Source/${index}.json",file)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            if (state == TransferState.COMPLETED){

                                //File downloaded
                                listener.onCompletion(true)
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        override fun onError(id: Int, ex: java.lang.Exception?) {
                            listener.onCompletion(false)
                        }

                    })
            }else{
                // This uses the same localized offline message as checkIfFontsExistsOrDownload.
                listener.onError(context.resources.getString(R.string.network_error),context.resources.getString(R.string.please_check_your_internet_connection_and_try_again))

            }
        }
    }


    //Basic operations
    fun fetchTemplate(model : CategoryTemplatedModel,listener: StorageFileListener,context: Context,parentCategoryName : String = "Sublimations"){
        // The local folder omits parentCategoryName while the remote key includes it. The cache
        // check therefore matches on category and file name only, whatever parent was requested.
        val dir = File(Properties.storagePath+"/${model.categoryName}")
        if (!dir.exists()){
            dir.mkdirs()
        }
        val file = File(dir,model.fileName.append(".zip"))
        // A cached archive is extracted again on every call, off the main thread, with the result
        // posted on Main.
        if (file.exists() && !file.isDirectory){
            CoroutineScope(Dispatchers.IO).launch {
                //File exists
                val s =  extractFile(file)
                launch(Dispatchers.Main){
                    listener.onCompletion(s)
                }
            }
        }else{
            //Proceed download
            if (context.isNetworkAvailable()){
                val s3Client = AWSClient.shared.s3Client
                if (s3Client == null){
                    listener.onCompletion(false)
                    return
                }
                //Start download
                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()
                // With the default parent, the key becomes
                // Sublimations/<categoryName>/Source/<fileName>.zip.
                transferUtility.download("example-bucket","SublimationMaker/${parentCategoryName}/${model.categoryName}/Source/${model.fileName.append(".zip")}",file)
                    .setTransferListener(object : TransferListener{
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            if (state == TransferState.COMPLETED){
                                // A corrupt or wrong-password archive is reported as false even
                                // though the download completed.
                                val s =  extractFile(file)
                                //File downloaded and extracted
                                listener.onCompletion(s)
                            }else if (state == TransferState.FAILED){
                                listener.onCompletion(false)
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            val perc = (bytesCurrent.toDouble() * 100) / bytesTotal.toDouble()
                            try {
                                listener.onProgress(perc.roundToLong())
                            }catch (e : Exception){
                                listener.onProgress(0)
                            }

                        }

                        override fun onError(id: Int, ex: java.lang.Exception?) {
                            listener.onCompletion(false)
                        }

                    })
            }else{
                listener.onError(context.resources.getString(R.string.network_error),context.resources.getString(R.string.please_check_your_internet_connection_and_try_again))
            }
        }
    }

    /**
     * This is the extraction used by every zip path. It returns true only when extractAll returns
     * without throwing, and any exception, including a wrong password or a damaged archive, yields
     * false.
     */
    private fun extractFile(file: File): Boolean {
        val password = "ZIP_PASSWORD_PLACEHOLDER".toCharArray()
        val zipFile = ZipFile(file, password)
        var extracted = false
        try {

            // Every ".zip" in the absolute path is removed, so storagePath/Frames/Kids/card1.zip
            // unpacks into storagePath/Frames/Kids/card1.
            val directoryPath = file.absolutePath.replace(".zip", "")
            zipFile.extractAll(directoryPath)
            extracted = true
        } catch (e: Exception) {
        }
        return extracted
    }

    //Common functions
    fun readJsonFile(file: File): String {
        // readJsonFile reads line by line and ends each line with a newline. Input "a\nb" gives
        // "a\nb\n", CRLF endings become "\n", and an empty file gives an empty string.
        val reader = BufferedReader(FileReader(file))
        val builder = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            builder.append(line).append("\n")
            line = reader.readLine()
        }
        reader.close()
        return builder.toString()
    }



    /**
     * Other methods call this before writing at the root, and mkdirs creates any missing parent
     * folders as well.
     */
    fun createRootDirectory(){
        val dir = File(Properties.storagePath)
        if (!dir.exists()){
            dir.mkdirs()
        }
    }

    /**
     * Children are deleted recursively, then this directory itself. A non-directory argument is
     * left untouched.
     */
    fun deleteDirectory(file: File) {
        if (file.isDirectory) {
            // list returns null when the directory cannot be read. The loop is then skipped and
            // only the final delete is tried.
            val children = file.list()
            if (children != null) {
                for (index in 0 until children.size) {
                    val child = File(file, children[index])
                    // deleteRecursively removes a child folder with everything inside it, or a
                    // single file.
                    child.deleteRecursively()
                }
            }
            // File.delete removes a directory only when it is empty, and its boolean result is
            // ignored here.
            file.delete()
        }
    }



    //Listeners
    interface StorageFileListener{
        /**
         * true means the file is ready to use. For zip templates and fonts it also means
         * extraction succeeded.
         */
        fun onCompletion(state : Boolean)
        /**
         * This class calls onError only when the network is unavailable and no cached file exists.
         */
        fun onError(title: String, message: String)
        /**
         * The value is the rounded percent of bytes transferred, or 0 when it cannot be computed.
         */
        fun onProgress(percentage: Long)
    }

    /**
     * Only copyTagsFileToStorage uses this, and it reports only whether the tags were copied and
     * extracted.
     */
    interface TagsExtractionListener{
        fun onCompletion(state : Boolean)
    }

    /**
     * IOException can come from opening the asset, which happens outside the parse try block.
     */
    @Throws(IOException::class)
    fun verifyTemplateJson(context: Context) {
        // use closes the reader after the text is read or when the method returns early.
        context.assets.open("test.json").bufferedReader().use {
            val text = it.readText()
            // A parse failure prints its stack trace and returns without printing the model.
            val json = try {
                TemplateModel.fromJson(text.trimIndent())
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // On success the parsed model is printed with println.
            println(json)
        }
    }

    /**
     * downloadImage has no network check and no cache. completion is called only after a
     * successful download that decodes to a bitmap.
     */
    fun downloadImage(context: Context,path : String,completion: (Bitmap) -> Unit){
        // Exceptions from building the client or creating the temp file are caught and dropped,
        // and completion is not called.
        try {
            //Start download
            val s3Client = AWSClient.shared.s3Client
            // With no S3 client the method returns silently, and completion is never called.
            if (s3Client == null){

                return
            }
            val transferUtility = TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(s3Client)
                .build()
            // A new temp file is created for each call, and this method never deletes it.
            val file = File.createTempFile("image","png")
            // path is relative to the SublimationMaker prefix in the bucket.
            transferUtility.download("example-bucket","SublimationMaker/$path",file).setTransferListener(object : TransferListener{
                override fun onStateChanged(id: Int, state: TransferState?) {
                    if (state == TransferState.COMPLETED){
                        // decodeFile returns null when the file is not a decodable image, and in
                        // that case completion is skipped.
                        val bmp = BitmapFactory.decodeFile(file.absolutePath)
                        if (bmp != null){
                            completion(bmp)
                        }
                    }
                }

                // Progress is not reported for image downloads.
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                }

                // Errors are ignored, so a failed image download is never reported to the caller.
                override fun onError(id: Int, ex: java.lang.Exception?) {

                }

            })


        }catch (e : Exception){
        }
    }

    fun downloadImageWithGlide(context: Context,path : String,completion: (Bitmap) -> Unit){
    }
}
