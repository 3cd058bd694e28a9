/*
 * Binds view_info_message_item into typed fields: an action button, a close button, title and
 * description texts and an image on a ConstraintLayout root that is also exposed as contentView.
 * inflate creates the tree and calls bind. bind checks five children in order and builds the
 * binding only when all are present.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewInfoMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton button;

  /**
   * Typed as AppCompatImageButton, unlike button, which is an ActiveButton.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Aliases rootView; bind fills it from the root cast.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Text descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Text titleText;

  private ViewInfoMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton button, @NonNull AppCompatImageButton closeButton,
      @NonNull ConstraintLayout contentView, @NonNull Text descriptionText,
      @NonNull AppCompatImageView image, @NonNull Text titleText) {
    this.rootView = rootView;
    this.button = button;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater; the parent gives layout parameters, and the view
    // is added to it below only on request.
    View root = inflater.inflate(R.layout.view_info_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoMessageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Order is button, closeButton, descriptionText, image, titleText; e.g. with closeButton and
      // titleText both missing, the message names closeButton.
      id = R.id.button;
      ActiveButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after the two button checks, so a root of another type fails with
      // ClassCastException only after both are found.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.descriptionText;
      Text descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      Text titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewInfoMessageItemBinding((ConstraintLayout) rootView, button, closeButton,
          contentView, descriptionText, image, titleText);
    }
    // Only a break reaches here; getResourceName maps the numeric id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
