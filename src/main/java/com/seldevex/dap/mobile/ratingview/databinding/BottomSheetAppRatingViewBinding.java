/*
 * Holds typed references to the views of the bottom_sheet_app_rating_view layout under a
 * ConstraintLayout root: a background view, a dragbar view, three Space views, a rating bar, a
 * button and a title text. inflate builds the layout and passes it to bind, which looks up each
 * child by id and hands them all to the private constructor. Callers then read the public fields
 * and getRoot. If any child is missing, binding stops with an exception naming that child's
 * resource.
 */
package com.seldevex.dap.mobile.ratingview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.ratingview.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class BottomSheetAppRatingViewBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout, and it is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final View dragbar;

    @NonNull
    public final Space endSpace;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final ActiveButton ratingButton;

    @NonNull
    public final Text ratingTitle;

    @NonNull
    public final Space startSpace;

    private BottomSheetAppRatingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull Space bottomSpace, @NonNull View dragbar,
            @NonNull Space endSpace, @NonNull AppCompatRatingBar ratingBar,
            @NonNull ActiveButton ratingButton, @NonNull Text ratingTitle,
            @NonNull Space startSpace) {
        this.rootView = rootView;
        this.background = background;
        this.bottomSpace = bottomSpace;
        this.dragbar = dragbar;
        this.endSpace = endSpace;
        this.ratingBar = ratingBar;
        this.ratingButton = ratingButton;
        this.ratingTitle = ratingTitle;
        this.startSpace = startSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The eight lookups run in a fixed order. For example, if R.id.ratingBar is absent, the first
     * four lookups succeed, the fifth breaks out with id equal to R.id.ratingBar, and the
     * exception names that resource.
     */
    @NonNull
    public static BottomSheetAppRatingViewBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the id that was not found
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.dragbar;
            View dragbar = ViewBindings.findChildViewById(rootView, id);
            if (dragbar == null) {
                break missingId;
            }

            id = R.id.end_space;
            Space endSpace = ViewBindings.findChildViewById(rootView, id);
            if (endSpace == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingButton;
            ActiveButton ratingButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingButton == null) {
                break missingId;
            }

            id = R.id.ratingTitle;
            Text ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            id = R.id.start_space;
            Space startSpace = ViewBindings.findChildViewById(rootView, id);
            if (startSpace == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups found a view. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new BottomSheetAppRatingViewBinding((ConstraintLayout) rootView, background,
                    bottomSpace, dragbar, endSpace, ratingBar, ratingButton, ratingTitle,
                    startSpace);
        }
        // getResourceName turns the numeric id into its full resource name so the message
        // identifies the missing view. It throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomSheetAppRatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root rather than
        // the parent, and bind needs that root. Attaching is then done by hand, and if
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_app_rating_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
