/*
 * Lists saved drafts in a two-column grid and lets the user reopen or delete one. onCreateView
 * inflates the binding before initViews runs, because initViews wires the view model, adapter and
 * observer into it. Tapping a draft opens a dialog whose buttons report 0 for edit or 1 for
 * delete. Edit copies the draft into a TemplateViewModel and starts editing, and delete hands the
 * draft to the view model. The observed LiveData list refills the adapter and toggles the
 * empty-state text each time it emits.
 */
package com.design.space.sublimation.ui.draft.presentation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.databinding.FragmentDraftsBinding
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.ui.draft.vm.DraftViewModel
import com.design.space.sublimation.ui.draft.vm.DraftViewModelFactory
import com.design.space.sublimation.ui.homeScreen.MainFragment
import com.design.space.sublimation.ui.templates.model.TemplateViewModel

class DraftsFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements MainFragment.SendCallback, and stays
     * null otherwise.
     */
    var mSendCallback: MainFragment.SendCallback? = null

    private lateinit var binding: FragmentDraftsBinding
    private lateinit var draftAdapter: DraftsAdapter

    companion object {
        @JvmStatic
        fun newInstance() = DraftsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDraftsBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The whole setup is skipped when the fragment has no context.
        context?.let { ctx ->
            val vm: DraftViewModel = ViewModelProvider(
                this, DraftViewModelFactory(AppDatabase.getInstance(ctx))
            ).get(DraftViewModel::class.java)


            // Each item click opens the action dialog for that draft, and the dialog's listener
            // decides what happens.
            draftAdapter = DraftsAdapter { draft ->
                showActions(ctx) { action ->
                    // 0 = edit, 1 = delete
                    when (action) {

                        // Edit rebuilds the editing state from the stored draft by copying its id,
                        // category, size and every saved sticker into a fresh TemplateViewModel,
                        // then starts the editor and logs the open.
                        0 -> {
                            val args = TemplateViewModel()
                            args.draftId = draft.id
                            args.category = draft.category!!
                            args.size = draft.size
                            args.views.addAll(draft.stickers)
                            ctx.startEditing(args)
                            AnalyticsManager.shared.draftOpened()
                        }

                        // Nothing in the grid changes here, because the list updates only when
                        // getAll's LiveData emits again.
                        1 -> {
                            vm.deleteDraft(draft)
                        }
                    }
                }
            }
            binding.recycler.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = draftAdapter
            }

            // Each emission replaces the adapter's data. An empty list shows the no-drafts text,
            // and any other size hides it.
            vm.getAll().observe(viewLifecycleOwner, {
                draftAdapter.setAdapterData(it)
                if (it.size == 0)
                    binding.noDraftsFoundText.visibility = View.VISIBLE
                else
                    binding.noDraftsFoundText.visibility = View.GONE
            })

        }

    }


    /**
     * Shows the custom action dialog and reports the chosen action as an Int. Cancel reports
     * nothing, and every button dismisses the dialog before any callback.
     */
    private fun showActions(context: Context, selectionListener: (action: Int) -> Unit) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_draft_action_dialog, null, false)
        builder.setView(view)
        val dialog = builder.create()

        view.findViewById<TextView>(R.id.editBtn).setOnClickListener {
            dialog.dismiss()
            selectionListener(0)
        }

        view.findViewById<TextView>(R.id.deleteBtn).setOnClickListener {
            dialog.dismiss()
            selectionListener(1)
        }

        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dialog.dismiss()
        }


        // Clearing the window background leaves only the inflated layout drawn. Any exception
        // while showing is printed instead of thrown.
        try {
            if (dialog.window != null)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SendCallback makes the cast throw ClassCastException,
        // which is caught, so mSendCallback remains null.
        val activity: Activity = context as Activity
        try {
            mSendCallback = activity as MainFragment.SendCallback?
        } catch (e: RuntimeException) {
        }
    }
}
