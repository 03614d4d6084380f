package com.design.space.sublimation.ui.draft.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageLabelModel

/**
 * The image field holds a file name that DraftsAdapter resolves under the Drafts folder.
 */
@Entity(tableName = "draft_template")
class DraftModel {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var image: String = ""
    var category: CategoryTemplatedModel? = null
    /**
     * Defaults to CGSize.zero.
     */
    var size: CGSize = CGSize.zero
    var stickers: MutableList<ImageLabelModel> = mutableListOf()
    /** When this version of the draft was made; the drafts list shows the newest first. */
    var modified: Long = System.currentTimeMillis()
}
