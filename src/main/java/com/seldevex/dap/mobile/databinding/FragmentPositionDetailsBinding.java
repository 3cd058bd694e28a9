/*
 * Binds the fragment_position_details layout: three Text views under the position_*_text ids, an
 * ActiveBlurButton, a NestedScrollView, a LinearLayout, a navbar and two plain View ids,
 * background and divider. inflate builds the tree and gives its root to bind, which resolves nine
 * ids one after another. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout; it is
 * kept as rootView and also exposed as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentPositionDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as View, so any widget class under R.id.background satisfies the lookup; only its
     * absence fails bind.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ActiveBlurButton buttonSelect;

    @NonNull
    public final View divider;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final Text positionExtendedDetailsText;

    @NonNull
    public final Text positionNameText;

    @NonNull
    public final Text positionShortDetailsText;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * Private: bind is the only caller here, and it passes arguments already checked for null.
     */
    private FragmentPositionDetailsBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View background, @NonNull ActiveBlurButton buttonSelect,
                                           @NonNull View divider, @NonNull ConstraintLayout layoutTop,
                                           @NonNull LinearLayout linearLayout, @NonNull Navbar navbar,
                                           @NonNull Text positionExtendedDetailsText,
                                           @NonNull Text positionNameText, @NonNull Text positionShortDetailsText,
                                           @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.background = background;
        this.buttonSelect = buttonSelect;
        this.divider = divider;
        this.layoutTop = layoutTop;
        this.linearLayout = linearLayout;
        this.navbar = navbar;
        this.positionExtendedDetailsText = positionExtendedDetailsText;
        this.positionNameText = positionNameText;
        this.positionShortDetailsText = positionShortDetailsText;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, whether inflate attached it to a parent or not.
        return rootView;
    }

    @NonNull
    public static FragmentPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent, which
        // keeps bind working on the right view.
        View root = inflater.inflate(R.layout.fragment_position_details, parent, false);
        // When true, parent must be non-null. addView also runs before bind, so a failed bind
        // leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path below can name whichever lookup broke
        // out.
        int id;
        missingId: {
            // Lookups run in this order, so with both background and scroll absent, the message
            // names background.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.button_select;
            ActiveBlurButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // No lookup and no id change: the root is cast, and a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            // A view under this id whose class is not LinearLayout fails with ClassCastException
            // at this assignment, not with the missing-view message.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.position_extended_details_text;
            Text positionExtendedDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (positionExtendedDetailsText == null) {
                break missingId;
            }

            id = R.id.position_name_text;
            Text positionNameText = ViewBindings.findChildViewById(rootView, id);
            if (positionNameText == null) {
                break missingId;
            }

            id = R.id.position_short_details_text;
            Text positionShortDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (positionShortDetailsText == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new FragmentPositionDetailsBinding((ConstraintLayout) rootView, background,
                    buttonSelect, divider, layoutTop, linearLayout, navbar, positionExtendedDetailsText,
                    positionNameText, positionShortDetailsText, scroll);
        }
        // Reached only through break. A missing scroll, for example, yields "Missing required view
        // with ID: com.seldevex.dap.mobile:id/scroll".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
