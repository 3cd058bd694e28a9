/*
 * Binds the fragment_payment_select_individual layout: inflate builds it and optionally adds it to
 * a parent, then bind finds button_pe, button_pi and navbar under the root and returns a binding
 * holding them. If any of the three is absent, bind throws a NullPointerException with that id's
 * resource name. The root itself, which must be a ConstraintLayout, fills both getRoot() and
 * layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.SelectButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentPaymentSelectIndividualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectButton buttonPe;

    @NonNull
    public final SelectButton buttonPi;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentPaymentSelectIndividualBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull SelectButton buttonPe, @NonNull SelectButton buttonPi,
                                                   @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
        this.rootView = rootView;
        this.buttonPe = buttonPe;
        this.buttonPi = buttonPi;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentSelectIndividualBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call so that bind always receives the layout's
        // own root rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_select_individual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentSelectIndividualBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id passed to
        // getResourceName.
        int id;
        missingId: {
            id = R.id.button_pe;
            SelectButton buttonPe = ViewBindings.findChildViewById(rootView, id);
            if (buttonPe == null) {
                break missingId;
            }

            id = R.id.button_pi;
            SelectButton buttonPi = ViewBindings.findChildViewById(rootView, id);
            if (buttonPi == null) {
                break missingId;
            }

            // The root stands in as layoutTop; a root of any other class throws ClassCastException
            // here instead of reaching the missing-view path.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // rootView and layoutTop receive the same object.
            return new FragmentPaymentSelectIndividualBinding((ConstraintLayout) rootView, buttonPe,
                    buttonPi, layoutTop, navbar);
        }
        // Only reached by break. For example, a missing navbar yields "Missing required view with
        // ID: com.seldevex.dap.mobile:id/navbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
