/*
 * Binds the camera scan screen of passport registration. A camera preview, a border image, a
 * drawing frame, two overlay texts, a next button, a scan button, an arrow image and a
 * ConstraintLayout Group are each looked up by id and stored in final fields. inflate builds the
 * layout, optionally adds it to a parent, then delegates to bind, which does all lookups in a
 * fixed order. A missing view stops bind at that id and throws a NullPointerException naming the
 * resource. Otherwise the private constructor receives every view plus the root cast to
 * ConstraintLayout, which no public field exposes apart from getRoot.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.buttons.FabButton;
import com.seldevex.dap.mobile.uikit.camera.SmartIdCameraView;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Each public field is final and non-null once bind returns. The instance is a fixed snapshot of
 * the view tree and does not follow views that are later replaced.
 */
public final class FragmentPassportRegistrationScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bottomArrow;

    @NonNull
    public final SmartIdCameraView cameraPreview;

    /**
     * The Group is found by id like any other child. bind requires it to exist even though it is a
     * ConstraintLayout helper that refers to other views rather than drawing content of its own.
     */
    @NonNull
    public final Group descriptionGroup;

    @NonNull
    public final FrameLayout drawing;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final ActiveButton passportPhotoRegistrationPageOverlayNextButton;

    @NonNull
    public final Text passportPhotoRegistrationPageOverlayText1;

    @NonNull
    public final Text passportPhotoRegistrationPageOverlayText2;

    @NonNull
    public final AppCompatImageView photoScanBorder;

    @NonNull
    public final FabButton scanButton;

    /**
     * bind is the only caller of this private constructor. It passes the root cast to
     * ConstraintLayout, so a root of another type fails with ClassCastException only after all ten
     * lookups have passed.
     */
    private FragmentPassportRegistrationScanBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView bottomArrow, @NonNull SmartIdCameraView cameraPreview,
        @NonNull Group descriptionGroup, @NonNull FrameLayout drawing, @NonNull Navbar navbar,
        @NonNull ActiveButton passportPhotoRegistrationPageOverlayNextButton,
        @NonNull Text passportPhotoRegistrationPageOverlayText1,
        @NonNull Text passportPhotoRegistrationPageOverlayText2,
        @NonNull AppCompatImageView photoScanBorder, @NonNull FabButton scanButton) {
        this.rootView = rootView;
        this.bottomArrow = bottomArrow;
        this.cameraPreview = cameraPreview;
        this.descriptionGroup = descriptionGroup;
        this.drawing = drawing;
        this.navbar = navbar;
        this.passportPhotoRegistrationPageOverlayNextButton = passportPhotoRegistrationPageOverlayNextButton;
        this.passportPhotoRegistrationPageOverlayText1 = passportPhotoRegistrationPageOverlayText1;
        this.passportPhotoRegistrationPageOverlayText2 = passportPhotoRegistrationPageOverlayText2;
        this.photoScanBorder = photoScanBorder;
        this.scanButton = scanButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassportRegistrationScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. At this point,
        // parent only supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_passport_registration_scan, parent, false);
        // The manual addView keeps the argument to bind the same whether or not the view is
        // attached. attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassportRegistrationScanBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. After a break, it names the view that was not
        // found.
        int id;
        missingId: {
            // Ten lookups follow in this order, and only the first one that returns null is
            // reported. For example, with both bottom_arrow and scan_button missing, the message
            // names bottom_arrow.
            id = R.id.bottom_arrow;
            AppCompatImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow == null) {
                break missingId;
            }

            id = R.id.cameraPreview;
            // findChildViewById is generic, so assigning its result inserts a cast to
            // SmartIdCameraView. A view of another class under this id throws ClassCastException
            // here instead of the missing-view error.
            SmartIdCameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.description_group;
            Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (descriptionGroup == null) {
                break missingId;
            }

            id = R.id.drawing;
            FrameLayout drawing = ViewBindings.findChildViewById(rootView, id);
            if (drawing == null) {
                break missingId;
            }

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passportPhoto_registrationPageOverlay_nextButton;
            ActiveButton passportPhotoRegistrationPageOverlayNextButton = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoRegistrationPageOverlayNextButton == null) {
                break missingId;
            }

            id = R.id.passportPhoto_registrationPageOverlay_text_1;
            Text passportPhotoRegistrationPageOverlayText1 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoRegistrationPageOverlayText1 == null) {
                break missingId;
            }

            id = R.id.passportPhoto_registrationPageOverlay_text_2;
            Text passportPhotoRegistrationPageOverlayText2 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoRegistrationPageOverlayText2 == null) {
                break missingId;
            }

            id = R.id.photo_scan_border;
            AppCompatImageView photoScanBorder = ViewBindings.findChildViewById(rootView, id);
            if (photoScanBorder == null) {
                break missingId;
            }

            id = R.id.scan_button;
            FabButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed.
            return new FragmentPassportRegistrationScanBinding((ConstraintLayout) rootView, bottomArrow,
                cameraPreview, descriptionGroup, drawing, navbar, passportPhotoRegistrationPageOverlayNextButton, passportPhotoRegistrationPageOverlayText1, passportPhotoRegistrationPageOverlayText2, photoScanBorder, scanButton);
        }
        // This runs only after a break. The stored id is resolved to its full resource name for
        // the exception text.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
