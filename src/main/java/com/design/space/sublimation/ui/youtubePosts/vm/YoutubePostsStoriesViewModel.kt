/*
 * Exposes two live data streams over Firebase Realtime Database, one for YouTube stories and one
 * for YouTube posts, and callers reach them only through the two getters.
 */
package com.design.space.sublimation.ui.youtubePosts.vm

import androidx.lifecycle.ViewModel
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.youtubePosts.data.YoutubePostsStoriesLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class YoutubePostsStoriesViewModel : ViewModel() {

    private val refStories = FirebaseDatabase.getInstance().getReference("YouTubeStories")
    private val refStoriesAndroid = FirebaseDatabase.getInstance().getReference("Android").child("YouTubeStories")
    private val refPosts = FirebaseDatabase.getInstance().getReference("YouTubePosts")
    private val refPostsAndroid = FirebaseDatabase.getInstance().getReference("Android").child("YouTubePosts")

    /**
     * Constants.dataSameiOS is read once, when the view model is built. When true, both streams
     * read the top-level nodes; when false, they read the same-named nodes under "Android".
     */
    private val youtubeStories: YoutubePostsStoriesLiveData =
        YoutubePostsStoriesLiveData(if (Constants.dataSameiOS) refStories else refStoriesAndroid)
    private val youtubePosts: YoutubePostsStoriesLiveData =
        YoutubePostsStoriesLiveData(if (Constants.dataSameiOS) refPosts else refPostsAndroid)

    fun getYoutubeStories(): YoutubePostsStoriesLiveData {
        return youtubeStories
    }
    fun getYoutubePosts(): YoutubePostsStoriesLiveData {
        return youtubePosts
    }
}
