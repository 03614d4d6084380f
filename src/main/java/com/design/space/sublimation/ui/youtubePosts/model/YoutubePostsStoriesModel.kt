/*
 * Serializable holder of a category name, display name and item count.
 */
package com.design.space.sublimation.ui.youtubePosts.model

import java.io.Serializable

class YoutubePostsStoriesModel(
    var name: String = "",
    var displayName: String = "",
    var count: Int = 0,
) : Serializable
