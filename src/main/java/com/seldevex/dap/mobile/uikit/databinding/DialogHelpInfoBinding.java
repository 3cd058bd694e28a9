/*
 * Gives typed access to the views of the dialog_help_info layout: a button text, an image and a
 * title. inflate builds the tree and passes its root to bind, which looks up each child by id or
 * throws naming the missing one. getRoot returns the root ConstraintLayout.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogHelpInfoBinding implements ViewBinding {
    public final Text dialogButton;
    public final ConstraintLayout dialogHelpSelectCategoryLayout;
    public final AppCompatImageView dialogImage;
    public final Text dialogTitle;
    private final ConstraintLayout rootView;

    private DialogHelpInfoBinding(ConstraintLayout constraintLayout, Text text, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, Text text2) {
        this.rootView = constraintLayout;
        this.dialogButton = text;
        this.dialogHelpSelectCategoryLayout = constraintLayout2;
        this.dialogImage = appCompatImageView;
        this.dialogTitle = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogHelpInfoBinding bind(View view) {
        int i = R.id.dialog_button;
        Text text = (Text) ViewBindings.findChildViewById(view, i);
        if (text != null) {
            // The root is cast only once dialog_button has been found. A missing dialog_button
            // therefore gives the missing-view exception, while a found one with a root of another
            // type gives a ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.dialog_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.dialog_title;
                Text text2 = (Text) ViewBindings.findChildViewById(view, i);
                if (text2 != null) {
                    // The root is passed twice, so rootView and dialogHelpSelectCategoryLayout
                    // refer to the same object. A change made through either field applies to that
                    // one root view.
                    return new DialogHelpInfoBinding(constraintLayout, text, constraintLayout, appCompatImageView, text2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogHelpInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_help_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
