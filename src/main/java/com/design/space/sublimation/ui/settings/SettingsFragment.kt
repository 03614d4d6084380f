/*
 * Settings screen that inflates its view binding and wires three buttons: one opens the premium
 * screen, one sends a support mail and one shows the rate-us dialog.
 */
package com.design.space.sublimation.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.FragmentSettingsBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.sendSupportMail
import com.design.space.sublimation.extensions.showRateUsDialog
import com.design.space.sublimation.helpers.Constants

class SettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // initViews reads the lateinit binding, so it must run after the binding is assigned or it
        // throws.
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.apply {
            upgradeToProNavBtn.setOnClickListener {
                // Premium users get no action here; the premium screen opens only when the flag is
                // false.
                if (Constants.isPremiumUser) return@setOnClickListener
                startActivity(requireContext().getPremiumIntent())
                // An exit animation of 0 lets the premium screen slide in while this screen has no
                // exit transition.
                activity?.overridePendingTransition(R.anim.slide_in_to_top, 0)
            }
            supportNavBtn.setOnClickListener {
                // The null-checked context skips the action when the fragment is not attached.
                context?.sendSupportMail()
            }
            rateUsNavBtn.setOnClickListener {
                context?.showRateUsDialog(true)
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SettingsFragment.
         */
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

}
