/*
 * Routes a chosen template or font through premium, rewarded-ad or interstitial gating, then
 * downloads its files through FileManager while a NewProgressBar shows progress. The public load
 * functions decide the gating, the private fetch functions handle the download callbacks, and the
 * extract functions build the on-disk path and continue on the activity's lifecycleScope. Only the
 * loadTemplate path parses JSON, downloads missing fonts and starts the editor. Sticker,
 * other-category and font requests end by passing a local path to TemplateListener.onCompletion.
 * Templates unlocked by a rewarded ad are kept in Constants.unlockedPremiumTemplate, which
 * loadTemplate checks before offering the unlock dialog.
 */
package com.design.space.sublimation.ui.editing.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.design.space.sublimation.R
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.showPremiumContentDialog
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.extensions.startPremiumIntent
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.Label
import com.design.space.sublimation.ui.templates.model.LabelTemplateModel
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own; the state it reads lives in Constants, Properties and AdConfig.
 */
object TemplateUtils {

    /**
     * Entry point for templates that open in the editor. A premium template gets the unlock dialog
     * only when AdConfig.showUnlockDialog is on and Properties.userCountry is not in
     * Properties.premiumLocales; any other premium request goes straight to the premium screen. A
     * free template downloads only after the interstitial callback runs. parentCategoryName is
     * passed on unchanged and decides how the JSON is parsed.
     */
    fun loadTemplate(
        context: Activity,
        model: CategoryTemplatedModel,
        premium: Boolean,
        parentCategoryName: String = "Sublimations"
    ) {
         if(premium){
             if(AdConfig.showUnlockDialog && !Properties.premiumLocales.contains(Properties.userCountry)) {
                 // Templates already unlocked through a rewarded ad skip the dialog
                 if (Constants.unlockedPremiumTemplate.contains(model)) {
                     fetchTemplate(context, model, premium, parentCategoryName)
                     return
                 }
                 // The first lambda opens the premium screen with a slide-in animation. The second
                 // plays a rewarded ad and, on success, records the model so later requests skip
                 // the dialog.
                 context.showPremiumContentDialog({
                     context.startActivity(context.getPremiumIntent())
                     context.overridePendingTransition(R.anim.slide_in_to_top,0)
                 }, {
                     AdsManager.shared.showUnlockAd(AdConfig.rewardAdEnabled,context) { success ->
                         if (success == true) {
                             Constants.unlockedPremiumTemplate.add(model)
                             fetchTemplate(context, model, premium, parentCategoryName)
                         } else {
                             context.showToast(context.resources.getString(R.string.failed_to_load_ad))
                         }
                     }
                 })
             }else{
                 context.startPremiumIntent()
             }
         }else{
             // Nothing is fetched until AdsManager invokes this completion callback.
             AdsManager.shared.showInterstitial(context) {
                 fetchTemplate(context, model, premium, parentCategoryName)
             }
         }
    }

    /**
     * Used for categories that do not open the editor. Premium items always go to the premium
     * screen with no unlock offer. Free items download at once with no interstitial, and the
     * result arrives through listener.
     */
    fun loadTemplateForOtherCategories(
        context: Activity,
        model: CategoryTemplatedModel,
        superCategory: String,
        premium: Boolean,
        listener: TemplateListener,
        isPngRequired:Boolean=false
    ) {
        if(premium){
            context.startPremiumIntent()
        }else{
            fetchTemplateForOtherCategories(context, model, superCategory, listener, isPngRequired)
        }
    }

    /**
     * Premium fonts follow the unlock-dialog flow without the country check, and the unlock is not
     * recorded, so the dialog is offered on every request.
     */
    fun loadFontsTtfFile(
        context: Activity,
        model: FontInfo,
        premium: Boolean,
        listener: TemplateListener
    ) {
        if(premium){
            if(AdConfig.showUnlockDialog) {
                context.showPremiumContentDialog({
                    context.startActivity(context.getPremiumIntent())
                    context.overridePendingTransition(R.anim.slide_in_to_top,0)
                }, {
                    AdsManager.shared.showUnlockAd(AdConfig.rewardAdEnabled,context) { success ->
                        if (success == true) {
                            fetchFontsTemplate(context, model, listener)
                        } else {
                            context.showToast("Failed To Load Ad")
                        }
                    }
                })
            }else{
                context.startPremiumIntent()
            }
        }else{
            // isPremiumUser only decides whether the interstitial is skipped; the premium flag is
            // checked first, so a premium font still goes through the unlock flow.
            if(!Constants.isPremiumUser) {
                AdsManager.shared.showInterstitial(context) {
                    fetchFontsTemplate(context, model, listener)
                }
            }else{
                fetchFontsTemplate(context, model, listener)
            }
        }
    }

    private fun fetchFontsTemplate(
        context: Activity,
        model: FontInfo,
        listener: TemplateListener
    ) {
        // The bar is shown before the request starts, and each callback that ends the download
        // dismisses it before doing anything else.
        val progressBar = NewProgressBar(context).apply { show() }
        FileManager.shared.fetchFontFile(model, object : FileManager.StorageFileListener {
            override fun onCompletion(success: Boolean) {
                progressBar.dismiss()
                if (success) {
                    extractFontTemplate(context, model, listener)
                } else {
                    context.showToast("Something Went Wrong")
                }
            }

            override fun onError(title: String, message: String) {
                progressBar.dismiss()
                context.showToast(message)
            }

            override fun onProgress(progress: Long) {
                // Progress arrives as a Long and is narrowed to Int for the bar.
                progressBar.setProgress(progress.toInt())
            }

        }, context)
    }

    /**
     * Two download routes share the same listener shape. WatercolorStickers resolve to a PNG path
     * directly in the completion callback. Every other super category goes through
     * extractTemplateForOtherCategories and ends with an SVG path.
     */
    private fun fetchTemplateForOtherCategories(
        context: Activity,
        model: CategoryTemplatedModel,
        superCategory: String,
        listener: TemplateListener,
        isPngRequired: Boolean = false
    ) {
        val progressBar = NewProgressBar(context).apply { show() }
        if (superCategory == "WatercolorStickers") {
            FileManager.shared.fetchTemplateForWatercolorStickers(
                model,
                superCategory,
                object : FileManager.StorageFileListener {
                    override fun onCompletion(success: Boolean) {
                        progressBar.dismiss()
                        if (success) {
                            // The parent is storagePath/superCategory/categoryName and the child
                            // is the PNG file name. java.io.File resolves a child that starts with
                            // a slash under the parent, not as an absolute path.
                            val file = File(
                                "${Properties.storagePath}/${superCategory}/${model.categoryName}",
                                "/${model.fileName.append(".png")}"
                            )
                            System.out.print(file.exists())
                            // The path is reported whether or not the file exists; the exists
                            // result is only printed.
                            listener.onCompletion(file.absolutePath)
                        } else {
                            context.showToast("Something went wrong")
                        }
                    }

                    override fun onError(title: String, message: String) {
                        progressBar.dismiss()
                        context.showToast(message)
                    }

                    override fun onProgress(progress: Long) {
                        progressBar.setProgress(progress.toInt())
                    }

                },
                context
            )
        } else {
            FileManager.shared.fetchTemplateForOtherCategories(
                model,
                superCategory,
                object : FileManager.StorageFileListener {
                    override fun onCompletion(success: Boolean) {
                        progressBar.dismiss()
                        if (success) {
                            extractTemplateForOtherCategories(
                                context,
                                model,
                                superCategory,
                                listener,
                                isPngRequired
                            )
                        } else {
                            context.showToast("Something went wrong")
                        }
                    }

                    override fun onError(title: String, message: String) {
                        progressBar.dismiss()
                        context.showToast(message)
                    }

                    override fun onProgress(progress: Long) {
                        progressBar.setProgress(progress.toInt())
                    }

                },
                context
            )
        }
    }

    /**
     * Downloads an editor template. Unlike the other fetches, an error opens a retry dialog that
     * carries the same arguments.
     */
    private fun fetchTemplate(
        context: Activity,
        model: CategoryTemplatedModel,
        premium: Boolean,
        parentCategoryName: String = "Sublimations"
    ) {
        val progressBar = NewProgressBar(context).apply { show() }
        FileManager.shared.fetchTemplate(model,
            object: FileManager.StorageFileListener {
                override fun onCompletion(success: Boolean) {
                    progressBar.dismiss()
                    if (success) {
                        extractTemplate(context, model, parentCategoryName)
                    } else {
                        context.showToast(context.resources.getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(title: String, message: String) {
                    progressBar.dismiss()

                    showErrorDialog(context, title, message, model, premium, parentCategoryName)
                }

                override fun onProgress(progress: Long) {
                    progressBar.setProgress(progress.toInt())
                }

            }, context, parentCategoryName)
    }

    /**
     * Builds the SVG path under storagePath/superCategory/categoryName/fileName, one folder deeper
     * than the sticker PNG path. If context is not an AppCompatActivity, the safe cast yields null
     * and the listener is never called. Work launched on lifecycleScope is cancelled when the
     * activity's lifecycle ends.
     */
    private fun extractTemplateForOtherCategories(
        context: Context,
        model: CategoryTemplatedModel,
        superCategory: String,
        listener: TemplateListener,
        isPngRequired: Boolean=false
    ) {
        (context as? AppCompatActivity)?.lifecycleScope?.apply {
            launch(Dispatchers.Main) {
                try {
                    val svgFile = File(
                        Properties.storagePath + "/" + superCategory + "/" + model.categoryName +
                                "/" + model.fileName, "/${model.fileName.append(".svg")}"
                    )
                    System.out.print(svgFile.exists())
                    listener.onCompletion(svgFile.absolutePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    launch(Dispatchers.Main) {
                        context.showToast("Something went wrong")
                    }
                }
            }
        }
    }

    /**
     * Font files are read from storagePath/NewFonts/categoryname/fontname. This block runs on
     * Dispatchers.IO, so listener.onCompletion is called off the main thread, and callers must
     * switch threads before touching views.
     */
    private fun extractFontTemplate(
        context: Context,
        model: FontInfo,
        listener: TemplateListener
    ) {
        (context as? AppCompatActivity)?.lifecycleScope?.apply {
            launch(Dispatchers.IO) {
                try {
                    val file = File(
                        Properties.storagePath + "/NewFonts/" +
                                model.categoryname+"/"+model.fontname, "/${model.filename}")
                    System.out.print(file.exists())
                    listener.onCompletion(file.absolutePath)
                } catch (e: Exception) {
                    launch(Dispatchers.Main) {
                        context.showToast("Something went wrong.")
                    }
                }
            }

        }
    }

    /**
     * Reads the downloaded template JSON and builds a TemplateViewModel. It then makes sure every
     * font used by the labels exists locally before starting the editor. The JSON sits at
     * storagePath/categoryName/fileName, with no super-category folder.
     */
    private fun extractTemplate(
        context: Context,
        model: CategoryTemplatedModel,
        parentCategoryName: String = "Sublimations"
    ) {
        (context as? AppCompatActivity)?.lifecycleScope?.apply {
            launch(Dispatchers.IO) {
                var json: String
                try {
                    val file = File(
                        Properties.storagePath + "/" + model.categoryName + "/" + model.fileName +
                                "/" + model.fileName.append(".json")
                    )
                    // Reading and parsing run on IO. Any exception, such as a parse failure or a
                    // missing nested field, lands in the catch below and shows a toast.
                    json = FileManager.shared.readJsonFile(file)
                    val listLabel = ArrayList<Label>()
                    // Sublimations JSON keeps labels at document.objects.view.subviews.label.
                    // Other parents use LabelTemplateModel, whose labels sit one view level
                    // deeper.
                    val vm = if (parentCategoryName == "Sublimations") {
                        val templateModel = TemplateModel.fromJson(json)
                        listLabel.addAll(templateModel.document.objects.view.subviews.label)
                        TemplateViewModel.fromTemplate(templateModel, model)
                    } else{
                        val templateModel = LabelTemplateModel.fromJson(json)
                        listLabel.addAll(templateModel.document.objects.view.subviews.view.subviews.label)
                        TemplateViewModel.fromTemplate(templateModel, model)
                    }
                    // Font lookup, dialogs and startEditing touch the UI, so the rest runs on
                    // Main. Exceptions thrown here still reach the outer catch.
                    withContext(Dispatchers.Main) {
                        // Collect each missing font once before opening the editor
                        val fontList = ArrayList<Font>()
                        // Each label's trimmed family is matched against the catalogue from
                        // FontModel.load(false). Families with no catalogue entry are ignored, and
                        // fonts that already exist are skipped. Example: three labels using two
                        // families, one of them missing, give a one-element list, because the
                        // second label with that family finds the entry by sequenceID.
                        listLabel.forEach {
                            FontModel.load(false).firstOrNull { font ->
                                font.fontFamily == it.fontDescription.family.trim()
                            }?.let { font ->
                                if (!font.exists) {
                                    fontList.find { nFont -> nFont.sequenceID == font.sequenceID }
                                        ?: run {
                                        fontList.add(font)
                                    }
                                }
                            }
                        }
                        // With nothing to download, the editor opens at once. Otherwise it opens
                        // only after FontDownloader reports success; on failure the user stays on
                        // the current screen and sees a toast.
                        if (fontList.size == 0) {
                            context.startEditing(vm)
                        } else {
                            val progressBar = NewProgressBar(context).apply { show() }
                            val fontDownloader = FontDownloader()
                            fontDownloader.downloadFonts(context, fontList, object : FileManager.StorageFileListener {
                                override fun onCompletion(success: Boolean) {
                                    progressBar.dismiss()
                                    if (success) {
                                        context.startEditing(vm)
                                    } else {
                                        context.showToast(context.resources.getString(R.string.something_went_wrong))
                                    }
                                }

                                override fun onProgress(progress: Long) {
                                    progressBar.setProgress(progress.toInt())
                                }

                                override fun onError(
                                    title: String,
                                    message: String
                                ) {
                                    progressBar.dismiss()
                                    context.showToast(message)
                                }
                            })
                        }

                    }
                } catch (e: Exception) {
                    launch(Dispatchers.Main) {
                        context.showToast(context.resources.getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    /**
     * Shows a custom error layout with the download's title and message and a retry button. The
     * window background is made transparent so only the inflated layout's own background shows.
     * show is wrapped because it can throw when the activity window is no longer valid, in which
     * case the dialog is not shown.
     */
    private fun showErrorDialog(activity: Activity,
                                errorTitle: String,
                                errorMessage: String,
                                model: CategoryTemplatedModel,
                                premium: Boolean,
                                parentCategoryName: String) {

        val builder = AlertDialog.Builder(activity)

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, null, false)

        builder.setView(view)

        val dialog = builder.create()

        val tvTitle = view.findViewById<AppCompatTextView>(R.id.errorHeading)
        val tvMsg = view.findViewById<AppCompatTextView>(R.id.errorBody)

        tvTitle.text = errorTitle
        tvMsg.text = errorMessage

        val retryBtn = view.findViewById<AppCompatTextView>(R.id.retryBtn)

        // Retry restarts from loadTemplate, so a free template shows an interstitial again. An
        // ad-unlocked premium template skips the dialog because the model is already in
        // Constants.unlockedPremiumTemplate.
        retryBtn.setOnClickListener {
            loadTemplate(activity, model, premium, parentCategoryName)
            dialog.dismiss()
        }

        dialog.setCancelable(true)

        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Receives only the absolute path of a downloaded file. Failures never reach it; they are
     * shown as toasts instead.
     */
    interface TemplateListener{
        fun onCompletion(path:String)
    }

}
