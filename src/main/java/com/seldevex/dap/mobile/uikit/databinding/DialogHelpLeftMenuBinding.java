/*
 * Gives typed access to the views of the dialog_help_left_menu layout: an arrow, an info icon with
 * its background view, and title and description texts. inflate builds the tree and hands its root
 * to bind, which resolves each child by id into a final field or throws. getRoot returns the root
 * ConstraintLayout.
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

public final class DialogHelpLeftMenuBinding implements ViewBinding {
    public final AppCompatImageView arrow;
    /**
     * Holds the same object as rootView, because bind passes the root for both constructor slots.
     */
    public final ConstraintLayout dialogHelpLayout;
    public final Text dialogHelpLeftDescription;
    public final Text dialogHelpTitle;
    public final AppCompatImageView infoIcon;
    public final View infoIconBackground;
    private final ConstraintLayout rootView;

    private DialogHelpLeftMenuBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, Text text, Text text2, AppCompatImageView appCompatImageView2, View view) {
        this.rootView = constraintLayout;
        this.arrow = appCompatImageView;
        this.dialogHelpLayout = constraintLayout2;
        this.dialogHelpLeftDescription = text;
        this.dialogHelpTitle = text2;
        this.infoIcon = appCompatImageView2;
        this.infoIconBackground = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up arrow, dialog_help_left_description, dialog_help_title, info_icon and
     * info_icon_background in that order, setting i before each lookup so the exception names the
     * first one absent. For example, with info_icon missing, three lookups pass and the message is
     * built from R.id.info_icon.
     */
    public static DialogHelpLeftMenuBinding bind(View view) {
        int i = R.id.arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // The root cast runs only after arrow is found. A root of another type yields a
            // ClassCastException at this point, while a missing arrow yields the missing-view
            // exception first.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.dialog_help_left_description;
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
                            return new DialogHelpLeftMenuBinding(constraintLayout, appCompatImageView, constraintLayout, text, text2, appCompatImageView2, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogHelpLeftMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_help_left_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
