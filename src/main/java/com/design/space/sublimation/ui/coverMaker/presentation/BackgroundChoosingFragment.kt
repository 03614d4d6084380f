/*
 * Shows one background category as a two-column grid and forwards the bitmap the user picks to the
 * host activity. newInstance stores the category in the arguments under "model", and onCreate
 * reads it back. onAttach, which runs before both, looks up the activity as the receiver.
 * onCreateView then builds the grid with a BackgroundChoosingAdapter. Gradient data is loaded and
 * handed to the adapter for every category, before the adapter is attached.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.data.GradientsModel
import com.design.space.sublimation.databinding.FragmentBackgroundChoosingBinding
import com.design.space.sublimation.ui.background.model.BackgroundCatModel

class BackgroundChoosingFragment : Fragment() {

    var stickerCategoryModel: BackgroundCatModel? = null
    /**
     * Stays null when the host does not implement the interface, and the safe call in the
     * adapter's listener then drops the selection.
     */
    var mSendStickerToEditingAct: SendBackgroundToBackgroundChoosingActivity? = null
    lateinit var binding: FragmentBackgroundChoosingBinding

    companion object {
        @JvmStatic
        fun newInstance(model: BackgroundCatModel) =
            BackgroundChoosingFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onCreate.
                    putSerializable("model", model)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stickerCategoryModel = it.getSerializable("model") as BackgroundCatModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentBackgroundChoosingBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {

        // Any exception here, including one from fromJson, is printed and leaves the grid without
        // an adapter, so nothing is shown.
        try {

            val gradientsModel: GradientsModel = GradientsModel.fromJson()
            binding.backgroundsRecycler.apply {
                layoutManager =
                    GridLayoutManager(context, 2)
                // Without a category from the arguments, no adapter is set and the grid stays
                // empty.
                stickerCategoryModel?.let { myModel ->
                    val adapter = BackgroundChoosingAdapter(myModel) {
                        mSendStickerToEditingAct?.sendBackgroundNow(it)
                    }
                    // Set before attaching, because binding a "Gradients" row reads this lateinit
                    // field.
                    adapter.gradientsModel = gradientsModel
                    this.adapter = adapter
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    interface SendBackgroundToBackgroundChoosingActivity {
        fun sendBackgroundNow(data: Bitmap)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not an Activity, or does not implement the interface, makes this cast
            // throw, and the catch leaves the receiver null.
            mSendStickerToEditingAct = (context as Activity) as SendBackgroundToBackgroundChoosingActivity
        } catch (e: Exception) {
            // Host does not receive backgrounds
        }
    }


}
