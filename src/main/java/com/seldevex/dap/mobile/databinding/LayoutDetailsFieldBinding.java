/*
 * Binds the layout_details_field tree: a ConstraintLayout root holding two Text views, action_text
 * and title_text. inflate builds the tree and hands it to bind. bind looks up each child by id and
 * returns a binding with all three views, or throws with the resource name of the first id it
 * could not find.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class LayoutDetailsFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text actionText;

  @NonNull
  public final Text titleText;

  private LayoutDetailsFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text actionText, @NonNull Text titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params but does not add the
    // view; the addView below attaches it only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_details_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFieldBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // id keeps the last id tried, so after a break it names the view that was missing;
      // action_text is checked first, so if both are absent the message names action_text.
      id = R.id.action_text;
      Text actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      Text titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutDetailsFieldBinding((ConstraintLayout) rootView, actionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
