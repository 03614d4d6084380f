package com.design.space.sublimation.ui.Search.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The search tags of one tab (a file of tags.zip): {"tags": [{"<category><number>": {"en": [...]}}]}.
 */
@Serializable
data class SearchTagsModel(val tags: List<Map<String, Tag>>) {
    companion object {
        fun fromJson(json: String): SearchTagsModel = Json.decodeFromString(serializer(), json)
    }
}
