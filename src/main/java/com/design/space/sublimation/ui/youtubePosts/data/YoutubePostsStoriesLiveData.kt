/*
 * Wraps a Firebase query as LiveData that listens only while observed: onActive attaches the
 * listener and onInactive removes it. Each snapshot is converted to a YoutubePostsStoriesModel. If
 * the snapshot is null or cannot be converted, or the query is cancelled, a default empty model is
 * published, so observers always receive a value.
 */
package com.design.space.sublimation.ui.youtubePosts.data

import androidx.lifecycle.LiveData
import com.design.space.sublimation.ui.youtubePosts.model.YoutubePostsStoriesModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class YoutubePostsStoriesLiveData(private val query: Query) :
    LiveData<YoutubePostsStoriesModel>() {

    /**
     * One shared instance, so removal detaches the same listener that was added.
     */
    private val listener = MyValueEventListener()

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                val user: YoutubePostsStoriesModel =
                    dataSnapshot.getValue(YoutubePostsStoriesModel::class.java)!!
                value = user.let { it }
            } catch (e: Exception) {
                println(e.localizedMessage);
                value = YoutubePostsStoriesModel()
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            value = YoutubePostsStoriesModel()
        }
    }

}
