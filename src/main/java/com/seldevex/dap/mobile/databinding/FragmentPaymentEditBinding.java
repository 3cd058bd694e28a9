/*
 * Binds the payment edit screen: two select buttons for the employment choice, a container of
 * employment fields, a card number input and its container, two info texts and a navbar. The root
 * ConstraintLayout is stored both privately and as layoutTop. Instances are created through
 * inflate, which inflates unattached, optionally adds the root to parent and calls bind, or
 * through bind on an existing view. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. The private constructor is reached only when
 * every view has been found.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.SelectButton;
import com.seldevex.dap.mobile.uikit.inputs.editTexts.MaskedEditText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentPaymentEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectButton buttonNotEmployed;

    @NonNull
    public final SelectButton buttonSelfEmployed;

    /**
     * employmentFields is a LinearLayout container. bind only checks that it exists, not what it
     * holds, and the same applies to layoutCardNumber.
     */
    @NonNull
    public final LinearLayout employmentFields;

    @NonNull
    public final MaskedEditText fieldCardNumber;

    @NonNull
    public final LinearLayout layoutCardNumber;

    /**
     * layoutTop is the root view itself, cast in bind, so it is identical to the object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final Text payInfoHowToBecomeSelfEmployed;

    @NonNull
    public final Text payInfoWhyIndividual;

    private FragmentPaymentEditBinding(@NonNull ConstraintLayout rootView,
        @NonNull SelectButton buttonNotEmployed, @NonNull SelectButton buttonSelfEmployed,
        @NonNull LinearLayout employmentFields, @NonNull MaskedEditText fieldCardNumber,
        @NonNull LinearLayout layoutCardNumber, @NonNull ConstraintLayout layoutTop,
        @NonNull Navbar navbar, @NonNull Text payInfoHowToBecomeSelfEmployed,
        @NonNull Text payInfoWhyIndividual) {
        this.rootView = rootView;
        this.buttonNotEmployed = buttonNotEmployed;
        this.buttonSelfEmployed = buttonSelfEmployed;
        this.employmentFields = employmentFields;
        this.fieldCardNumber = fieldCardNumber;
        this.layoutCardNumber = layoutCardNumber;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.payInfoHowToBecomeSelfEmployed = payInfoHowToBecomeSelfEmployed;
        this.payInfoWhyIndividual = payInfoWhyIndividual;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, which bind requires.
        // parent still provides the layout params.
        View root = inflater.inflate(R.layout.fragment_payment_edit, parent, false);
        // The root is added manually only on request. attachToParent set to true requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentEditBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so that it still names the failed lookup when
        // control leaves by break.
        int id;
        missingId: {
            // There are eight lookups in total: five come before the root cast and three after it.
            // Only the first failure is reported. For example, if button_self_employed and navbar
            // are both absent, the message names button_self_employed.
            id = R.id.button_not_employed;
            SelectButton buttonNotEmployed = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotEmployed == null) {
                break missingId;
            }

            id = R.id.button_self_employed;
            SelectButton buttonSelfEmployed = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelfEmployed == null) {
                break missingId;
            }

            id = R.id.employment_fields;
            LinearLayout employmentFields = ViewBindings.findChildViewById(rootView, id);
            if (employmentFields == null) {
                break missingId;
            }

            id = R.id.field_card_number;
            MaskedEditText fieldCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (fieldCardNumber == null) {
                break missingId;
            }

            id = R.id.layout_card_number;
            LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardNumber == null) {
                break missingId;
            }

            // Casting here means a root of the wrong type fails with ClassCastException after the
            // first five lookups pass and before navbar is checked.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.pay_info_how_to_become_self_employed;
            Text payInfoHowToBecomeSelfEmployed = ViewBindings.findChildViewById(rootView, id);
            if (payInfoHowToBecomeSelfEmployed == null) {
                break missingId;
            }

            id = R.id.pay_info_why_individual;
            Text payInfoWhyIndividual = ViewBindings.findChildViewById(rootView, id);
            if (payInfoWhyIndividual == null) {
                break missingId;
            }

            // Every argument has passed its null check at this point, which matches the @NonNull
            // contract on the constructor. The cast root fills both rootView and layoutTop.
            return new FragmentPaymentEditBinding((ConstraintLayout) rootView, buttonNotEmployed,
                buttonSelfEmployed, employmentFields, fieldCardNumber, layoutCardNumber, layoutTop,
                navbar, payInfoHowToBecomeSelfEmployed, payInfoWhyIndividual);
        }
        // This runs only after a break. getResourceName turns the failing numeric id into a
        // readable name for the exception.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
