/*
 * Binds the fragment_passport_data layout to typed fields for a navbar, a select button, six
 * DetailedInputText fields and two LinearLayout containers. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and passes the result to bind. bind resolves
 * each child by id in a fixed order and throws on the first missing one, so a constructed binding
 * has every field set. The root must be a ConstraintLayout and also serves as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;

/**
 * Exposes eleven public fields plus a private root. Only bind calls the private constructor.
 */
public final class FragmentPassportDataBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.buttons.SelectButton buttonPassportData;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDateOfIssue;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDivisionCode;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldIssuedBy;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationAddress;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationDate;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldSeriesAndNumber;

    /**
     * Refers to the root view itself, not to a child, so it and getRoot() are one object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar;

    @NonNull
    public final LinearLayout passportDataFields;

    @NonNull
    public final LinearLayout passportDataTop;

    private FragmentPassportDataBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.seldevex.dap.mobile.uikit.buttons.SelectButton buttonPassportData,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDateOfIssue,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDivisionCode,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldIssuedBy,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationAddress,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationDate,
            @NonNull com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldSeriesAndNumber,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutTop,
            @NonNull com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar,
            @NonNull LinearLayout passportDataFields,
            @NonNull LinearLayout passportDataTop
    ) {
        this.rootView = rootView;
        this.buttonPassportData = buttonPassportData;
        this.fieldDateOfIssue = fieldDateOfIssue;
        this.fieldDivisionCode = fieldDivisionCode;
        this.fieldIssuedBy = fieldIssuedBy;
        this.fieldRegistrationAddress = fieldRegistrationAddress;
        this.fieldRegistrationDate = fieldRegistrationDate;
        this.fieldSeriesAndNumber = fieldSeriesAndNumber;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.passportDataFields = passportDataFields;
        this.passportDataTop = passportDataTop;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassportDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the parent's layout params on the new view
        // while returning the layout root itself, which bind needs. The view is attached by hand
        // below, and only when asked. Calling with attachToParent true and a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_passport_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassportDataBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // A break from anywhere inside this block skips the return and falls through to the
        // exception, so the first missing id stops the walk. For example, if field_issued_by is
        // absent, the three lookups before it succeed and the message reports field_issued_by.
        missingId: {
            id = R.id.button_passport_data;
            com.seldevex.dap.mobile.uikit.buttons.SelectButton buttonPassportData = ViewBindings.findChildViewById(rootView, id);
            if (buttonPassportData == null) {
                break missingId;
            }

            id = R.id.field_date_of_issue;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDateOfIssue = ViewBindings.findChildViewById(rootView, id);
            if (fieldDateOfIssue == null) {
                break missingId;
            }

            id = R.id.field_division_code;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldDivisionCode = ViewBindings.findChildViewById(rootView, id);
            if (fieldDivisionCode == null) {
                break missingId;
            }

            id = R.id.field_issued_by;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldIssuedBy = ViewBindings.findChildViewById(rootView, id);
            if (fieldIssuedBy == null) {
                break missingId;
            }

            id = R.id.field_registration_address;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationAddress = ViewBindings.findChildViewById(rootView, id);
            if (fieldRegistrationAddress == null) {
                break missingId;
            }

            id = R.id.field_registration_date;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldRegistrationDate = ViewBindings.findChildViewById(rootView, id);
            if (fieldRegistrationDate == null) {
                break missingId;
            }

            id = R.id.field_series_and_number;
            com.seldevex.dap.mobile.uikit.fields.DetailedInputText fieldSeriesAndNumber = ViewBindings.findChildViewById(rootView, id);
            if (fieldSeriesAndNumber == null) {
                break missingId;
            }

            // Taken from the root by a cast, since findChildViewById looks only below the root. It
            // throws ClassCastException if the inflated root is another layout type.
            androidx.constraintlayout.widget.ConstraintLayout layoutTop = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.navbar;
            com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passport_data_fields;
            LinearLayout passportDataFields = ViewBindings.findChildViewById(rootView, id);
            if (passportDataFields == null) {
                break missingId;
            }

            id = R.id.passport_data_top;
            LinearLayout passportDataTop = ViewBindings.findChildViewById(rootView, id);
            if (passportDataTop == null) {
                break missingId;
            }

            // Reached only after all ten id lookups succeeded, with the root passed both as
            // rootView and as layoutTop.
            return new FragmentPassportDataBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonPassportData,
                    fieldDateOfIssue, fieldDivisionCode, fieldIssuedBy, fieldRegistrationAddress,
                    fieldRegistrationDate, fieldSeriesAndNumber, layoutTop, navbar, passportDataFields,
                    passportDataTop);
        }
        // Turns the failing numeric id into its package:type/entry resource name for the message,
        // so a mismatch between the layout and this binding is easy to locate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
