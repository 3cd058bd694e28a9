/*
 * Holds typed references to the views of the fragment_personal_signature layout, including a
 * DrawingView under surface and an ActiveBlurButton and a Text under the passportPhoto ids.
 * inflate produces the root and hands it to bind, which looks up five child ids in turn. bind
 * returns the binding only when all five are found; otherwise it throws, naming the first missing
 * id. The root must be a ConstraintLayout and also serves as layoutTop.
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
import com.seldevex.dap.mobile.ui.custom.drawing.DrawingView;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentPersonalSignatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so whatever widget the layout places under R.id.background is accepted.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final Navbar navbar;

    @NonNull
    public final ActiveBlurButton passportPhotoSignatureNextButton;

    @NonNull
    public final Text passportPhotoSignatureText;

    @NonNull
    public final DrawingView surface;

    /**
     * Receives the root twice, as rootView and layoutTop, and stores all arguments without checks.
     */
    private FragmentPersonalSignatureBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull View background, @NonNull ConstraintLayout layoutTop,
                                             @NonNull Navbar navbar,
                                             @NonNull ActiveBlurButton passportPhotoSignatureNextButton,
                                             @NonNull Text passportPhotoSignatureText, @NonNull DrawingView surface) {
        this.rootView = rootView;
        this.background = background;
        this.layoutTop = layoutTop;
        this.navbar = navbar;
        this.passportPhotoSignatureNextButton = passportPhotoSignatureNextButton;
        this.passportPhotoSignatureText = passportPhotoSignatureText;
        this.surface = surface;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent while the
        // returned view is still the layout's own root.
        View root = inflater.inflate(R.layout.fragment_personal_signature, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalSignatureBinding bind(@NonNull View rootView) {
        int id;
        // Any break below leaves this block with id set to the lookup that failed, and control
        // lands at the error path after it.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // Taken from the root by cast, not by id; a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.navbar;
            Navbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.passportPhoto_signature_nextButton;
            ActiveBlurButton passportPhotoSignatureNextButton = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoSignatureNextButton == null) {
                break missingId;
            }

            id = R.id.passportPhoto_signature_text;
            Text passportPhotoSignatureText = ViewBindings.findChildViewById(rootView, id);
            if (passportPhotoSignatureText == null) {
                break missingId;
            }

            id = R.id.surface;
            DrawingView surface = ViewBindings.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            return new FragmentPersonalSignatureBinding((ConstraintLayout) rootView, background,
                    layoutTop, navbar, passportPhotoSignatureNextButton, passportPhotoSignatureText,
                    surface);
        }
        // Reached only by break; a missing surface, for example, gives the name
        // com.seldevex.dap.mobile:id/surface.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so callers see a
        // missing view as an NPE carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
