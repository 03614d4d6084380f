/*
 * Lets the user pick a cover size and then a background, and passes the result to the editor.
 * Tapping a cover fills the shared templateModel with a category and a size, then opens
 * BackgroundChoosingActivity with that size. When that activity returns a path, the result
 * callback turns it into a background ImageModel sized against the stored template size and adds
 * it to templateModel. It then shows an interstitial ad, starts editing and finishes the host
 * activity. The size has to be written before the picker is launched, because the callback reads
 * it back.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.FragmentCoverSizeBinding
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.ui.coverMaker.BackgroundChoosingActivity
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.SizeUtils
import java.io.Serializable

class CoverSizeFragment : Fragment() {

    private lateinit var binding: FragmentCoverSizeBinding
    /**
     * Shared by the cover tap and the picker result. Each tap overwrites the category and the
     * size, and each successful result appends one more view.
     */
    var templateModel = TemplateViewModel()

    private val localStorage: LocalStorage by lazy {
        LocalStorage(context)
    }

    /**
     * Registered in a property initializer because Activity Result launchers must be registered
     * before the fragment is started. A cancelled result, or one without a "data" string, changes
     * nothing.
     */
    private val bgPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("data")?.let {
                val model = ImageModel()
                model.imagePath = it
                model.viewType = ImageType.BACKGROUND
                model.id = System.currentTimeMillis().toString()
                // Aspect ratio of the template; the view spans the screen width
                val tmpXRate: Double = templateModel.size.width / templateModel.size.height
                val imgViewSize = CGSize(SizeUtils.screenWidth.toDouble(), SizeUtils.screenWidth / tmpXRate)
                val tempRect = CGRect(0.0, 0.0, templateModel.size.width, templateModel.size.height)
                val imgCenterViewRect = CGRect(
                    0.0,
                    0.0,
                    imgViewSize.width,
                    imgViewSize.height
                )
                val imgCenterImgRect = CGRect(
                    0.0,
                    0.0,
                    templateModel.size.width,
                    templateModel.size.height
                )
                // The template-sized rect is passed as both the first and the third argument, with
                // the screen-scaled rect between them.
                model.rect = EditingUtils.resizeRect(tempRect, imgCenterViewRect, imgCenterImgRect)
                templateModel.views.add(model)
                activity?.let { activity ->
                    AdsManager.shared.showInterstitial(activity) {
                        activity.startEditing(templateModel)
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoverSizeBinding.inflate(inflater, container, false)
        // initViews reads binding, so it must run after the inflation above.
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The callback's first argument is the cover's 1-based position within its category,
        // stored as the category id string. The second cover of any category gives "2", with the
        // name "Cover - " followed by the cover name.
        binding.coverRecycler.adapter = CoverCategoryAdapter(
            localStorage.currentTheme,
            DataSource.buildCoversDataSource(binding.coverRecycler.context)
        ) { categoryId, item ->
            templateModel.category = CategoryTemplatedModel(
                "Cover - ${item.name}",
                categoryId.toString()
            )
            templateModel.size = CGSize(item.width.toDouble(), item.height.toDouble())
            val intent = Intent(
                binding.coverRecycler.context,
                BackgroundChoosingActivity::class.java
            ).putExtra("model", CGSize(item.width.toDouble(), item.height.toDouble()) as Serializable)
            bgPickerLauncher.launch(intent)
        }
        binding.coverRecycler.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CoverSizeFragment {
            return CoverSizeFragment()
        }
    }
}
