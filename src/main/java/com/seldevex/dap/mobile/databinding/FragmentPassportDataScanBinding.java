/*
 * Binds the fragment_passport_data_scan layout, which combines a SmartIdCameraView preview,
 * overlay texts, arrow images, a scan button and a next button, to typed fields. inflate creates
 * the layout detached, optionally adds it to the given parent, and passes it to bind. bind
 * resolves thirteen children by id in a fixed order and throws on the first one missing. The root,
 * which must be a ConstraintLayout, is reused as layoutTop rather than looked up.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;

/**
 * Holds fourteen public fields and a private root. The private constructor means instances come
 * only through bind, after every lookup has succeeded.
 */
public final class FragmentPassportDataScanBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bottomArrow;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.camera.SmartIdCameraView cameraPreview;

    /**
     * A ConstraintLayout Group is itself a View subclass, so findChildViewById can return it like
     * any other child. The field holds the Group object, not the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group descriptionGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dottedLine;

    @NonNull
    public final FrameLayout drawing;

    /**
     * Same object as the private root; bind performs no lookup for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.buttons.ActiveButton passportPhotoMainPageOverlayNextButton;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText1;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText2;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText3;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoScanBorder;

    @NonNull
    public final com.seldevex.dap.mobile.uikit.buttons.FabButton scanButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topArrow;

    /**
     * Stores references only; bind has already ruled out nulls.
     */
    private FragmentPassportDataScanBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatImageView bottomArrow,
            @NonNull com.seldevex.dap.mobile.uikit.camera.SmartIdCameraView cameraPreview,
            @NonNull androidx.constraintlayout.widget.Group descriptionGroup,
            @NonNull androidx.appcompat.widget.AppCompatImageView dottedLine,
            @NonNull FrameLayout drawing,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutTop,
            @NonNull com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar,
            @NonNull com.seldevex.dap.mobile.uikit.buttons.ActiveButton passportPhotoMainPageOverlayNextButton,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText1,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText2,
            @NonNull com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText3,
            @NonNull androidx.appcompat.widget.AppCompatImageView photoScanBorder,
            @NonNull com.seldevex.dap.mobile.uikit.buttons.FabButton scanButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView topArrow
    ) {
        this.rootView = rootView;
        this.bottomArrow = bottomArrow;
        this.cameraPreview = cameraPreview;
        this.descriptionGroup = descriptionGroup;
        this.dottedLine = dottedLine;
        this.drawing = drawing;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.passportPhotoMainPageOverlayNextButton = passportPhotoMainPageOverlayNextButton;
        this.passportPhotoMainPageOverlayText1 = passportPhotoMainPageOverlayText1;
        this.passportPhotoMainPageOverlayText2 = passportPhotoMainPageOverlayText2;
        this.passportPhotoMainPageOverlayText3 = passportPhotoMainPageOverlayText3;
        this.photoScanBorder = photoScanBorder;
        this.scanButton = scanButton;
        this.topArrow = topArrow;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassportDataScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout root rather than the parent,
        // while a given parent still supplies layout params. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.fragment_passport_data_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassportDataScanBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the error path after the labeled block knows which
        // view was missing.
        int id;
        // Every failed lookup breaks out of this block and skips the return, so the walk stops at
        // the first absent view. For example, if description_group is missing, bottom_arrow and
        // cameraPreview are found first. The break then leaves id at R.id.description_group, and
        // the exception names it.
        missingId: {
            id = R.id.bottom_arrow;
            androidx.appcompat.widget.AppCompatImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow == null) {
                break missingId;
            }

            // This resource id is camelCase while the others use underscores. The lookup uses it
            // exactly as spelled, so renaming it in the layout means changing this reference too.
            id = R.id.cameraPreview;
            com.seldevex.dap.mobile.uikit.camera.SmartIdCameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.description_group;
            androidx.constraintlayout.widget.Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (descriptionGroup == null) {
                break missingId;
            }

            id = R.id.dotted_line;
            androidx.appcompat.widget.AppCompatImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
            if (dottedLine == null) {
                break missingId;
            }

            id = R.id.drawing;
            FrameLayout drawing = ViewBindings.findChildViewById(rootView, id);
            if (drawing == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById only checks
            // below the root. A root that is not a ConstraintLayout throws ClassCastException
            // here.
            androidx.constraintlayout.widget.ConstraintLayout layoutTop = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.navbar;
            com.seldevex.dap.mobile.uikit.navigationBar.Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passportPhoto_mainPageOverlay_nextButton;
            com.seldevex.dap.mobile.uikit.buttons.ActiveButton passportPhotoMainPageOverlayNextButton = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoMainPageOverlayNextButton == null) {
                break missingId;
            }

            id = R.id.passportPhoto_mainPageOverlay_text_1;
            com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText1 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoMainPageOverlayText1 == null) {
                break missingId;
            }

            id = R.id.passportPhoto_mainPageOverlay_text_2;
            com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText2 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoMainPageOverlayText2 == null) {
                break missingId;
            }

            id = R.id.passportPhoto_mainPageOverlay_text_3;
            com.seldevex.dap.mobile.uikit.texts.Text passportPhotoMainPageOverlayText3 = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoMainPageOverlayText3 == null) {
                break missingId;
            }

            id = R.id.photo_scan_border;
            androidx.appcompat.widget.AppCompatImageView photoScanBorder = ViewBindings.findChildViewById(rootView, id);
            if (photoScanBorder == null) {
                break missingId;
            }

            id = R.id.scan_button;
            com.seldevex.dap.mobile.uikit.buttons.FabButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.top_arrow;
            androidx.appcompat.widget.AppCompatImageView topArrow = ViewBindings.findChildViewById(rootView, id);
            if (topArrow == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null. The root is passed both
            // as rootView and, already cast, as layoutTop.
            return new FragmentPassportDataScanBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    bottomArrow, cameraPreview, descriptionGroup, dottedLine, drawing, layoutTop, navbar,
                    passportPhotoMainPageOverlayNextButton, passportPhotoMainPageOverlayText1,
                    passportPhotoMainPageOverlayText2, passportPhotoMainPageOverlayText3, photoScanBorder,
                    scanButton, topArrow);
        }
        // Looks up the resource name of the last id tried and throws a NullPointerException
        // carrying it, so no partly bound object is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
