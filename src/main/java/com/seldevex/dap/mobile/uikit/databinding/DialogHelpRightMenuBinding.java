/*
 * Gives typed access to the views of the dialog_help_right_menu layout. It has the same set of
 * children as the left-menu binding, except that dialog_help_right_description replaces the left
 * description. inflate builds the tree and hands its root to bind, which resolves every child by
 * id into a final field or throws. getRoot returns the root ConstraintLayout.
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

public final class DialogHelpRightMenuBinding implements ViewBinding {
    public final AppCompatImageView arrow;
    /**
     * Refers to the same object as rootView, since bind hands the root in for both.
     */
    public final ConstraintLayout dialogHelpLayout;
    public final Text dialogHelpRightDescription;
    public final Text dialogHelpTitle;
    public final AppCompatImageView infoIcon;
    public final View infoIconBackground;
    private final ConstraintLayout rootView;

    private DialogHelpRightMenuBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, Text text, Text text2, AppCompatImageView appCompatImageView2, View view) {
        this.rootView = constraintLayout;
        this.arrow = appCompatImageView;
        this.dialogHelpLayout = constraintLayout2;
        this.dialogHelpRightDescription = text;
        this.dialogHelpTitle = text2;
        this.infoIcon = appCompatImageView2;
        this.infoIconBackground = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a fixed lookup order: arrow, right description, title, info icon, icon background. i
     * always holds the id being looked up, so when dialog_help_title is absent, the first two
     * lookups pass and the exception message is built from R.id.dialog_help_title.
     */
    public static DialogHelpRightMenuBinding bind(View view) {
        int i = R.id.arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.dialog_help_right_description;
            Text text = (Text) ViewBindings.findChildViewById(view, i);
            if (text != null) {
                i = R.id.dialog_help_title;
                Text text2 = (Text) ViewBindings.findChildViewById(view, i);
                if (text2 != null) {
                    i = R.id.info_icon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.info_icon_background;
                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById != null) {
                            return new DialogHelpRightMenuBinding(constraintLayout, appCompatImageView, constraintLayout, text, text2, appCompatImageView2, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogHelpRightMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs to
        // cast and search. Adding the view to viewGroup happens by hand, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_help_right_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
