/*
 * Binds the payment documents form: three masked input fields, a select button for adding a check,
 * a check image, a next button and a navbar, with the root ConstraintLayout also stored as
 * layoutTop. inflate inflates the layout without attaching it, optionally adds it to parent, and
 * hands the root to bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first absent id. So a returned instance always has every field
 * set.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.buttons.SelectButton;
import com.seldevex.dap.mobile.uikit.inputs.editTexts.MaskedEditText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

/**
 * The fields are public and final, so callers read the views directly but cannot reassign them.
 */
public final class FragmentPaymentDocumentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectButton buttonAddCheck;

    @NonNull
    public final ActiveButton buttonNext;

    /**
     * fieldInn, fieldOgrnip and fieldSnils share the MaskedEditText type. A view of that type
     * under each id satisfies bind, which does not tell them apart beyond the id.
     */
    @NonNull
    public final MaskedEditText fieldInn;

    @NonNull
    public final MaskedEditText fieldOgrnip;

    @NonNull
    public final MaskedEditText fieldSnils;

    @NonNull
    public final AppCompatImageView imageCheck;

    /**
     * layoutTop holds the root itself. bind casts the root once for this field and again for
     * rootView.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    private FragmentPaymentDocumentsBinding(@NonNull ConstraintLayout rootView,
        @NonNull SelectButton buttonAddCheck, @NonNull ActiveButton buttonNext,
        @NonNull MaskedEditText fieldInn, @NonNull MaskedEditText fieldOgrnip,
        @NonNull MaskedEditText fieldSnils, @NonNull AppCompatImageView imageCheck,
        @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
        this.rootView = rootView;
        this.buttonAddCheck = buttonAddCheck;
        this.buttonNext = buttonNext;
        this.fieldInn = fieldInn;
        this.fieldOgrnip = fieldOgrnip;
        this.fieldSnils = fieldSnils;
        this.imageCheck = imageCheck;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the layout root that bind expects. parent, when given,
        // only provides layout params here.
        View root = inflater.inflate(R.layout.fragment_payment_documents, parent, false);
        // Attaching after inflation keeps bind's input the same in both cases. A true flag needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run before the root cast and one runs after it. A root that is not a
        // ConstraintLayout therefore passes the first six checks and then fails with
        // ClassCastException at the cast.
        missingId: {
            id = R.id.button_add_check;
            SelectButton buttonAddCheck = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCheck == null) {
                break missingId;
            }

            id = R.id.button_next;
            ActiveButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.field_inn;
            MaskedEditText fieldInn = ViewBindings.findChildViewById(rootView, id);
            if (fieldInn == null) {
                break missingId;
            }

            id = R.id.field_ogrnip;
            MaskedEditText fieldOgrnip = ViewBindings.findChildViewById(rootView, id);
            if (fieldOgrnip == null) {
                break missingId;
            }

            id = R.id.field_snils;
            MaskedEditText fieldSnils = ViewBindings.findChildViewById(rootView, id);
            if (fieldSnils == null) {
                break missingId;
            }

            id = R.id.image_check;
            AppCompatImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageCheck == null) {
                break missingId;
            }

            // Because the cast comes here, a missing navbar is reported only if the root type is
            // already correct.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded.
            return new FragmentPaymentDocumentsBinding((ConstraintLayout) rootView, buttonAddCheck,
                buttonNext, fieldInn, fieldOgrnip, fieldSnils, imageCheck, layoutTop, navbar);
        }
        // This runs only after a break. The id left by the failed lookup is resolved to its full
        // resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
