/*
 * A tag drawn as a text view over one GradientDrawable that holds its corner radius, a one-dp
 * border and a fill chosen by selection. The constructor uses the text colour for the text, the
 * border and, until another is set, the selected fill. TagContainerLayout flips the selection
 * through the package-private accessors. refreshBackground alone maps the flag to a fill, so each
 * setter that changes the flag or a fill colour calls it.
 */
package com.design.space.sublimation.helpers.TagView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: its text on a rounded background with a border. A selected tag
 * shows its selected background colour.
 */
public class TagView extends AppCompatTextView {

    /**
     * Events of the tags of a TagContainerLayout; position is the tag's index in the layout.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final GradientDrawable shape = new GradientDrawable();
    private int backgroundColor;
    private int selectedBackgroundColor;
    private boolean isViewSelected;

    TagView(Context context, String text, int textColor, int backgroundColor, float radius) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        // Vertical padding is 8 dp and horizontal padding twice that; at density 2 that is 16 px
        // and 32 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setTextColor(textColor);
        this.backgroundColor = backgroundColor;
        selectedBackgroundColor = textColor;
        shape.setCornerRadius(radius);
        setTagBorderColor(textColor);
        setBackground(shape);
        refreshBackground();
    }

    public void setTagSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        refreshBackground();
    }

    public void setTagBorderColor(int color) {
        // The border width is the density truncated to whole pixels, so density 1.5 gives a 1 px
        // border.
        shape.setStroke((int) getResources().getDisplayMetrics().density, color);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    boolean getIsViewSelected() {
        return isViewSelected;
    }

    void setIsViewSelected(boolean selected) {
        isViewSelected = selected;
        refreshBackground();
    }

    private void refreshBackground() {
        shape.setColor(isViewSelected ? selectedBackgroundColor : backgroundColor);
    }
}
