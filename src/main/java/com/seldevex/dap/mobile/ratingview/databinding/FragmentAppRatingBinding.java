/*
 * Holds typed references to the views of the fragment_app_rating layout: a navbar, a title, name
 * and comment inputs, and a send button. inflate creates the layout and hands it to bind, which
 * finds each child by id and builds the binding. If a child is missing, binding ends with an
 * exception naming its id.
 */
package com.seldevex.dap.mobile.ratingview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.ratingview.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.inputs.Input;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentAppRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is not looked up by id. bind sets it to the root view itself, so layoutTop and
     * getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final ActiveButton sendButton;

    @NonNull
    public final Text title;

    @NonNull
    public final Input userComment;

    @NonNull
    public final Input userName;

    private FragmentAppRatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
            @NonNull ActiveButton sendButton, @NonNull Text title, @NonNull Input userComment,
            @NonNull Input userName) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.sendButton = sendButton;
        this.title = title;
        this.userComment = userComment;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks five children in the order navbar, sendButton, title, userComment, userName, and
     * leaves the labelled block at the first null. For example, if only userName is missing, four
     * lookups pass and the message names userName's resource.
     */
    @NonNull
    public static FragmentAppRatingBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the id that was not found
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException instead of the missing-view error.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;
            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.sendButton;
            ActiveButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.title;
            Text title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.userComment;
            Input userComment = ViewBindings.findChildViewById(rootView, id);
            if (userComment == null) {
                break missingId;
            }

            id = R.id.userName;
            Input userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new FragmentAppRatingBinding((ConstraintLayout) rootView, layoutTop, navbar,
                    sendButton, title, userComment, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAppRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, which bind casts. addView
        // below attaches it only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
