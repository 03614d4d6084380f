/*
 * Shows one sticker category as a three-column grid and forwards the chosen sticker's path to the
 * hosting activity. newInstance stores the category under "model", and onCreate reads it back.
 * onAttach casts the activity to SendStickerToEditingAct. initViews is not called inside this
 * class, so its caller must run it after onCreateView, because it reads binding.
 */
package com.design.space.sublimation.ui.editing.presentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.databinding.FragmentStickersBinding
import com.design.space.sublimation.ui.editing.model.StickersModel

class StickersFragment() : Fragment() {
    private lateinit var binding: FragmentStickersBinding
    var stickerCategoryModel: StickersModel? = null
    var mSendStickerToEditingAct: SendStickerToEditingAct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, the model stays null.
        arguments?.let {
            stickerCategoryModel = it.getSerializable("model") as StickersModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun initViews() {
        // Any exception, such as a null model hitting !! or binding not yet inflated, is printed
        // and leaves the grid without an adapter.
        try {
            binding.stickersRecycler.run {
                layoutManager = GridLayoutManager(context, 3)
                // Each picked path goes straight to the activity callback; !! throws if onAttach
                // left the callback null.
                adapter = StickersAdapter(
                    { data: String ->
                        mSendStickerToEditingAct!!.sendStickerNow(data)
                    }, stickerCategoryModel!!
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity = context as Activity
        // If the activity does not implement the interface, the cast's exception is ignored and
        // the callback stays null.
        try {
            mSendStickerToEditingAct = activity as SendStickerToEditingAct
        } catch (e: Exception) {
        }
    }

    interface SendStickerToEditingAct {
        fun sendStickerNow(data: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(model: StickersModel): StickersFragment {
            val fragment = StickersFragment()
            val args = Bundle()
            // This key must match the one onCreate reads.
            args.putSerializable("model", model)
            fragment.arguments = args
            return fragment
        }
    }

}
