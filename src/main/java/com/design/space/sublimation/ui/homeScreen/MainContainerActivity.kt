/*
 * Hosts one of several screens in a single container, choosing the fragment and the heading text
 * from a string extra in the launching intent. onCreate reads the extra and falls back to the main
 * screen when it is absent. It then swaps in the matching fragment, sets the title and wires the
 * back and premium buttons. The heading is set on every creation, but only the main-screen
 * fragment is kept when the activity is recreated.
 */
package com.design.space.sublimation.ui.homeScreen

import android.os.Bundle
import android.view.LayoutInflater
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityMainContainerBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.coverMaker.presentation.CoverSizeFragment
import com.design.space.sublimation.ui.customDesign.CustomTemplateFragment
import com.design.space.sublimation.ui.draft.presentation.DraftsFragment
import com.design.space.sublimation.ui.favourites.FavouritesFragment
import com.design.space.sublimation.ui.youtubePosts.presentation.YoutubePostsFragment
import com.design.space.sublimation.ui.youtubeStories.presentation.YoutubeStoriesFragment

class MainContainerActivity : BaseActivity() {

    lateinit var binding: ActivityMainContainerBinding
    /**
     * Holds the requested screen key; it is set once in onCreate and compared against the
     * Constants keys.
     */
    var whichScreen: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupSystemBarsPadding(binding.main)

        // A missing extra means the main screen. An extra that is present but holds null gives
        // null, which matches no branch, so the container stays empty and the heading keeps its
        // layout text.
        whichScreen = if (intent.hasExtra(Constants.WHICH_SCREEN_TO_SHOW)) {
            intent.getStringExtra(Constants.WHICH_SCREEN_TO_SHOW)
        } else {
            Constants.MAIN_SCREEN
        }

        if (whichScreen == Constants.MAIN_SCREEN) {
            // Replace keeps a single fragment in the container. On recreation the restored
            // fragment is kept instead of being replaced with a new instance.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_view, MainFragment.newInstance()).commit()
            }
            binding.headingTitle.text = resources.getString(R.string.yt_templates)
        } else if (whichScreen == Constants.CUSTOM_SCREEN) {
            // Unlike the main screen, these branches run on every creation, so after a
            // configuration change the restored fragment is replaced by a new instance and its
            // state is not carried over.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, CustomTemplateFragment.newInstance())
                .commit()
            binding.headingTitle.text = resources.getString(R.string.custom)
        } else if (whichScreen == Constants.DRAFTS_SCREEN) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, DraftsFragment.newInstance()).commit()
            binding.headingTitle.text = resources.getString(R.string.drafts)
        } else if (whichScreen == Constants.FAVOURITE_SCREEN) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, FavouritesFragment.newInstance()).commit()
            binding.headingTitle.text = resources.getString(R.string.favourites)
        } else if (whichScreen == Constants.COVER_MAKER) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, CoverSizeFragment.newInstance()).commit()
            binding.headingTitle.text = resources.getString(R.string.choose_your_size)
        } else if (whichScreen == Constants.YOUTUBE_POSTS) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, YoutubePostsFragment.newInstance()).commit()
            binding.headingTitle.text = resources.getString(R.string.instagram_posts)
        } else if (whichScreen == Constants.YOUTUBE_STORIES) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, YoutubeStoriesFragment.newInstance())
                .commit()
            binding.headingTitle.text = resources.getString(R.string.instagram_stories)
        }

        // Closes the whole activity whatever fragment is showing, rather than stepping back
        // through fragments.
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.icPremiumBtn.setOnClickListener {
            // Premium users get no response from this button.
            if (Constants.isPremiumUser) return@setOnClickListener
            startActivity(getPremiumIntent())
            // Plays slide_in_to_top as the enter animation; the 0 means the current screen leaves
            // with no animation.
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }
    }
}
