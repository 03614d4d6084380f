/*
 * Shows one category's templates as a two-column grid and passes taps on to the host activity. The
 * category arrives serialized in the arguments and is restored in onCreate. initViews needs it
 * during onCreateView, so instances must be created through newInstance. The display order keeps a
 * leading block of templates in place and shuffles the rest. Taps reach the activity through
 * SendDataInterface, which onAttach takes from the host.
 */
package com.design.space.sublimation.ui.tabbedCategories

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.databinding.FragmentTabbedTemplatesBinding
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.tabbedCategories.presentation.TabbedTemplatesAdapter
import com.design.space.sublimation.ui.templates.model.CategoryModel
import java.util.Collections

class TabbedTemplatesFragment : Fragment() {

    lateinit var binding: FragmentTabbedTemplatesBinding

    /**
     * Stays null when the host activity does not implement SendDataInterface, because onAttach
     * swallows the failed cast.
     */
    var mSendDataInterface: SendDataInterface? = null
    var categoryModel: CategoryModel? = null

    companion object {

        @JvmStatic
        fun newInstance(categoryModel: CategoryModel): TabbedTemplatesFragment {
            val fragment = TabbedTemplatesFragment()
            val bundle = Bundle()
            bundle.putSerializable("model", categoryModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface SendDataInterface {
        fun sendData(data: Int, modelToSend: CategoryModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            categoryModel = getSerializable("model") as CategoryModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabbedTemplatesBinding.inflate(
            inflater, container, false
        )
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The adapter passes the tapped template's 1-based number, so the activity receives that
        // number together with this fragment's category.
        val templatesAdapter = TabbedTemplatesAdapter { position ->
            mSendDataInterface!!.sendData(position, categoryModel!!)
        }
        // For a category of 10 templates, a userCountry found in premiumLocales keeps 0, 1 and 2
        // in place and shuffles 3 to 9. Any other country keeps 0 to 4 and shuffles 5 to 9.
        val randomCount =
            if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else (categoryModel!!.count / 2).toInt()
        // Leading templates keep their order; the remaining ones are shuffled.
        val freeTemplatesList = ArrayList<Int>()
        val templatesList = ArrayList<Int>()
        for (index in 0 until randomCount) {
            freeTemplatesList.add(index)
        }
        for (index in randomCount until categoryModel!!.count.toInt()) {
            templatesList.add(index)
        }
        Collections.shuffle(templatesList)
        val finalList = ArrayList<Int>()
        finalList.addAll(freeTemplatesList)
        finalList.addAll(templatesList)
        // itemsList is set before model because the model setter is what calls
        // notifyDataSetChanged.
        templatesAdapter.itemsList = finalList
        templatesAdapter.model = categoryModel!!
        binding.templatesRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.templatesRecycler.adapter = templatesAdapter
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = context as Activity
        try {
            mSendDataInterface = activity as SendDataInterface?
        } catch (ignored: RuntimeException) {
        }
    }

}
