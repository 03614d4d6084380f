package com.design.space.sublimation.ui.draft.model

import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageLabelModel

/**
 * The image field holds a file name that DraftsAdapter resolves under the Drafts folder.
 */
class DraftModel {
    var id: Int? = null
    var image: String = ""
    var category: CategoryTemplatedModel? = null
    /**
     * Defaults to CGSize.zero.
     */
    var size: CGSize = CGSize.zero
    var stickers: MutableList<ImageLabelModel> = mutableListOf()
}
