package com.design.space.sublimation.helpers.TagView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one TagView a tag in wrapping rows. Tags can be selected several at a time with
 * toggleSelectTagView; colours, radius, text size and spacing apply to the tags set after them.
 */
public class TagContainerLayout extends FlexboxLayout {

    private final List<String> tags = new ArrayList<>();
    private int tagTextColor = Color.BLACK;
    private int tagBackgroundColor = Color.WHITE;
    private float tagBorderRadius;
    private float tagTextSize;
    private float horizontalInterval;
    private int gravity = Gravity.START;
    private boolean isTagViewClickable = true;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        horizontalInterval = 5 * getResources().getDisplayMetrics().density;
    }

    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        removeAllViews();
        for (String text : tags) {
            addView(newTagView(text));
        }
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTagText(int position) {
        return tags.get(position);
    }

    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    /**
     * Selects the tag at position if it is not selected, else deselects it.
     */
    public void toggleSelectTagView(int position) {
        TagView tagView = getTagView(position);
        tagView.setIsViewSelected(!tagView.getIsViewSelected());
    }

    /**
     * A new list of the selected positions in layout order; changing it selects nothing.
     */
    public List<Integer> getSelectedTagViewPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getTagView(i).getIsViewSelected()) positions.add(i);
        }
        return positions;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setIsTagViewClickable(boolean clickable) {
        isTagViewClickable = clickable;
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
    }

    public void setTagBorderRadius(float radius) {
        tagBorderRadius = radius;
    }

    /**
     * Size in pixels; 0 keeps the default text size.
     */
    public void setTagTextSize(float size) {
        tagTextSize = size;
    }

    public void setHorizontalInterval(float interval) {
        horizontalInterval = interval;
    }

    /**
     * Tags always use the colours set on this layout: -1, no colour theme, is the only theme.
     */
    public void setTheme(int theme) {
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Aligns the rows: centred for a centre gravity, else at the start.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        boolean center = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        setJustifyContent(center ? JustifyContent.CENTER : JustifyContent.FLEX_START);
    }

    private TagView newTagView(String text) {
        TagView tagView = new TagView(getContext(), text, tagTextColor, tagBackgroundColor, tagBorderRadius);
        if (tagTextSize > 0) tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (horizontalInterval / 2);
        params.setMargins(margin, margin, margin, margin);
        tagView.setLayoutParams(params);
        tagView.setOnClickListener(v -> {
            if (isTagViewClickable && onTagClickListener != null) {
                onTagClickListener.onTagClick(indexOfChild(v), text);
            }
        });
        tagView.setOnLongClickListener(v -> {
            if (!isTagViewClickable || onTagClickListener == null) return false;
            onTagClickListener.onTagLongClick(indexOfChild(v), text);
            return true;
        });
        return tagView;
    }
}
