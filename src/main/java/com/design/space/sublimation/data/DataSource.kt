/*
 * Builds the fixed lists that the app's screens show: home and paper-cut tabs, editing option
 * menus, custom product templates, aspect-ratio thumbnails and social cover sizes. Every builder
 * allocates a new mutable list and new model objects on each call, so a caller can reorder or trim
 * its result without affecting later calls or other screens. Labels for editing options and most
 * cover sizes come from the passed Context's string resources, while tab titles, template names
 * and most category names are literals. buildDataSource is the single public route to the private
 * option builders: it picks one by WidgetType. In every list, the order of the add calls is the
 * order the items appear in.
 */
package com.design.space.sublimation.data

import android.content.Context
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.newList
import com.design.space.sublimation.ui.coverMaker.models.CoverCategoryModel
import com.design.space.sublimation.ui.coverMaker.models.CoverModel
import com.design.space.sublimation.ui.customDesign.models.CustomTemplateDataModel
import com.design.space.sublimation.ui.homeScreen.model.TabModel

/**
 * Holds no fields, so its builders share no state and can be called from any screen, in any order,
 * as often as needed.
 */
object DataSource {

    /**
     * Returns six tabs, each built from a literal title, a drawable id and a color list. Each
     * color list holds three copies of the same hex string, for example "#163BBF" three times for
     * Sublimations.
     */
    fun mainTabsSource(context: Context): MutableList<TabModel> {
        return mutableListOf<TabModel>().apply {
            add(
                TabModel(
                    "Sublimations",
                    R.drawable.ic_sublimation_main,
                    mutableListOf("#163BBF", "#163BBF", "#163BBF")
                )
            )
            add(
                TabModel(
                    "Labels",
                    R.drawable.ic_watercolor_main,
                    mutableListOf("#ED7886", "#ED7886", "#ED7886")
                )
            )
            add(
                TabModel(
                    "Monograms",
                    R.drawable.ic_monogram_home,
                    mutableListOf("#6889F7", "#6889F7", "#6889F7")
                )
            )
            add(
                TabModel(
                    "SVG",
                    R.drawable.ic_svg_home,
                    mutableListOf("#F4CB58", "#F4CB58", "#F4CB58")
                )
            )
            add(
                TabModel(
                    "Stickers",
                    R.drawable.ic_shapes_main,
                    mutableListOf("#CE96D5", "#CE96D5", "#CE96D5")
                )
            )
            add(
                TabModel(
                    "Fonts",
                    R.drawable.ic_fonts_main,
                    mutableListOf("#71BB92", "#71BB92", "#71BB92")
                )
            )
        }
    }
    /**
     * Returns three tabs in the same shape as the main tabs. "Sublimation PNGS" reuses the icon
     * and color of the main "Sublimations" tab.
     */
    fun paperCutTabsSource(context: Context): MutableList<TabModel> {
        return mutableListOf<TabModel>().apply {
            add(
                TabModel(
                    "Paper Cut",
                    R.drawable.ic_paper_cut_main,
                    mutableListOf("#ED7886", "#ED7886", "#ED7886")
                )
            )
            add(
                TabModel(
                    "Laser Cut",
                    R.drawable.laser_cut,
                    mutableListOf("#F4CB58", "#F4CB58", "#F4CB58")
                )
            )
            add(
                TabModel(
                    "Sublimation PNGS",
                    R.drawable.ic_sublimation_main,
                    mutableListOf("#163BBF", "#163BBF", "#163BBF")
                )
            )
        }
    }
    /**
     * Three alignment entries in left, center, right order. Like the other sub-option builders, it
     * passes no WidgetType, so each entry takes whatever default OptionDataModel declares.
     */
    private fun textAlignmentSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.left), R.drawable.ic_option_left))
            add(OptionDataModel(context.resources.getString(R.string.center), R.drawable.ic_option_center))
            add(OptionDataModel(context.resources.getString(R.string.right), R.drawable.ic_option_right))
        }
    }
    /**
     * Five style entries. Bold, underline and italic come first, then the capital and lowercase
     * entries.
     */
    private fun textStyleDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.bold), R.drawable.ic_option_bold))
            add(OptionDataModel(context.resources.getString(R.string.underline), R.drawable.ic_option_underline))
            add(OptionDataModel(context.resources.getString(R.string.italic), R.drawable.ic_option_italic))
            add(OptionDataModel(context.resources.getString(R.string.capital), R.drawable.ic_option_capital_new))
            add(OptionDataModel(context.resources.getString(R.string.lowercase), R.drawable.ic_option_lowercase))
        }
    }

    /**
     * Two entries: border color and border width.
     */
    private fun borderDataSource(context: Context) : MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.border_color), R.drawable.ic_option_border_color))
            add(OptionDataModel(context.resources.getString(R.string.border_width), R.drawable.ic_option_border_width))
        }
    }

    /**
     * Seven entries: plain colors and gradients first, then five themed entries (thanksgiving,
     * birthday, bokeh, brick, chevron). All five themed entries reuse the gradient icon, so only
     * their labels tell them apart.
     */
    private fun backgroundDataSource(context: Context) : MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.colors), R.drawable.ic_option_color))
            add(OptionDataModel(context.resources.getString(R.string.gradients), R.drawable.ic_option_gradient))
            add(OptionDataModel(context.resources.getString(R.string.thanksgiving), R.drawable.ic_option_gradient))
            add(OptionDataModel(context.resources.getString(R.string.birthday), R.drawable.ic_option_gradient))
            add(OptionDataModel(context.resources.getString(R.string.bokeh), R.drawable.ic_option_gradient))
            add(OptionDataModel(context.resources.getString(R.string.brick), R.drawable.ic_option_gradient))
            add(OptionDataModel(context.resources.getString(R.string.chevron), R.drawable.ic_option_gradient))
        }
    }

    /**
     * Twelve entries labelled from the string resources font_1 to font_12. All of them share one
     * icon, so only the label tells them apart.
     */
    private fun fontsDataSource(context: Context) : MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.font_1), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_2), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_3), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_4), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_5), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_6), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_7), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_8), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_9), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_10), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_11), R.drawable.ic_option_fonts))
            add(OptionDataModel(context.resources.getString(R.string.font_12), R.drawable.ic_option_fonts))
        }
    }

    /**
     * Eleven top-level entries for a selected text item. Each entry carries the WidgetType it
     * stands for, which gives a selection a fixed value to match against instead of a localized
     * label. The shadow entry reuses the border-width icon.
     */
    private fun clipTextDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.neons),R.drawable.ic_neons, WidgetType.NEONS))
            add(OptionDataModel(context.resources.getString(R.string.fonts), R.drawable.ic_option_fonts, WidgetType.FONTS))
            add(OptionDataModel(context.resources.getString(R.string.resize), R.drawable.ic_option_resize, WidgetType.RESIZE))
            add(OptionDataModel(context.resources.getString(R.string.rotation), R.drawable.ic_option_rotate_text, WidgetType.ROTATION))
            add(OptionDataModel(context.resources.getString(R.string.color), R.drawable.ic_option_font_color, WidgetType.COLOR))
            add(OptionDataModel(context.resources.getString(R.string.opacity), R.drawable.ic_option_opacity, WidgetType.OPACITY))
            add(OptionDataModel(context.resources.getString(R.string.text_alignment), R.drawable.ic_option_text_alignment, WidgetType.TEXT_ALIGNMENT))
            add(OptionDataModel(context.resources.getString(R.string.text_styles), R.drawable.ic_option_text_style, WidgetType.TEXT_STYLE))
            add(OptionDataModel(context.resources.getString(R.string.shadow), R.drawable.ic_option_border_width, WidgetType.SHADOW))
            add(OptionDataModel(context.resources.getString(R.string.borders), R.drawable.ic_option_borders, WidgetType.BORDER_STYLE))
            add(OptionDataModel(context.resources.getString(R.string.nudge), R.drawable.ic_option_nudge, WidgetType.NUDGE))
        }
    }

    /**
     * Six entries for a selected image item. Resize, rotation, color, opacity and nudge come from
     * the text set, and OVERLAY is added. There are no neon, font, alignment, style, shadow or
     * border entries.
     */
    private fun clipImageDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.resize), R.drawable.ic_option_resize, WidgetType.RESIZE))
            add(OptionDataModel(context.resources.getString(R.string.rotation), R.drawable.ic_option_rotate_text, WidgetType.ROTATION))
            add(OptionDataModel(context.resources.getString(R.string.color), R.drawable.ic_option_font_color, WidgetType.COLOR))
            add(OptionDataModel(context.resources.getString(R.string.overlay), R.drawable.ic_baseline_overlays_24, WidgetType.OVERLAY))
            add(OptionDataModel(context.resources.getString(R.string.opacity), R.drawable.ic_option_opacity, WidgetType.OPACITY))
            add(OptionDataModel(context.resources.getString(R.string.nudge), R.drawable.ic_option_nudge, WidgetType.NUDGE))
        }
    }

    /**
     * Four top-level entries for the edit screen. Unlike the clip menus, they carry no WidgetType.
     */
    private fun editScreenDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel(context.resources.getString(R.string.neons), R.drawable.ic_neons))
            add(OptionDataModel(context.resources.getString(R.string.text), R.drawable.ic_text))
            add(OptionDataModel(context.resources.getString(R.string.background), R.drawable.ic_background))
            add(OptionDataModel(context.resources.getString(R.string.stickers), R.drawable.ic_stickers))
        }
    }

    /**
     * Maps a WidgetType to its option list. Eight types have a builder: FONTS, TEXT_ALIGNMENT,
     * TEXT_STYLE, BORDER_STYLE, BACKGROUND, CLIP_TEXT_OPTIONS, CLIP_IMAGE_OPTIONS and EDIT_SCREEN.
     * For example, TEXT_STYLE gives five entries and BACKGROUND gives seven.
     */
    fun buildDataSource(type: WidgetType, context: Context): MutableList<OptionDataModel> {
        return when(type) {
            WidgetType.FONTS -> {
                fontsDataSource(context)
            }
            WidgetType.TEXT_ALIGNMENT -> {
                textAlignmentSource(context)
            }
            WidgetType.TEXT_STYLE -> {
                textStyleDataSource(context)
            }
            WidgetType.BORDER_STYLE -> {
                borderDataSource(context)
            }
            WidgetType.BACKGROUND -> {
                backgroundDataSource(context)
            }
            WidgetType.CLIP_TEXT_OPTIONS -> {
                // Only the two clip menus pass through the newList extension before they are
                // returned. The other branches return the builder's list as it is.
                clipTextDataSource(context).newList()
            }
            WidgetType.CLIP_IMAGE_OPTIONS -> {
                clipImageDataSource(context).newList()
            }
            WidgetType.EDIT_SCREEN -> {
                editScreenDataSource(context)
            }
            else -> {
                // The other eleven values, such as NEONS, RESIZE, OVERLAY and ANY, get an empty
                // list instead of an exception. A new enum value therefore compiles without a
                // branch and simply shows no options.
                mutableListOf()
            }
        }
    }

    /**
     * Four product templates. Each has a name, an icon given as a resource-name string rather than
     * an R.drawable id, and two decimal numbers kept as strings, such as "8.75" and "4.25" for the
     * Mug. A consumer must parse these strings before doing any arithmetic with them.
     */
    fun buildCustomThumbnailActivityDataSource() : MutableList<CustomTemplateDataModel> {
        return mutableListOf<CustomTemplateDataModel>().apply {
            add(CustomTemplateDataModel("Mug", "ic_custom_thumb_mug", "8.75", "4.25"))
            add(CustomTemplateDataModel("Mason Jar", "ic_custom_mason_jar", "10.75", "4.75"))
            add(CustomTemplateDataModel("Tumbler", "ic_custom_thumb_tumbler", "9.3", "8.25"))
            add(CustomTemplateDataModel("T-Shirt", "ic_custom_thumb_shirt", "11.0", "8.5"))
        }
    }
    /**
     * Sixteen thumbnails whose two ints are ratio terms, such as 16 and 9, which the "16:9" label
     * makes explicit. Some of the ratios are far from square: 40 to 21 is about 1.90 and 205 to 78
     * is about 2.63. Entries may share an icon name, as YouTube and Cover Photos both do with
     * ic_custom_thumb_169.
     */
    fun buildCustomThumbDataSource(): MutableList<CoverModel> {
        return mutableListOf<CoverModel>().apply {
            add(CoverModel("YouTube","ic_custom_thumb_169", 16,9))
            add(CoverModel("Standard Pin","ic_custom_thumb_23", 2,3))
            add(CoverModel("Google Post","ic_custom_thumb_43", 4,3))
            add(CoverModel("Cover Photos","ic_custom_thumb_169", 16,9))
            add(CoverModel("Twitter Post","ic_custom_thumb_23", 2,3))
            add(CoverModel("Shared Image","ic_custom_thumb_4021", 40,21))
            add(CoverModel("Timeline Photo","ic_custom_thumb_21", 2,1))
            add(CoverModel("Instagram Photo","ic_custom_thumb_11", 1,1))
            add(CoverModel("Header Photo","ic_custom_thumb_31", 3,1))
            add(CoverModel("Cover Photo","ic_custom_thumb_20578", 205,78))
            add(CoverModel("Background Photo","ic_custom_thumb_41", 4,1))
            add(CoverModel("Cover Image","ic_custom_thumb_21a", 2,1))
            add(CoverModel("3:4","ic_custom_thumb_34", 3,4))
            add(CoverModel("16:9","ic_custom_thumb_169a", 16,9))
            add(CoverModel("3:2","ic_custom_thumb_32", 3,2))
            add(CoverModel("5:4","ic_custom_thumb_54", 5,4))
        }
    }

    /**
     * Six categories, each holding CoverModel entries with an image name and two ints. YouTube's
     * cover is 2560 by 1440 and its thumbnail is 1280 by 720, which is the same 16:9 shape at half
     * the size. Most entry labels are localized, except those in the Instagram and Pinterest
     * groups.
     */
    fun buildCoversDataSource(context: Context) : MutableList<CoverCategoryModel> {
        return mutableListOf<CoverCategoryModel>().apply {
            add(CoverCategoryModel("YouTube", mutableListOf<CoverModel>().apply {
                add(CoverModel(context.resources.getString(R.string.cover), "youtube_1", 2560,1440))
                add(CoverModel(context.resources.getString(R.string.thumbnail), "youtube_2", 1280,720))
                add(CoverModel(context.resources.getString(R.string.display), "youtube_3", 1855,423))
                add(CoverModel(context.resources.getString(R.string.banner), "youtube_4", 2048,1125))
            }))

            // Two entries share the label "Insta Post", so they can be told apart only by image
            // name and size: insta_1 is 1080 by 1080 and insta_3 is 1080 by 556.
            add(CoverCategoryModel("Instagram", mutableListOf<CoverModel>().apply {
                add(CoverModel("Insta Post", "insta_1", 1080,1080))
                add(CoverModel("Insta Second", "insta_2", 1080,1350))
                add(CoverModel("Insta Post", "insta_3", 1080,556))
            }))

            // The post entry comes before the cover entry here, the reverse of the order in the
            // Twitter group.
            add(CoverCategoryModel("Facebook", mutableListOf<CoverModel>().apply {
                add(CoverModel(context.resources.getString(R.string.post), "fb_2", 940,788))
                add(CoverModel(context.resources.getString(R.string.cover), "fb_1", 851,315))
            }))

            // Both entries are 1500 by 600, so only the label and the image name separate them.
            add(CoverCategoryModel("Twitter", mutableListOf<CoverModel>().apply {
                add(CoverModel(context.resources.getString(R.string.cover), "twitter_1", 1500,600))
                add(CoverModel(context.resources.getString(R.string.post), "twitter_2", 1500,600))
            }))
            add(CoverCategoryModel("Pinterest", mutableListOf<CoverModel>().apply {
                add(CoverModel("Pinterest", "pin_1", 1000,1500))
            }))
            // This is the only category whose title comes from string resources rather than a
            // literal.
            add(CoverCategoryModel(context.resources.getString(R.string.general), mutableListOf<CoverModel>().apply {
                add(CoverModel(context.resources.getString(R.string.desktop), "desktop_1", 1280,800))
                add(CoverModel(context.resources.getString(R.string.tv), "tv_1", 2560,1440))
                add(CoverModel(context.resources.getString(R.string.mobile), "mobile_1", 1546,423))
                add(CoverModel(context.resources.getString(R.string.presentation), "presentation_1", 1024,768))
            }))
        }
    }

    /**
     * The same enum serves two roles. Some values, such as CLIP_TEXT_OPTIONS, EDIT_SCREEN and
     * BACKGROUND, select a whole list in buildDataSource. Others, such as RESIZE, NUDGE and
     * OVERLAY, tag single entries inside the clip menus. FONTS, TEXT_ALIGNMENT, TEXT_STYLE and
     * BORDER_STYLE do both. Adding a value needs no change to buildDataSource, because its else
     * branch catches any value it does not list.
     */
    enum class WidgetType {
        NEONS, FONTS, RESIZE, OPACITY, TEXT_ALIGNMENT, TEXT_STYLE, EDIT_SCREEN, BORDER_STYLE,
        COLOR, ROTATION, NUDGE, BACKGROUND, TEXT_GRADIENT, SHADOW, CLIP_TEXT_OPTIONS,
        CLIP_IMAGE_OPTIONS, SHADOW_OFFSET,
        ANY, OVERLAY,

    }
}
