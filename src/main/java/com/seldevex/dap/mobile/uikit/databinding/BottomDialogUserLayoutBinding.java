/*
 * Gives typed access to the views of the bottom_dialog_user_layout layout: a close button, the
 * phone, rating and title texts, and a rating bar. inflate builds the tree and passes its root to
 * bind, which resolves each child by id into a final field or throws. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class BottomDialogUserLayoutBinding implements ViewBinding {
    public final AppCompatImageView closeButton;
    public final Text phone;
    public final Text rating;
    public final AppCompatRatingBar ratingBar;
    private final ConstraintLayout rootView;
    public final Text title;

    private BottomDialogUserLayoutBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, Text text, Text text2, AppCompatRatingBar appCompatRatingBar, Text text3) {
        this.rootView = constraintLayout;
        this.closeButton = appCompatImageView;
        this.phone = text;
        this.rating = text2;
        this.ratingBar = appCompatRatingBar;
        this.title = text3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves closeButton, phone, rating, ratingBar and title in that order, updating i before
     * each lookup so the thrown message names the first id not found. With ratingBar absent, the
     * first three lookups succeed and the message uses R.id.ratingBar. The casts assume each id
     * belongs to a view of the listed type.
     */
    public static BottomDialogUserLayoutBinding bind(View view) {
        int i = R.id.closeButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.phone;
            Text text = (Text) ViewBindings.findChildViewById(view, i);
            if (text != null) {
                i = R.id.rating;
                Text text2 = (Text) ViewBindings.findChildViewById(view, i);
                if (text2 != null) {
                    i = R.id.ratingBar;
                    AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(view, i);
                    if (appCompatRatingBar != null) {
                        i = R.id.title;
                        Text text3 = (Text) ViewBindings.findChildViewById(view, i);
                        if (text3 != null) {
                            return new BottomDialogUserLayoutBinding((ConstraintLayout) view, appCompatImageView, text, text2, appCompatRatingBar, text3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomDialogUserLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passes false for attachToRoot so the inflated layout root itself comes back and reaches
        // bind. The view is added to viewGroup only when z is true, and that case needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bottom_dialog_user_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
