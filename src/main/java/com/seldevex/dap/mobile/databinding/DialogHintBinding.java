/*
 * Binds the views of the dialog_hint layout: one image, one ActiveButton and three Text views,
 * held in final fields beside the root ConstraintLayout. A binding comes from inflate, which
 * creates the layout and passes it to bind, or from bind alone on an existing view. bind looks the
 * children up in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that ID. Callers then reach each view through the public fields and the layout itself
 * through getRoot.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageContainer;

  @NonNull
  public final ActiveButton makePhotoDialogButton;

  @NonNull
  public final Text photoFirstDescription;

  @NonNull
  public final Text photoName;

  @NonNull
  public final Text photoSecondDescription;

  private DialogHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageContainer, @NonNull ActiveButton makePhotoDialogButton,
      @NonNull Text photoFirstDescription, @NonNull Text photoName,
      @NonNull Text photoSecondDescription) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.makePhotoDialogButton = makePhotoDialogButton;
    this.photoFirstDescription = photoFirstDescription;
    this.photoName = photoName;
    this.photoSecondDescription = photoSecondDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID in id before the lookup, so a break leaves id pointing at the
      // failed child. For example, a layout without photoName passes the first three lookups and
      // reports photoName, and photoSecondDescription is never looked up.
      id = R.id.image_container;
      AppCompatImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.makePhotoDialogButton;
      ActiveButton makePhotoDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoDialogButton == null) {
        break missingId;
      }

      id = R.id.photoFirstDescription;
      Text photoFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoFirstDescription == null) {
        break missingId;
      }

      id = R.id.photoName;
      Text photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.photoSecondDescription;
      Text photoSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoSecondDescription == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, and only after all five children have been found.
      return new DialogHintBinding((ConstraintLayout) rootView, imageContainer,
          makePhotoDialogButton, photoFirstDescription, photoName, photoSecondDescription);
    }
    // Reached only by a break, so id is always the ID of a child that findChildViewById returned
    // as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
