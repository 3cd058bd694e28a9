/*
 * Binds the selfie instruction screen of the passport flow: a background view, a navbar, an
 * instruction image, instruction text and a next button, with the root ConstraintLayout doubling
 * as layoutTop. inflate builds the layout and passes its root to bind. bind looks each view up by
 * id and casts the root partway through. It either returns an instance with every field set or
 * throws a NullPointerException naming the first id it could not find.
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
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentPassportSelfieDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * background is typed as plain View, so a view of any class under this id satisfies the
     * lookup.
     */
    @NonNull
    public final View background;

    /**
     * layoutTop is the same object as rootView, not one of its children.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final AppCompatImageView passportPhotoSelfieInstructionImage;

    @NonNull
    public final ActiveButton passportPhotoSelfieInstructionNextButton;

    @NonNull
    public final Text passportPhotoSelfieInstructionText;

    private FragmentPassportSelfieDescriptionBinding(@NonNull ConstraintLayout rootView,
        @NonNull View background, @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
        @NonNull AppCompatImageView passportPhotoSelfieInstructionImage,
        @NonNull ActiveButton passportPhotoSelfieInstructionNextButton,
        @NonNull Text passportPhotoSelfieInstructionText) {
        this.rootView = rootView;
        this.background = background;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.passportPhotoSelfieInstructionImage = passportPhotoSelfieInstructionImage;
        this.passportPhotoSelfieInstructionNextButton = passportPhotoSelfieInstructionNextButton;
        this.passportPhotoSelfieInstructionText = passportPhotoSelfieInstructionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassportSelfieDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the return value the layout root rather than parent, which is the
        // view bind must receive. When attachToParent is true, the root is added afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_passport_selfie_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassportSelfieDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still set to the failing lookup, which the code after
        // the block turns into the error message.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The cast comes after the background lookup. So a missing background is reported
            // before a root of the wrong type could throw ClassCastException.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passportPhoto_selfieInstruction_image;
            AppCompatImageView passportPhotoSelfieInstructionImage = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoSelfieInstructionImage == null) {
                break missingId;
            }

            id = R.id.passportPhoto_selfieInstruction_nextButton;
            ActiveButton passportPhotoSelfieInstructionNextButton = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoSelfieInstructionNextButton == null) {
                break missingId;
            }

            id = R.id.passportPhoto_selfieInstruction_text;
            Text passportPhotoSelfieInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoSelfieInstructionText == null) {
                break missingId;
            }

            // This line is reached only if all five lookups found their views. rootView and
            // layoutTop receive the same object.
            return new FragmentPassportSelfieDescriptionBinding((ConstraintLayout) rootView, background,
                layoutTop, navbar, passportPhotoSelfieInstructionImage, passportPhotoSelfieInstructionNextButton, passportPhotoSelfieInstructionText);
        }
        // This runs only after a break. getResourceName gives the full name of the id that was not
        // found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
