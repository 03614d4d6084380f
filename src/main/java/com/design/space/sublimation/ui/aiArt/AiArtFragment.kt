/*
 * Builds the AI art screen, which has a three-column grid of six fixed styles and a prompt field
 * with a clear button, a hint and a character counter. onCreateView inflates the binding, resets
 * the style list and then calls initViews, so the binding must be assigned before initViews runs.
 * initViews fills the list, attaches the adapter and wires the listeners. The adapter's selection
 * callback writes into a companion-object field, so the chosen style is shared by all instances of
 * the fragment and outlives any one view. The generate button opens AiArtSavingActivity.
 */
package com.design.space.sublimation.ui.aiArt

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.FragmentAiArtBinding
import com.design.space.sublimation.ui.aiArt.model.AiArtStyleModel
import com.design.space.sublimation.ui.aiArt.presentation.AiArtStyleAdapter

class AiArtFragment : Fragment() {

    lateinit var binding: FragmentAiArtBinding

    companion object {
        @JvmStatic
        fun newInstance() = AiArtFragment()

        /**
         * This is held in the companion object, so it lives for the process rather than per
         * fragment. It stays 0 until the adapter reports a selection.
         */
        private var currentlySelectedStyle: Int = 0

        fun getCurrentlySelectedStyle(): Int {
            return currentlySelectedStyle
        }

        fun setCurrentlySelectedStyle(value: Int) {
            currentlySelectedStyle = value
        }
    }

    /**
     * onCreateView rebuilds this list and initViews fills it. The adapter is handed this same
     * list.
     */
    var aiArtStyleList: ArrayList<AiArtStyleModel> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiArtBinding.inflate(inflater, container, false)
        // Start from an empty list so a recreated view does not duplicate the styles
        aiArtStyleList = ArrayList()
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The order of these adds is the order in the grid. With three columns, the six entries
        // fill two rows.
        aiArtStyleList.add(AiArtStyleModel("Sticker", R.drawable.ic_sublimation_style_sticker))
        aiArtStyleList.add(
            AiArtStyleModel(
                "Background", R.drawable.ic_sublimation_style_background
            )
        )
        aiArtStyleList.add(
            AiArtStyleModel(
                "Sublimation", R.drawable.ic_sublimation_style_sublimation
            )
        )
        aiArtStyleList.add(
            AiArtStyleModel(
                "Watercolor", R.drawable.ic_sublimation_style_watercolor
            )
        )
        aiArtStyleList.add(
            AiArtStyleModel(
                "Shape", R.drawable.ic_sublimation_style_shape
            )
        )
        aiArtStyleList.add(
            AiArtStyleModel(
                "Pen & Ink", R.drawable.ic_sublimation_style_pen_ink
            )
        )

        // The lambda stores whatever Int the adapter passes into the shared companion field.
        this.binding.aiArtStyleRecycler.adapter = AiArtStyleAdapter(
            aiArtStyleList
        ) { newStyle ->
            setCurrentlySelectedStyle(newStyle)
        }
        this.binding.aiArtStyleRecycler.layoutManager =
            GridLayoutManager(this.binding.aiArtStyleRecycler.context,3)

        // Clearing the text fires onTextChanged with an empty sequence, which brings back the hint
        // and hides this button.
        this.binding.crossBtnPromptEdit.setOnClickListener {
            this.binding.promptEdit.setText("")
        }

        this.binding.promptEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?,start: Int, count: Int, after: Int) {
                charSequence.toString().length
            }

            override fun onTextChanged(charSequence: CharSequence?,start: Int, before: Int, count: Int
            ) {
                // The hint and the clear button are never shown together. Any text hides the hint
                // and shows the button, and empty text does the reverse.
                if (charSequence.toString().isNotEmpty()) {
                    binding.promptEditDetailHintText.visibility = View.GONE
                    this@AiArtFragment.binding.crossBtnPromptEdit.visibility = View.VISIBLE
                } else {
                    binding.promptEditDetailHintText.visibility = View.VISIBLE
                    this@AiArtFragment.binding.crossBtnPromptEdit.visibility = View.GONE
                }

                // The counter is recomputed on every change, so a 12-character prompt shows
                // 12/500.
                this@AiArtFragment.binding.lengthNumberText.text =
                    "${charSequence.toString().length}/500"
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        this.binding.generateBtn.setOnClickListener {
            // This opens the saving screen with a plain Intent that carries no extras.
            startActivity(Intent(context, AiArtSavingActivity::class.java))
        }
    }
}
