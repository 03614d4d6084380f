/*
 * Puts a bitmap into the sticker view's background, creating the background image view on first
 * use and replacing its image afterwards. The model's imagePath is updated along with the view.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.getBitmap
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.utils.MaskedDrawable

fun StickerView.updateBackgroundImage(bitmap: Bitmap, imagePath: String) {
    // The background image view is the child tagged 1212
    val backgroundImageView =
        this.children.find { it.tag == 1212 } as? AppCompatImageView
    // There is no tagged child yet, so this builds the background model and a view covering the
    // whole sticker view.
    if (backgroundImageView == null) {
        // A 1080x1920 view gives a rect of 1080x1920 at (0,0), so the layout params get zero
        // margins.
        val rect = CGRect(
            x = 0.0,
            y = 0.0,
            width = width.toDouble(),
            height = height.toDouble()
        )
        backgroundModel.apply {
            id = System.currentTimeMillis().toString()
            this.rect = rect
            viewType = ImageType.BACKGROUND
            layerIndex = 0
        }
        val params = generateLayoutParams(
            _width = rect.width.toInt(),
            _height = rect.height.toInt(),
            _marginStart = rect.x.toInt(),
            _marginTop = rect.y.toInt()
        )

        val backgroundView = AppCompatImageView(context).apply {
            // The 1212 tag lets later calls find and reuse this view instead of adding another
            // one.
            tag = 1212
            scaleType = ImageView.ScaleType.CENTER_CROP
            this.layoutParams = params
            setImageBitmap(bitmap)
        }
        // Index 0 puts it first among the children, so it draws beneath all of them.
        addView(backgroundView, 0)
        backgroundModel.imagePath = imagePath
    } else{
        //mask handlings
        if(backgroundModel.viewType == ImageType.MASKED_BACKGROUND){
            // The current image's alpha becomes the mask for the new bitmap. If either bitmap
            // conversion returns null, neither the view nor imagePath changes.
            backgroundImageView.drawable.getBitmap()?.let {
                val backgroundBitmap = bitmap
                val maskedDrawable = MaskedDrawable(
                    src = backgroundBitmap,
                    mask = it.extractAlpha(),
                )
                maskedDrawable.getBitmap()?.let { maskedBitmap ->
                    backgroundImageView.setImageBitmap(maskedBitmap)
                    backgroundModel.imagePath = imagePath
                }
            }
        }else{
            //just update the image
            backgroundImageView.setImageBitmap(bitmap)
            backgroundModel.imagePath = imagePath
        }
    }

}
