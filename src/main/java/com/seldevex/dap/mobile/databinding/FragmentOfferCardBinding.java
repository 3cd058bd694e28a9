/*
 * Wraps the fragment_offer_card layout, whose root is a ComposeView, in a ViewBinding exposing
 * that root as content. inflate builds the layout and hands it to bind.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class FragmentOfferCardBinding implements ViewBinding {
    @NonNull
    private final androidx.compose.ui.platform.ComposeView rootView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView content;

    private FragmentOfferCardBinding(@NonNull androidx.compose.ui.platform.ComposeView rootView,
            @NonNull androidx.compose.ui.platform.ComposeView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public androidx.compose.ui.platform.ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_offer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfferCardBinding bind(@NonNull View rootView) {
        // Checks for null explicitly, because the @NonNull annotation does not stop a null from
        // arriving at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen: the root itself is cast and used as content, so content and
        // getRoot() are one object. A root of another type throws ClassCastException.
        androidx.compose.ui.platform.ComposeView view = (androidx.compose.ui.platform.ComposeView) rootView;
        androidx.compose.ui.platform.ComposeView content = view;

        return new FragmentOfferCardBinding(view, content);
    }
}
