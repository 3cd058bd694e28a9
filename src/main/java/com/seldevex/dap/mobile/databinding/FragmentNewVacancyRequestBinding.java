/*
 * Binds the views of the fragment_new_vacancy_request layout to typed final fields, so callers
 * reach each field, picker, list and button without their own lookups. A caller either gives
 * inflate a LayoutInflater, which builds the layout and then delegates to bind, or gives bind a
 * root that is already built. bind looks up each required child by resource id in a fixed order.
 * The private constructor runs only once all of them are found, so a constructed instance never
 * holds a null field. The root must be a ConstraintLayout, and it doubles as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;

/**
 * Holds nineteen child references plus the root. Instances come only from bind or inflate, because
 * the constructor is private.
 */
public final class FragmentNewVacancyRequestBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object as layoutTop, since
     * bind passes the cast root for both.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text additionalRequirementsDescription;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton buttonNext;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldAddress;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldContacts;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldDaysOfWeek;

    /**
     * Unlike the neighbouring select fields, this one is a NumberPickerField from the ui.custom
     * package. Whatever view the layout places under field_employers_count must therefore be of
     * that class.
     */
    @NonNull
    public final com.seldevex.dap.mobile.ui.custom.fields.NumberPickerField fieldEmployersCount;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndDate;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndTime;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldInvitesCount;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldPosition;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartDate;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartTime;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text hint;

    @NonNull
    public final LinearLayout layoutData;

    /**
     * Not a separate child: bind fills it with the root itself, so a change made through layoutTop
     * also affects what getRoot() returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar;

    @NonNull
    public final RecyclerView requirementsList;

    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text timeComment;

    /**
     * Private, so every instance goes through bind, which checks each argument for null first. The
     * constructor only stores references and does no lookups.
     */
    private FragmentNewVacancyRequestBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text additionalRequirementsDescription,
            @NonNull com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton buttonNext,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldAddress,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldContacts,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldDaysOfWeek,
            @NonNull com.seldevex.dap.mobile.ui.custom.fields.NumberPickerField fieldEmployersCount,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndDate,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndTime,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldInvitesCount,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldPosition,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartDate,
            @NonNull com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartTime,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text hint,
            @NonNull LinearLayout layoutData,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutTop,
            @NonNull com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar,
            @NonNull RecyclerView requirementsList,
            @NonNull androidx.core.widget.NestedScrollView scroll,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text timeComment
    ) {
        this.rootView = rootView;
        this.additionalRequirementsDescription = additionalRequirementsDescription;
        this.buttonNext = buttonNext;
        this.fieldAddress = fieldAddress;
        this.fieldContacts = fieldContacts;
        this.fieldDaysOfWeek = fieldDaysOfWeek;
        this.fieldEmployersCount = fieldEmployersCount;
        this.fieldEndDate = fieldEndDate;
        this.fieldEndTime = fieldEndTime;
        this.fieldInvitesCount = fieldInvitesCount;
        this.fieldPosition = fieldPosition;
        this.fieldStartDate = fieldStartDate;
        this.fieldStartTime = fieldStartTime;
        this.hint = hint;
        this.layoutData = layoutData;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.requirementsList = requirementsList;
        this.scroll = scroll;
        this.timeComment = timeComment;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the root passed to bind, narrowed to ConstraintLayout so callers need no cast,
        // where the ViewBinding interface only promises a View.
        return rootView;
    }

    @NonNull
    public static FragmentNewVacancyRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a non-null parent lets LayoutInflater build layout
        // params from that parent while leaving the view detached. It also returns the layout root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_new_vacancy_request, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws a
        // NullPointerException. With false, parent may be null and the view stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewVacancyRequestBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so the
        // error path after the block can read which id failed.
        int id;
        // Each break missingId jumps past the return to the exception below, so the first absent
        // view ends binding and later ids are never checked. For example, if button_next is
        // missing, additional_requirements_description is found first. id is then left at
        // R.id.button_next, and that name ends up in the message.
        missingId: {
            id = R.id.additional_requirements_description;
            // findChildViewById searches the root's children and their descendants and returns
            // null when no view has the id. Its generic result is cast to the declared local type,
            // so a view of another class under this id throws ClassCastException here rather than
            // breaking to the error path.
            com.seldevex.dap.mobile.uikit.texts.Text additionalRequirementsDescription = ViewBindings.findChildViewById(rootView, id);
            if (additionalRequirementsDescription == null) {
                break missingId;
            }

            id = R.id.button_next;
            com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.field_address;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldAddress = ViewBindings.findChildViewById(rootView, id);
            if (fieldAddress == null) {
                break missingId;
            }

            id = R.id.field_contacts;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldContacts = ViewBindings.findChildViewById(rootView, id);
            if (fieldContacts == null) {
                break missingId;
            }

            id = R.id.field_days_of_week;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (fieldDaysOfWeek == null) {
                break missingId;
            }

            id = R.id.field_employers_count;
            com.seldevex.dap.mobile.ui.custom.fields.NumberPickerField fieldEmployersCount = ViewBindings.findChildViewById(rootView, id);
            if (fieldEmployersCount == null) {
                break missingId;
            }

            id = R.id.field_end_date;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndDate = ViewBindings.findChildViewById(rootView, id);
            if (fieldEndDate == null) {
                break missingId;
            }

            id = R.id.field_end_time;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldEndTime = ViewBindings.findChildViewById(rootView, id);
            if (fieldEndTime == null) {
                break missingId;
            }

            id = R.id.field_invites_count;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldInvitesCount = ViewBindings.findChildViewById(rootView, id);
            if (fieldInvitesCount == null) {
                break missingId;
            }

            id = R.id.field_position;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldPosition = ViewBindings.findChildViewById(rootView, id);
            if (fieldPosition == null) {
                break missingId;
            }

            id = R.id.field_start_date;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartDate = ViewBindings.findChildViewById(rootView, id);
            if (fieldStartDate == null) {
                break missingId;
            }

            id = R.id.field_start_time;
            com.seldevex.dap.mobile.uikit.fields.SelectField fieldStartTime = ViewBindings.findChildViewById(rootView, id);
            if (fieldStartTime == null) {
                break missingId;
            }

            id = R.id.hint;
            com.seldevex.dap.mobile.uikit.texts.Text hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.layout_data;
            LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up by id, because
            // findChildViewById only searches below the root and would not match it. If the
            // inflated root is not a ConstraintLayout, this cast throws ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout layoutTop = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.navbar;
            com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.requirements_list;
            RecyclerView requirementsList = ViewBindings.findChildViewById(rootView, id);
            if (requirementsList == null) {
                break missingId;
            }

            id = R.id.scroll;
            androidx.core.widget.NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.time_comment;
            com.seldevex.dap.mobile.uikit.texts.Text timeComment = ViewBindings.findChildViewById(rootView, id);
            if (timeComment == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null, which is what lets every
            // field carry @NonNull. The root is cast again for the rootView parameter and is the
            // same object as layoutTop.
            return new FragmentNewVacancyRequestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, additionalRequirementsDescription,
                    buttonNext, fieldAddress, fieldContacts, fieldDaysOfWeek, fieldEmployersCount,
                    fieldEndDate, fieldEndTime, fieldInvitesCount, fieldPosition, fieldStartDate,
                    fieldStartTime, hint, layoutData, layoutTop, navbar, requirementsList, scroll,
                    timeComment);
        }
        // Converts the numeric id of the failed lookup into its full package:type/entry resource
        // name, so the message names the layout id rather than a bare integer. Throwing here means
        // no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
