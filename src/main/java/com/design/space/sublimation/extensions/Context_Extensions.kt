/*
 * Collects Context and View extension helpers that screens call for toasts, dialogs, navigation
 * intents, resource and file lookups, and a bitmap masking routine. The custom dialogs share one
 * pattern: inflate a layout, build an AlertDialog, make each button dismiss the dialog before
 * running the caller's callback, clear the window background, then show it. Navigation state
 * passes through shared objects: getPremiumIntent reads its screen choice from Constants, and
 * startEditing stores the template in Constants.templateModel before starting EditingActivity.
 * File lookups resolve names under Properties.storagePath, and many helpers catch exceptions and
 * print them, return null or fall back instead of throwing.
 */
package com.design.space.sublimation.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.NativeAdTemplateView
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribeAB
import com.design.space.sublimation.ui.Premium.PremiumActivityWSubs
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import java.io.File

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Shares one image through the system chooser; the uri string is sent as EXTRA_STREAM with a fixed
 * PNG type, and any failure to parse or start the chooser is only printed.
 */
fun Context.launchShareIntent(
    uri: String
) {
    try {
        val imageUri = Uri.parse(uri)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        startActivity(Intent.createChooser(shareIntent, "Share"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Picks which premium screen to open from two shared settings. For example, premiumScreen
 * "subscribe" with launchPremiumABScreens true gives the AB subscribe screen, "subscribe" with
 * false gives the plain subscribe screen, and any other value gives PremiumActivityWSubs.
 */
fun Context.getPremiumIntent(): Intent {
    return if (Constants.premiumScreen == "subscribe") {
        if (Constants.launchPremiumABScreens) {
            Intent(this, PremiumActivitySubscribeAB::class.java)
        } else {
            Intent(this, PremiumActivitySubscribe::class.java)
        }
    } else {
        Intent(this, PremiumActivityWSubs::class.java)
    }
}

fun Context.startPremiumIntent(
) {
    this.startActivity(getPremiumIntent())
}

/**
 * Stores the model in shared Constants state before starting EditingActivity, so the template
 * travels through Constants rather than through intent extras; exceptions from starting the
 * activity are swallowed silently.
 */
fun Context.startEditing(model: TemplateViewModel) {
    try {
        Constants.templateModel = model
        if (Constants.templateModel == null) {
            return
        }
        this.startActivity(Intent(this, EditingActivity::class.java))
    } catch (e: Exception) { }
}

/**
 * Looks up a drawable by resource name. getIdentifier returns 0 for an unknown name, and fetching
 * resource 0 throws, so an unknown name lands in the catch and yields the GradientDrawable
 * fallback built with Color.TRANSPARENT instead of null.
 */
fun Context.loadImage(image: String): Drawable? {
    return try {
        val resId: Int = resources.getIdentifier(image, "drawable", packageName)
        ContextCompat.getDrawable(this, resId)
    } catch (ex: Exception) {
        GradientDrawable().from(Color.TRANSPARENT)
    }
}

/**
 * Returns null instead of throwing when the font file is missing or unreadable.
 */
fun Context.loadFontAsset(name: String): Typeface? {
    return try {
        Typeface.createFromFile(File(Properties.storagePath, "/$name"))
    } catch (ex: Exception) {
        null
    }
}

/**
 * An empty name returns false at once, so an empty name never resolves to the bare directory,
 * which exists.
 */
fun Context.checkFontExists(path: String, name: String): Boolean {
    if (name.isEmpty()) {
        return false
    }

    return File(Properties.storagePath, "/$path/$name").exists()
}

/**
 * Matches the exact file name in one asset directory, without recursing into subfolders; a null
 * listing gives false.
 */
fun Context.checkAssetExists(path: String, name: String): Boolean {
    assets.list(path)?.let {
        return ArrayList(it.asList()).contains(name)
    }
    return false
}

fun Context.loadDrawable(id: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, id, theme)
}

/**
 * The path is relative to Properties.storagePath; a missing or undecodable file gives null.
 */
fun Context.loadDrawable(path: String): Drawable? {
    return try {
        Drawable.createFromPath("${Properties.storagePath}/$path")
    } catch (e: Exception) {
        null
    }
}


fun Context.loadColor(id: Int): Int {
    return ResourcesCompat.getColor(resources, id, theme)
}

/**
 * Returns the identifier from getIdentifier, which is 0 when no drawable has that name; -1 comes
 * back only when the lookup throws.
 */
fun Context.getDrawableResourceId(resName: String): Int {
    try {
        return resources.getIdentifier(resName, "drawable", packageName)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return -1
}

/**
 * The default color is read from resources at each call. The spinner is started before it is
 * returned, so callers can attach it directly as an animating placeholder.
 */
fun Context.circleProgressDrawable(
    color: Int = resources.getColor(R.color.textColorMain),
): CircularProgressDrawable =
    CircularProgressDrawable(this).apply {
        strokeWidth = 4f
        centerRadius = 20f
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        start()
    }

/**
 * Both buttons dismiss the dialog on their own; the optional listeners only add work after the
 * click, and a null title shows the dialog without a title.
 */
fun Context.showAlert(
    title: String? = null,
    message: String,
    positiveButton: String = getString(com.design.space.sublimation.R.string.ok),
    positiveButtonListener: (() -> Unit)? = null,
    negativeButton: String = getString(com.design.space.sublimation.R.string.cancel),
    negativeButtonListener: (() -> Unit)? = null,
) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveButton) { _, _ ->
        positiveButtonListener?.invoke()
    }
    builder.setNegativeButton(negativeButton) { _, _ ->
        negativeButtonListener?.invoke()
    }
    builder.show()
}


/**
 * Only the discard button runs positiveButtonListener; the cancel button just dismisses.
 */
fun Context.showBackPressedInBgEraser(
    positiveButtonListener: (() -> Unit)? = null,
    negativeButtonListener: (() -> Unit)? = null,
) {
    val builder = AlertDialog.Builder(this)
    val view: View = LayoutInflater.from(this)
        .inflate(R.layout.layout_go_back_bg_eraser_dialog, null, false);
    builder.setView(view);
    val d = builder.create()
    view.findViewById<TextView>(R.id.discardChanges).setOnClickListener {
        d.dismiss()
        positiveButtonListener?.invoke()
    }
    view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
        d.dismiss()
    }
    d.setCancelable(true);
    try {
        // Clearing the window background leaves only the inflated layout's own background visible.
        if (d.window != null) {
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Cuts the background to the mask's shape. Both bitmaps must be non-null and are first scaled to w
 * by h so their pixels line up. DST_IN keeps the background's color and multiplies its alpha by
 * the mask's alpha; for example, a mask pixel at alpha 128 over an opaque background pixel gives a
 * pixel about half transparent, and fully transparent mask areas erase the background.
 */
fun getMask(
    bitmap: Bitmap?,
    mask: Bitmap?,
    w: Int,
    h: Int,
): Bitmap {
    val scaledBackground = Bitmap.createScaledBitmap(bitmap!!, w, h, true)
    val scaledMask = Bitmap.createScaledBitmap(mask!!, w, h, true)
    val result = Bitmap.createBitmap(scaledMask.width, scaledMask.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(scaledBackground, 0f, 0f, null)
    canvas.drawBitmap(scaledMask, 0f, 0f, paint)
    paint.xfermode = null

    return result
}

/**
 * Three-way exit prompt: the save button runs positiveButtonListener, the not button runs
 * negativeButtonListener, and cancel only dismisses; everything, including inflation, sits in one
 * try so a failure prints instead of crashing.
 */
fun Context.showBackPressedDialog(
    positiveButtonListener: (() -> Unit)? = null,
    negativeButtonListener: (() -> Unit)? = null,
) {
    try {
        val builder = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_go_back_dialog, null, false);
        builder.setView(view);
        val d = builder.create()
        view.findViewById<TextView>(R.id.notBtn).setOnClickListener {
            d.dismiss()
            negativeButtonListener?.invoke()
        }

        view.findViewById<TextView>(R.id.saveBtn).setOnClickListener {
            d.dismiss()
            positiveButtonListener?.invoke()
        }

        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            d.dismiss()
        }
        d.setCancelable(true);
        if (d.window != null) {
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Quit prompt that also shows a native ad when one loads.
 */
fun Context.showAppQuitDialog(
    yesButtonListener: () -> Unit,
) {
    try {
        val builder = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_dialog_close_app, null, false);
        builder.setView(view);
        val d = builder.create()
        val adView = view.findViewById<NativeAdTemplateView>(R.id.adView)
        // The ad loads asynchronously, and the ad view is made visible only in this callback, so
        // the dialog shows and works without waiting for an ad.
        val adLoader = AdLoader.Builder(this, AdConfig.NATIVE_ID)
            .forNativeAd { nativeAd ->
                adView.setNativeAd(nativeAd)
                adView.visibility = View.VISIBLE
            }.build()

        // AdRequest
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)

        view.findViewById<TextView>(R.id.yesBtn).setOnClickListener {
            d.dismiss()
            yesButtonListener.invoke()
        }

        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            d.dismiss()
        }

        view.findViewById<TextView>(R.id.rateBtn).setOnClickListener {
            d.dismiss()
            // Passing true bypasses the stored already-rated flag, so the rating dialog opens even
            // for users who have rated.
            showRateUsDialog(true)
        }
        d.setCancelable(true);
        if (d.window != null) {
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Opens an email composer prefilled with the support address, the installed version name in the
 * subject and a prompt in the body; any failure, such as a missing package or no handler, is shown
 * to the user as a toast with the exception message.
 */
fun Context.sendSupportMail() {
    try {
        AnalyticsManager.shared.supportTapped()
        val pInfo: PackageInfo =
            this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_ACTIVITIES)
        var intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this


        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app-support.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Sublimation Designer & Printer | Version : ${pInfo.versionName} | Android"
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Enter Your Problem Below: \n"
        )
        startActivity(Intent.createChooser(intent, "Send Support Message"))
    } catch (e: Exception) {
        Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
    }
}


/**
 * Hides the soft keyboard attached to this view's window; the view must be attached so its window
 * token is available.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}


/**
 * Shows the rating dialog unless the user is already marked as rated, which force overrides; the
 * analytics event fires before that check, so it is recorded even when nothing is shown.
 */
fun Context.showRateUsDialog(
    force: Boolean = false,
) {
    AnalyticsManager.shared.rateUsTapped()
    val pref = LocalStorage(this)
    if (pref.getBoolean("HasUserRatedKey") && !force) return
    val builder = AlertDialog.Builder(this)
    val view: View =
        LayoutInflater.from(this).inflate(R.layout.layout_rating_dialog, null, false);
    builder.setView(view);
    val d = builder.create()
    val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar);
    val star = view.findViewById<TextView>(R.id.emptyStarsText);
    // Layers 2 and 1 of the progress drawable get the filled color and layer 0 the empty color.
    val stars = ratingBar.progressDrawable as LayerDrawable
    stars.getDrawable(2).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP);
    stars.getDrawable(1).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP);
    stars.getDrawable(0).setColorFilter(Color.parseColor("#cfcfcf"), PorterDuff.Mode.SRC_ATOP);

    // Any change to the rating hides the empty-stars hint shown by a zero-star submit.
    ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
        try {
            star.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    view.findViewById<TextView>(R.id.notReallyLayoutBtn).setOnClickListener {
        d.dismiss()
    }
    view.findViewById<TextView>(R.id.yesRatingDialog).setOnClickListener {

        // A zero rating keeps the dialog open and shows the hint instead of submitting.
        if (ratingBar.rating == 0.0f) {
            star.visibility = View.VISIBLE
            return@setOnClickListener
        }
        star.visibility = View.GONE
        // Ratings of 3 and up go to the store page; for example, 2.5 takes the else branch and
        // only thanks the user.
        if (ratingBar.rating >= 3.0f) {
            try {
                Toast.makeText(
                    this,
                    "Please Rate us On Play Store Too. Thank You.",
                    Toast.LENGTH_SHORT
                )
                    .show()
                val goToMarket = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                // The market scheme needs a store app; without one, the web store page opens
                // instead.
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                } finally {
                    pref.putBoolean("HasUserRatedKey", true)
                    d.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                Toast.makeText(
                    this,
                    "Thank You For Your Rating. Your Rating is Submitted to the Play Store.",
                    Toast.LENGTH_SHORT
                )
                    .show()

                // Low ratings also set the flag, so the dialog does not reappear unless forced.
                pref.putBoolean("HasUserRatedKey", true)
                d.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    d.setCancelable(true);
    try {
        if (d.window != null) {
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The video button runs negativeButtonListener and the buy button runs positiveButtonListener;
 * each dismisses first.
 */
fun Context.showPremiumContentDialog(
    positiveButtonListener: (() -> Unit)? = null,
    negativeButtonListener: (() -> Unit)? = null,
) {
    val builder = AlertDialog.Builder(this)
    val view: View = LayoutInflater.from(this)
        .inflate(R.layout.layout_pro_content_dialog, null, false);
    builder.setView(view);
    val d = builder.create()

    view.findViewById<RelativeLayout>(R.id.videoBtn).setOnClickListener {
        d.dismiss()
        negativeButtonListener?.invoke()
    }

    view.findViewById<RelativeLayout>(R.id.buyBtn).setOnClickListener {
        d.dismiss()
        positiveButtonListener?.invoke()
    }

    d.setCancelable(true);
    try {
        if (d.window != null) {
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Any failure, such as no app able to open the URL, is swallowed with no feedback.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    } catch (e: Exception) { }
}

/**
 * Top-level constant fixed at false; as a val it cannot change at runtime.
 */
val debugVariant: Boolean = false
