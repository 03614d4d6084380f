/*
 * Turns a draft's category, size and sticker list into JSON text and back, so Room can keep each
 * in one text column; Room chooses a converter pair by its parameter and return types.
 */
package com.design.space.sublimation.data.room

import androidx.room.TypeConverter
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageLabelModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores a draft's category, size and stickers as JSON text; size as {"width":…,"height":…}, the
 * form of MIGRATION_2_3's default.
 */
class DataTypeConverter {
    /**
     * Keys in stored JSON that the models no longer declare are skipped rather than failing the
     * read.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Only the category may be null; a null passes straight through to a null column and back.
     */
    @TypeConverter
    fun fromCategory(value: CategoryTemplatedModel?): String? = value?.let { json.encodeToString(it) }

    @TypeConverter
    fun toCategory(value: String?): CategoryTemplatedModel? = value?.let { json.decodeFromString(it) }

    @TypeConverter
    fun fromSize(value: CGSize): String = json.encodeToString(value)

    @TypeConverter
    fun toSize(value: String): CGSize = json.decodeFromString(value)

    @TypeConverter
    fun fromStickers(value: MutableList<ImageLabelModel>): String = json.encodeToString(value)

    @TypeConverter
    fun toStickers(value: String): MutableList<ImageLabelModel> = json.decodeFromString(value)
}
