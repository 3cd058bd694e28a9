/*
 * Binds the views of the passport photo start screen layout to typed final fields, so callers can
 * reach them without looking them up. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind on a view it already has. bind resolves each child by id
 * in a fixed order and stops at the first id it cannot find. It then throws a NullPointerException
 * that names that resource, so the private constructor runs only when every view was found.
 * getRoot returns the root ConstraintLayout, which is the same object held in layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Every field is final and set once by the private constructor, so an instance keeps pointing at
 * the views it was bound to for its whole life.
 */
public final class FragmentPassportPhotoStartScreenBinding implements ViewBinding {
    /**
     * The layout's root is private and exposed only through getRoot. bind casts the same root for
     * layoutTop, so both refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layoutTop is not a separate child view: bind assigns the cast root itself here, so padding
     * or children changed through layoutTop apply to the whole screen root.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final AppCompatImageView passportPhotoStartScreenImage;

    @NonNull
    public final Text passportPhotoStartScreenInfoText1;

    @NonNull
    public final Text passportPhotoStartScreenInfoText2;

    @NonNull
    public final ActiveButton passportPhotoStartScreenNextButton;

    @NonNull
    public final Text passportPhotoStartScreenSubtitle;

    @NonNull
    public final Text passportPhotoStartScreenTitle;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentPassportPhotoStartScreenBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
        @NonNull AppCompatImageView passportPhotoStartScreenImage,
        @NonNull Text passportPhotoStartScreenInfoText1,
        @NonNull Text passportPhotoStartScreenInfoText2,
        @NonNull ActiveButton passportPhotoStartScreenNextButton,
        @NonNull Text passportPhotoStartScreenSubtitle, @NonNull Text passportPhotoStartScreenTitle,
        @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.passportPhotoStartScreenImage = passportPhotoStartScreenImage;
        this.passportPhotoStartScreenInfoText1 = passportPhotoStartScreenInfoText1;
        this.passportPhotoStartScreenInfoText2 = passportPhotoStartScreenInfoText2;
        this.passportPhotoStartScreenNextButton = passportPhotoStartScreenNextButton;
        this.passportPhotoStartScreenSubtitle = passportPhotoStartScreenSubtitle;
        this.passportPhotoStartScreenTitle = passportPhotoStartScreenTitle;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassportPhotoStartScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root. With true it would return
        // parent, and bind would then search the wrong view. parent is still passed so that the
        // root's layout params are built from it.
        View root = inflater.inflate(R.layout.fragment_passport_photo_start_screen, parent, false);
        // Adding the root by hand keeps the view given to bind the same whether or not it is
        // attached. A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassportPhotoStartScreenBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // that failed, which the message below then names.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            // findChildViewById searches the root's children. The first null result ends the
            // block, so the lookup order decides which missing view is reported. For example, if
            // both navbar and scroll are absent, only navbar is named.
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passportPhoto_startScreen_image;
            AppCompatImageView passportPhotoStartScreenImage = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenImage == null) {
                break missingId;
            }

            id = R.id.passportPhoto_startScreen_infoText_1;
            Text passportPhotoStartScreenInfoText1 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenInfoText1 == null) {
                break missingId;
            }

            id = R.id.passportPhoto_startScreen_infoText_2;
            Text passportPhotoStartScreenInfoText2 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenInfoText2 == null) {
                break missingId;
            }

            id = R.id.passportPhotoStartScreenNextButton;
            ActiveButton passportPhotoStartScreenNextButton = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenNextButton == null) {
                break missingId;
            }

            id = R.id.passportPhoto_startScreen_subtitle;
            Text passportPhotoStartScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenSubtitle == null) {
                break missingId;
            }

            id = R.id.passportPhoto_startScreen_title;
            Text passportPhotoStartScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoStartScreenTitle == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups returned a view.
            return new FragmentPassportPhotoStartScreenBinding((ConstraintLayout) rootView, layoutTop,
                navbar, passportPhotoStartScreenImage, passportPhotoStartScreenInfoText1,
                passportPhotoStartScreenInfoText2, passportPhotoStartScreenNextButton,
                passportPhotoStartScreenSubtitle, passportPhotoStartScreenTitle, scroll);
        }
        // This runs only after a break. getResourceName turns the stored numeric id into its full
        // resource name for the exception text.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
