/*
 * Binds fragment_ai_art, a LinearLayout holding a prompt EditText with a clear button, hint and
 * length labels, a RecyclerView of styles, a generate button, and a SegmentedButtonGroup that
 * switches between generator and history. inflate builds the view tree and bind checks that all
 * seven children exist before returning a holder with final references. A fragment typically calls
 * the three-argument inflate from onCreateView and returns getRoot, so the layout is bound once
 * and every view is reachable through fields.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.design.space.sublimation.R;

public final class FragmentAiArtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView aiArtStyleRecycler;

    @NonNull
    public final ImageView crossBtnPromptEdit;

    @NonNull
    public final TextView generateBtn;

    @NonNull
    public final SegmentedButtonGroup generatorHistorySegmentedBtn;

    @NonNull
    public final TextView lengthNumberText;

    @NonNull
    public final EditText promptEdit;

    @NonNull
    public final TextView promptEditDetailHintText;

    private FragmentAiArtBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView aiArtStyleRecycler, @NonNull ImageView crossBtnPromptEdit,
            @NonNull TextView generateBtn, @NonNull SegmentedButtonGroup generatorHistorySegmentedBtn,
            @NonNull TextView lengthNumberText, @NonNull EditText promptEdit,
            @NonNull TextView promptEditDetailHintText) {
        this.rootView = rootView;
        this.aiArtStyleRecycler = aiArtStyleRecycler;
        this.crossBtnPromptEdit = crossBtnPromptEdit;
        this.generateBtn = generateBtn;
        this.generatorHistorySegmentedBtn = generatorHistorySegmentedBtn;
        this.lengthNumberText = lengthNumberText;
        this.promptEdit = promptEdit;
        this.promptEditDetailHintText = promptEditDetailHintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiArtBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no parent, so layout params on the root are not resolved and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The container is passed only for layout params; attaching is left to the flag below, and
        // fragments normally pass false because the fragment manager adds the view itself.
        View root = inflater.inflate(R.layout.fragment_ai_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiArtBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in field order, aiArtStyleRecycler first and promptEditDetailHintText
        // last; each assigns id before searching, so a break leaves id naming the first absent
        // view.
        missingId: {
            id = R.id.aiArtStyleRecycler;
            RecyclerView aiArtStyleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (aiArtStyleRecycler == null) {
                break missingId;
            }

            id = R.id.crossBtnPromptEdit;
            ImageView crossBtnPromptEdit = ViewBindings.findChildViewById(rootView, id);
            if (crossBtnPromptEdit == null) {
                break missingId;
            }

            id = R.id.generateBtn;
            TextView generateBtn = ViewBindings.findChildViewById(rootView, id);
            if (generateBtn == null) {
                break missingId;
            }

            id = R.id.generatorHistorySegmentedBtn;
            // SegmentedButtonGroup comes from a separate library; if the view under this id is
            // some other class, this assignment throws ClassCastException rather than reporting a
            // missing view.
            SegmentedButtonGroup generatorHistorySegmentedBtn = ViewBindings.findChildViewById(rootView, id);
            if (generatorHistorySegmentedBtn == null) {
                break missingId;
            }

            id = R.id.lengthNumberText;
            TextView lengthNumberText = ViewBindings.findChildViewById(rootView, id);
            if (lengthNumberText == null) {
                break missingId;
            }

            id = R.id.promptEdit;
            // The lookup is typed as EditText, so the view with this id in the layout must be an
            // EditText or a subclass of it.
            EditText promptEdit = ViewBindings.findChildViewById(rootView, id);
            if (promptEdit == null) {
                break missingId;
            }

            id = R.id.promptEditDetailHintText;
            TextView promptEditDetailHintText = ViewBindings.findChildViewById(rootView, id);
            if (promptEditDetailHintText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which is also the type getRoot returns, so the
            // layout's top element must stay a LinearLayout.
            return new FragmentAiArtBinding((LinearLayout) rootView, aiArtStyleRecycler,
                    crossBtnPromptEdit, generateBtn, generatorHistorySegmentedBtn, lengthNumberText,
                    promptEdit, promptEditDetailHintText);
        }
        // Reached only through a break; getResourceName converts the failing id into a qualified
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
