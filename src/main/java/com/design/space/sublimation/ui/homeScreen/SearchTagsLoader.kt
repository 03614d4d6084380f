/*
 * Reads four tag JSON files into the fragment's tag models and flattens each into a distinct list
 * of English tags kept on the fragment. It then sets the sublimation tags as the search field's
 * autocomplete source. File work runs in the caller's coroutine context, and UI steps switch to
 * the main dispatcher. Any failure is caught by runCatching, logged and reported with a toast.
 */
package com.design.space.sublimation.ui.homeScreen

import android.util.Log
import android.widget.ArrayAdapter
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.Search.model.SearchTagsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SearchTagsLoader(private val fragment: MainFragment) {
    suspend fun load() = runCatching {

        // The destructuring below assigns the parsed models by position, so this order must match
        // it. Each file is read from storagePath/tags/<name>.json.
        listOf("sublimations", "labels", "monograms", "svgs").map {
            SearchTagsModel.fromJson(
                FileManager.shared.readJsonFile(
                    File(Properties.storagePath + "/tags/$it.json")
                )
            )
        }.toTypedArray().let { (subs, labels, monograms, svgs) ->
            fragment.sublimationSearchTagModel = subs
            fragment.labelSearchTagModel = labels
            fragment.monogramSearchTagModel = monograms
            fragment.svgSearchTagModel = svgs
        }

        // The lists are cleared before refilling, so repeated loads do not pile up old tags.
        fragment.allTagsOfSublimations.clear()
        fragment.allTagsOfLabels.clear()
        fragment.allTagsOfMonograms.clear()
        fragment.allTagsOfSvgs.clear()

        // For each model, every entry of every tag map contributes its "en" list. distinct then
        // drops repeats within that category, e.g. [a,b] and [b,c] give a,b,c. zip pairs each
        // sequence with its target list in the same order.
        listOf(
            fragment.sublimationSearchTagModel.tags.asSequence()
                .flatMap { item -> item.entries.flatMap { it.value.getList("en") } }.distinct(),
            fragment.labelSearchTagModel.tags.asSequence()
                .flatMap { item -> item.entries.flatMap { it.value.getList("en") } }.distinct(),
            fragment.monogramSearchTagModel.tags.asSequence()
                .flatMap { item -> item.entries.flatMap { it.value.getList("en") } }.distinct(),
            fragment.svgSearchTagModel.tags.asSequence()
                .flatMap { item -> item.entries.flatMap { it.value.getList("en") } }.distinct(),
        ).zip(
            listOf(
                fragment.allTagsOfSublimations,
                fragment.allTagsOfLabels,
                fragment.allTagsOfMonograms,
                fragment.allTagsOfSvgs
            )
        )
            .forEach { (list, allTags) ->
                allTags.addAll(list)
            }
        withContext(Dispatchers.Main) {
            // With no context the adapter is null, and that null is still passed to setAdapter.
            val adapter =
                fragment.context?.let {
                    ArrayAdapter(
                        it, R.layout.layout_search_list_item, fragment.allTagsOfSublimations
                    )
                }
            fragment.binding.searchEdit.setAdapter(adapter)

        }
    }.onFailure {
        // A failure can occur after some fragment fields have already been replaced.
        Log.v("SearchTagModel__","Error:",it)
        it.printStackTrace()
        withContext(Dispatchers.Main) {
            // The toast appears only while the fragment is attached to an activity.
            fragment.activity?.let {
                it.showToast(
                    fragment.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }
}
