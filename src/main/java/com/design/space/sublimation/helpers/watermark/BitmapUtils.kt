package com.design.space.sublimation.helpers.watermark

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.Properties
import java.io.File
import java.io.InputStream

/**
 * Bitmap files of the app: drafts and custom stickers under Properties.storagePath, designs in the
 * gallery (Pictures), plus the watermark put on designs of users who are not premium.
 */
class BitmapUtils private constructor() {

    companion object {
        val shared = BitmapUtils()
        /** Side of the colour and gradient backgrounds, as the 1000×1000 background canvas. */
        private const val BACKGROUND_SIZE = 1000
    }

    fun createTempFileFromInputStream(input: InputStream): File {
        val file = File.createTempFile("picked", ".tmp")
        file.outputStream().use { input.copyTo(it) }
        return file
    }

    /** Writes the bitmap as PNG (JPEG for a ".jpg" path), creating the folders. */
    fun saveBitmapToFile(path: String, bitmap: Bitmap) {
        val file = File(path)
        file.parentFile?.mkdirs()
        val format = if (path.endsWith(".jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        file.outputStream().use { bitmap.compress(format, 100, it) }
    }

    /** Saves a draft's thumbnail under Drafts and reports its file name there. */
    fun saveDraftBitmap(bitmap: Bitmap, completion: (Boolean, String) -> Unit) {
        val name = "${System.currentTimeMillis()}.png"
        val saved = runCatching { saveBitmapToFile("${Properties.storagePath}/Drafts/$name", bitmap) }.isSuccess
        completion(saved, name)
    }

    /** Saves an imported image under CustomStickers; returns its path relative to storagePath. */
    fun saveCustomStickerBitmap(bitmap: Bitmap): String {
        val path = "/CustomStickers/${System.currentTimeMillis()}.png"
        saveBitmapToFile(Properties.storagePath + path, bitmap)
        return path
    }

    /** Saves a design to the gallery as extension (".jpg" or ".png"); reports its content uri. */
    fun saveTemplateBitmap(bitmap: Bitmap, extension: String, completion: (Boolean, String) -> Unit) =
        saveToGallery(MyApplication.instance.contentResolver, bitmap, extension, completion)

    /** Puts the design in the gallery as PNG so that it can be shared; reports its content uri. */
    fun shareTemplateBitmap(resolver: ContentResolver, bitmap: Bitmap, completion: (Boolean, String) -> Unit) =
        saveToGallery(resolver, bitmap, ".png", completion)

    fun saveBgErasedImage(bitmap: Bitmap, completion: (Boolean, String) -> Unit) =
        saveToGallery(MyApplication.instance.contentResolver, bitmap, ".png", completion)

    private fun saveToGallery(
        resolver: ContentResolver, bitmap: Bitmap, extension: String, completion: (Boolean, String) -> Unit
    ) {
        val jpeg = extension.endsWith("jpg")
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}$extension")
            put(MediaStore.Images.Media.MIME_TYPE, if (jpeg) "image/jpeg" else "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
        val saved = uri != null && runCatching {
            resolver.openOutputStream(uri)!!.use {
                bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
            }
        }.getOrDefault(false)
        if (!saved && uri != null) runCatching { resolver.delete(uri, null, null) }
        completion(saved, if (saved) uri.toString() else "")
    }

    fun getTransparentBitmap(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    /** The layout drawn over a copy of the bitmap, at the bitmap's size. */
    fun getImageWaterMarkFromView(context: Context, bitmap: Bitmap, layout: Int): Bitmap? {
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, bitmap.width, bitmap.height)
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        view.draw(Canvas(result))
        return result
    }

    /**
     * The source with the watermark in its bottom right corner, scaled to a quarter of the
     * source's width.
     */
    fun overlayBitmapToPosition(source: Bitmap, watermark: Bitmap): Bitmap? {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val width = source.width / 4
        val height = width * watermark.height / watermark.width
        val margin = source.width / 40
        val right = source.width - margin
        val bottom = source.height - margin
        Canvas(result).drawBitmap(watermark, null, Rect(right - width, bottom - height, right, bottom), null)
        return result
    }

    fun createColorBitmap(color: Int): Bitmap =
        Bitmap.createBitmap(BACKGROUND_SIZE, BACKGROUND_SIZE, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** Draws the drawable over the whole of a background-sized bitmap. */
    fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(BACKGROUND_SIZE, BACKGROUND_SIZE, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, BACKGROUND_SIZE, BACKGROUND_SIZE)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
