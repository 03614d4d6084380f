/*
 * Shows YouTube story templates in a two-column grid and opens the one tapped. The fragment
 * creates one model object and hands it to the adapter. The observer copies count, name and
 * displayName from each emitted value into that same object, then calls notifyDataSetChanged, so
 * the adapter picks up new data without being rebuilt. A tap turns the 1-based story number into a
 * CategoryTemplatedModel and calls TemplateUtils.loadTemplate with a locked flag.
 */
package com.design.space.sublimation.ui.youtubeStories.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.databinding.FragmentInstaStoriesBinding
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.youtubePosts.data.YoutubePostsStoriesLiveData
import com.design.space.sublimation.ui.youtubePosts.model.YoutubePostsStoriesModel
import com.design.space.sublimation.ui.youtubePosts.vm.YoutubePostsStoriesViewModel

class YoutubeStoriesFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): YoutubeStoriesFragment {
            return YoutubeStoriesFragment()
        }
    }

    lateinit var binding: FragmentInstaStoriesBinding
    lateinit var youtubeStoriesAdapter: YoutubeStoriesAdapter
    /**
     * This object is shared by reference with the adapter and is changed in place by the observer.
     * Replacing it with a new instance would leave the adapter reading the old one.
     */
    private var instaPostModel: YoutubePostsStoriesModel = YoutubePostsStoriesModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstaStoriesBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.recycler.layoutManager = GridLayoutManager(binding.recycler.context, 2)
        youtubeStoriesAdapter = YoutubeStoriesAdapter(instaPostModel) {

            // If the fragment has been detached, activity is null and the tap is ignored.
            val activity: FragmentActivity = activity ?: return@YoutubeStoriesAdapter
            // The template id is the story number as text; for example, the third cell gives "3".
            val model = CategoryTemplatedModel(instaPostModel.name, it.toString())
            // Only the first template is free for non-premium users
            TemplateUtils.loadTemplate(
                activity, model,
                it > 1 && !Constants.isPremiumUser
            )
        }
        binding.recycler.adapter = youtubeStoriesAdapter

        // ViewModelProvider(this) scopes the view model to this fragment, so the same streams
        // survive configuration changes.
        val youtubeStories: YoutubePostsStoriesLiveData =
            ViewModelProvider(this).get(YoutubePostsStoriesViewModel::class.java)
                .getYoutubeStories()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        youtubeStories.observe(viewLifecycleOwner) { model ->
            instaPostModel.count = model.count
            instaPostModel.name = model.name
            instaPostModel.displayName = model.displayName
            // A redraw must be requested because only the fields of the shared model changed, and
            // the adapter was not told about new items.
            youtubeStoriesAdapter.notifyDataSetChanged()
        }
    }
}
