/*
 * Shows a two-column grid of one category's thumbnails and opens a template when one is tapped.
 * The fragment keeps a single mutable model that the adapter references. Each update from the view
 * model's LiveData is copied into that model, and then the adapter is told to redraw, so the
 * adapter is never replaced. Tapping index N loads the template for the current model name and N,
 * passing a flag that is true when N is above 1 and isPremiumUser is false.
 */
package com.design.space.sublimation.ui.youtubePosts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.databinding.FragmentInstaPostsBinding
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.youtubePosts.model.YoutubePostsStoriesModel
import com.design.space.sublimation.ui.youtubePosts.vm.YoutubePostsStoriesViewModel

class YoutubePostsFragment : Fragment() {

    lateinit var binding: FragmentInstaPostsBinding
    lateinit var youtubePostAdapter: YoutubePostsAdapter

    /**
     * Created empty so the adapter reports a count of 0 until the first update arrives.
     */
    private val instaPostModel = YoutubePostsStoriesModel()

    companion object {
        @JvmStatic
        fun newInstance() = YoutubePostsFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentInstaPostsBinding.inflate(inflater, container, false)

        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.recycler.layoutManager = GridLayoutManager(binding.recycler.context, 2)
        youtubePostAdapter = YoutubePostsAdapter(instaPostModel) {
            // The name is read at tap time, so it reflects the latest update.
            activity?.let { it1 ->
                TemplateUtils.loadTemplate(
                        it1,
                        CategoryTemplatedModel(instaPostModel.name, it.toString()),
                        it > 1 && !Constants.isPremiumUser,

                )
            }
        }
        binding.recycler.adapter = youtubePostAdapter


        val youtubePosts = ViewModelProvider(this).get(
                YoutubePostsStoriesViewModel::class.java).getYoutubePosts()

        youtubePosts.observe(
                viewLifecycleOwner,
                Observer { user: YoutubePostsStoriesModel ->
                    // update UI
                    instaPostModel.count = user.count
                    instaPostModel.name = user.name
                    instaPostModel.displayName = user.displayName

                    // The whole data set is refreshed because the count and the name may both
                    // change.
                    youtubePostAdapter.notifyDataSetChanged()
                })

    }


}
