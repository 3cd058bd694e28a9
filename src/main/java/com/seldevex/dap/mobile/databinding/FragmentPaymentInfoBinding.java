/*
 * Gives typed, non-null references to the views of the fragment_payment_info layout, so callers
 * read fields instead of searching the view tree. inflate builds the tree from that layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up thirteen child ids in
 * a fixed order. It either builds the binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * and it serves both as getRoot() and as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.SelectButton;
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

/**
 * All fields are final and filled once by the private constructor, so an instance exists only
 * after bind has found every required view.
 */
public final class FragmentPaymentInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as layoutTop.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bthShowCheck;

    @NonNull
    public final SelectButton buttonPaymentDataAdd;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final DetailedInputText fieldCardNumber;

    @NonNull
    public final DetailedInputText fieldCheckFromMyTax;

    @NonNull
    public final DetailedInputText fieldEmploymentType;

    @NonNull
    public final DetailedInputText fieldInn;

    @NonNull
    public final DetailedInputText fieldOgrnip;

    @NonNull
    public final DetailedInputText fieldSnils;

    @NonNull
    public final LinearLayout layoutCardNumber;

    @NonNull
    public final LinearLayout layoutPaymentDataAdd;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this equals getRoot().
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout layoutUserFields;

    @NonNull
    public final Navbar navbar;

    /**
     * Does no checks of its own. bind calls it only after every lookup has returned non-null, and
     * passes the root twice, as rootView and as layoutTop.
     */
    private FragmentPaymentInfoBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView bthShowCheck, @NonNull SelectButton buttonPaymentDataAdd,
                                       @NonNull LinearLayout checkLayout, @NonNull DetailedInputText fieldCardNumber,
                                       @NonNull DetailedInputText fieldCheckFromMyTax,
                                       @NonNull DetailedInputText fieldEmploymentType, @NonNull DetailedInputText fieldInn,
                                       @NonNull DetailedInputText fieldOgrnip, @NonNull DetailedInputText fieldSnils,
                                       @NonNull LinearLayout layoutCardNumber,
                                       @NonNull LinearLayout layoutPaymentDataAdd,
                                       @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutUserFields,
                                       @NonNull Navbar navbar) {
        this.rootView = rootView;
        this.bthShowCheck = bthShowCheck;
        this.buttonPaymentDataAdd = buttonPaymentDataAdd;
        this.checkLayout = checkLayout;
        this.fieldCardNumber = fieldCardNumber;
        this.fieldCheckFromMyTax = fieldCheckFromMyTax;
        this.fieldEmploymentType = fieldEmploymentType;
        this.fieldInn = fieldInn;
        this.fieldOgrnip = fieldOgrnip;
        this.fieldSnils = fieldSnils;
        this.layoutCardNumber = layoutCardNumber;
        this.layoutPaymentDataAdd = layoutPaymentDataAdd;
        this.layoutTop = layoutTop;
        this.layoutUserFields = layoutUserFields;
        this.navbar = navbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view handed to bind; if inflate was called with attachToParent false, the
        // caller must still add it to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build the root's layout
        // params from that parent without attaching it; with a null parent the root's layout_
        // attributes from the XML are ignored.
        View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
        // parent must be non-null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind, so if bind throws, root stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it holds the id of the view that was
        // not found.
        int id;
        // Every break skips the return and falls through to the exception below. The label and the
        // later local named missingId do not clash, because Java keeps labels and variables in
        // separate namespaces.
        missingId: {
            // Lookup order decides which id is reported when several are absent: with both
            // bth_show_check and navbar missing, the message names bth_show_check.
            id = R.id.bth_show_check;
            // findChildViewById takes its return type from the target variable, so a view of
            // another class under this id fails with ClassCastException rather than the
            // missing-view error.
            AppCompatImageView bthShowCheck = ViewBindings.findChildViewById(rootView, id);
            if (bthShowCheck == null) {
                break missingId;
            }

            id = R.id.button_payment_data_add;
            SelectButton buttonPaymentDataAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonPaymentDataAdd == null) {
                break missingId;
            }

            id = R.id.check_layout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.field_card_number;
            DetailedInputText fieldCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (fieldCardNumber == null) {
                break missingId;
            }

            id = R.id.field_check_from_my_tax;
            DetailedInputText fieldCheckFromMyTax = ViewBindings.findChildViewById(rootView, id);
            if (fieldCheckFromMyTax == null) {
                break missingId;
            }

            id = R.id.field_employment_type;
            DetailedInputText fieldEmploymentType = ViewBindings.findChildViewById(rootView, id);
            if (fieldEmploymentType == null) {
                break missingId;
            }

            id = R.id.field_inn;
            DetailedInputText fieldInn = ViewBindings.findChildViewById(rootView, id);
            if (fieldInn == null) {
                break missingId;
            }

            id = R.id.field_ogrnip;
            DetailedInputText fieldOgrnip = ViewBindings.findChildViewById(rootView, id);
            if (fieldOgrnip == null) {
                break missingId;
            }

            id = R.id.field_snils;
            DetailedInputText fieldSnils = ViewBindings.findChildViewById(rootView, id);
            if (fieldSnils == null) {
                break missingId;
            }

            id = R.id.layout_card_number;
            LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardNumber == null) {
                break missingId;
            }

            id = R.id.layout_payment_data_add;
            LinearLayout layoutPaymentDataAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentDataAdd == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so id keeps its last value and is never
            // reported for this step; a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.layout_user_fields;
            LinearLayout layoutUserFields = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserFields == null) {
                break missingId;
            }

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new FragmentPaymentInfoBinding((ConstraintLayout) rootView, bthShowCheck,
                    buttonPaymentDataAdd, checkLayout, fieldCardNumber, fieldCheckFromMyTax,
                    fieldEmploymentType, fieldInn, fieldOgrnip, fieldSnils, layoutCardNumber,
                    layoutPaymentDataAdd, layoutTop, layoutUserFields, navbar);
        }
        // Reached only through a break. getResourceName returns "package:type/entry", so a missing
        // field_inn reads "Missing required view with ID: com.seldevex.dap.mobile:id/field_inn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
