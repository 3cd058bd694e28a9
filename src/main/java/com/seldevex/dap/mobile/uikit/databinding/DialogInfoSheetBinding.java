/*
 * Gives typed access to the views of the dialog_info_sheet layout: an ActiveButton, a close image
 * button, an image, text and title texts, and a BorderlessButton. inflate builds the tree and
 * hands its root to bind, which resolves every child by id into a final field or throws. A
 * returned binding therefore never has a null child field, and getRoot returns the FrameLayout
 * root.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogInfoSheetBinding implements ViewBinding {
    public final ActiveButton buttonAction;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView image;
    private final FrameLayout rootView;
    public final Text text;
    public final Text title;
    public final BorderlessButton tutorialAction;

    private DialogInfoSheetBinding(FrameLayout frameLayout, ActiveButton activeButton, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView, Text text, Text text2, BorderlessButton borderlessButton) {
        this.rootView = frameLayout;
        this.buttonAction = activeButton;
        this.closeButton = appCompatImageButton;
        this.image = appCompatImageView;
        this.text = text;
        this.title = text2;
        this.tutorialAction = borderlessButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves six children in the order buttonAction, closeButton, image, text, title,
     * tutorialAction, with i tracking the id under test. The check stops at the first absent id,
     * so if title and tutorialAction are both absent, four lookups pass and the exception names
     * title.
     */
    public static DialogInfoSheetBinding bind(View view) {
        int i = R.id.buttonAction;
        ActiveButton activeButton = (ActiveButton) ViewBindings.findChildViewById(view, i);
        if (activeButton != null) {
            i = R.id.closeButton;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
            if (appCompatImageButton != null) {
                i = R.id.image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.text;
                    Text text = (Text) ViewBindings.findChildViewById(view, i);
                    if (text != null) {
                        i = R.id.title;
                        Text text2 = (Text) ViewBindings.findChildViewById(view, i);
                        if (text2 != null) {
                            i = R.id.tutorialAction;
                            BorderlessButton borderlessButton = (BorderlessButton) ViewBindings.findChildViewById(view, i);
                            if (borderlessButton != null) {
                                // The FrameLayout cast is the last step, so a root of another type
                                // is only noticed after all six children have been found.
                                return new DialogInfoSheetBinding((FrameLayout) view, activeButton, appCompatImageButton, appCompatImageView, text, text2, borderlessButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogInfoSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passes false so that the returned view is the layout root that bind expects. When z is
        // true the root is then added to viewGroup, which must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.dialog_info_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
