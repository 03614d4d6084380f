/*
 * Maps this app's fourteen layout resources to their data binding classes, so binding the root
 * view of one of those layouts yields the matching binding object. getDataBinder first turns the
 * resource id into a local number from 1 to 14 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the exact expected string before it constructs the binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString names
 * the variable ids that BR declares. collectDependencies supplies two further mappers from
 * libraries.
 */
package com.design.space.sublimation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.databinding.DragItemLayoutBindingImpl;
import com.design.space.sublimation.databinding.LayoutBackgroundPickerTabsBindingImpl;
import com.design.space.sublimation.databinding.LayoutBorderWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutBottomMenuWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutDraftItemBindingImpl;
import com.design.space.sublimation.databinding.LayoutFlexItemBindingImpl;
import com.design.space.sublimation.databinding.LayoutFontItemBindingImpl;
import com.design.space.sublimation.databinding.LayoutGradientColorWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutMainTabItemBindingImpl;
import com.design.space.sublimation.databinding.LayoutShadowWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutTextAlignmentWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutTextGradientWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutTextStyleWidgetBindingImpl;
import com.design.space.sublimation.databinding.LayoutThumbEditingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These local numbers 1–14 name the switch cases in getDataBinder, but the switch and the
     * static block use bare literals, so any change here must be copied there by hand.
     */
    private static final int LAYOUT_DRAGITEMLAYOUT = 1;
    private static final int LAYOUT_LAYOUTBACKGROUNDPICKERTABS = 2;
    private static final int LAYOUT_LAYOUTBORDERWIDGET = 3;
    private static final int LAYOUT_LAYOUTBOTTOMMENUWIDGET = 4;
    private static final int LAYOUT_LAYOUTDRAFTITEM = 5;
    private static final int LAYOUT_LAYOUTFLEXITEM = 6;
    private static final int LAYOUT_LAYOUTFONTITEM = 7;
    private static final int LAYOUT_LAYOUTGRADIENTCOLORWIDGET = 8;
    private static final int LAYOUT_LAYOUTMAINTABITEM = 9;
    private static final int LAYOUT_LAYOUTSHADOWWIDGET = 10;
    private static final int LAYOUT_LAYOUTTEXTALIGNMENTWIDGET = 11;
    private static final int LAYOUT_LAYOUTTEXTGRADIENTWIDGET = 12;
    private static final int LAYOUT_LAYOUTTEXTSTYLEWIDGET = 13;
    private static final int LAYOUT_LAYOUTTHUMBEDITINGITEM = 14;
    /**
     * Presized for the fourteen entries; SparseIntArray.get returns 0 for an absent key, so local
     * numbers start at 1 and 0 means the layout is not one of these.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Adding a layout needs three matching edits: an entry here, a new case in getDataBinder,
        // and its tag string in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_item_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_picker_tabs, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_border_widget, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_menu_widget, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draft_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flex_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_font_item, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gradient_color_widget, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_tab_item, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shadow_widget, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_alignment_widget, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_gradient_widget, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_style_widget, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thumb_editing_item, 14);
    }

    /**
     * Returns null when layoutId is not one of the fourteen layouts; otherwise it either returns
     * the binding or throws, for an untagged view or for a tag that does not match the layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.layout_font_item gives 7 and goes to case 7, while an unknown id gives
        // the default 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check runs only for known layouts, so an untagged view from some other
            // layout is never rejected here.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares one exact string through equals, so a tag that is not a String is
            // simply unequal; only the "_0" tag is accepted, and a mismatch throws
            // IllegalArgumentException quoting the tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/drag_item_layout_0".equals(tag)) {
                        return new DragItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drag_item_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/layout_background_picker_tabs_0".equals(tag)) {
                        return new LayoutBackgroundPickerTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_background_picker_tabs is invalid. Received: " + tag);
                case 3:
                    if ("layout/layout_border_widget_0".equals(tag)) {
                        return new LayoutBorderWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_border_widget is invalid. Received: " + tag);
                case 4:
                    if ("layout/layout_bottom_menu_widget_0".equals(tag)) {
                        return new LayoutBottomMenuWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_menu_widget is invalid. Received: " + tag);
                case 5:
                    if ("layout/layout_draft_item_0".equals(tag)) {
                        return new LayoutDraftItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_draft_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/layout_flex_item_0".equals(tag)) {
                        return new LayoutFlexItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_flex_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/layout_font_item_0".equals(tag)) {
                        return new LayoutFontItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_font_item is invalid. Received: " + tag);
                case 8:
                    if ("layout/layout_gradient_color_widget_0".equals(tag)) {
                        return new LayoutGradientColorWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_gradient_color_widget is invalid. Received: " + tag);
                case 9:
                    if ("layout/layout_main_tab_item_0".equals(tag)) {
                        return new LayoutMainTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_tab_item is invalid. Received: " + tag);
                case 10:
                    if ("layout/layout_shadow_widget_0".equals(tag)) {
                        return new LayoutShadowWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_shadow_widget is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_text_alignment_widget_0".equals(tag)) {
                        return new LayoutTextAlignmentWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_alignment_widget is invalid. Received: " + tag);
                case 12:
                    if ("layout/layout_text_gradient_widget_0".equals(tag)) {
                        return new LayoutTextGradientWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_gradient_widget is invalid. Received: " + tag);
                case 13:
                    if ("layout/layout_text_style_widget_0".equals(tag)) {
                        return new LayoutTextStyleWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_style_widget is invalid. Received: " + tag);
                case 14:
                    if ("layout/layout_thumb_editing_item_0".equals(tag)) {
                        return new LayoutThumbEditingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_thumb_editing_item is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in the lookup, because every case from 1 to 14
        // ends in either a return or a throw.
        return null;
    }

    /**
     * This is the variant for a layout built from several root views. It never builds a binding:
     * it returns null for null or empty input, for an unknown layout, or when views[0] has a tag,
     * and it throws only when a known layout's first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length tests must come before views[0] is read, or an empty array would
        // throw ArrayIndexOutOfBoundsException instead of returning null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from tag to resource id; "layout/layout_font_item_0" gives
     * R.layout.layout_font_item, while "layout/layout_font_item_1", an unknown tag or null gives
     * 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The value is fetched and tested in the same condition, so a missing key returns 0 before
        // intValue could be called on a null Integer.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * Returns the variable name for a BR id, for example 2 gives "selectedPosition"; an id outside
     * 0–4 gives null, SparseArray's default for a missing key.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds new instances of two mappers on each call, one from the data binding base adapters
     * and one from com.chad.library; the list is sized for exactly those two.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * String form of BR's constants, filled in BR's order; the ids and names here must stay equal
     * to BR's fields, or convertBrIdToString will report the wrong name.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "selectedPosition");
            sKeys.put(3, "selection");
            sKeys.put(4, "viewModel");
        }
    }

    /**
     * Tag-to-resource table that getLayoutId reads. Each key equals the tag string tested in the
     * matching switch case of getDataBinder, so the two must be edited together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(14);

        static {
            sKeys.put("layout/drag_item_layout_0", R.layout.drag_item_layout);
            sKeys.put("layout/layout_background_picker_tabs_0", R.layout.layout_background_picker_tabs);
            sKeys.put("layout/layout_border_widget_0", R.layout.layout_border_widget);
            sKeys.put("layout/layout_bottom_menu_widget_0", R.layout.layout_bottom_menu_widget);
            sKeys.put("layout/layout_draft_item_0", R.layout.layout_draft_item);
            sKeys.put("layout/layout_flex_item_0", R.layout.layout_flex_item);
            sKeys.put("layout/layout_font_item_0", R.layout.layout_font_item);
            sKeys.put("layout/layout_gradient_color_widget_0", R.layout.layout_gradient_color_widget);
            sKeys.put("layout/layout_main_tab_item_0", R.layout.layout_main_tab_item);
            sKeys.put("layout/layout_shadow_widget_0", R.layout.layout_shadow_widget);
            sKeys.put("layout/layout_text_alignment_widget_0", R.layout.layout_text_alignment_widget);
            sKeys.put("layout/layout_text_gradient_widget_0", R.layout.layout_text_gradient_widget);
            sKeys.put("layout/layout_text_style_widget_0", R.layout.layout_text_style_widget);
            sKeys.put("layout/layout_thumb_editing_item_0", R.layout.layout_thumb_editing_item);
        }
    }
}
