/*
 * Gives typed access to the views of the fragment_rate layout: a save button, a navbar, a rating
 * block, a comment field and an info text. inflate creates the view tree and calls bind. bind
 * resolves each child by id, fails on the first one missing, and otherwise hands the views to the
 * private constructor.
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
import com.seldevex.dap.mobile.uikit.block.RatingBlock;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.MultilineTextView;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonSave;

  /**
   * bind assigns this from the root rather than from a child, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final RatingBlock ratingBar;

  @NonNull
  public final MultilineTextView textComment;

  @NonNull
  public final Text textRateInfo;

  private FragmentRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonSave, @NonNull ConstraintLayout layoutTop,
      @NonNull Navbar navbar, @NonNull RatingBlock ratingBar,
      @NonNull MultilineTextView textComment, @NonNull Text textRateInfo) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.ratingBar = ratingBar;
    this.textComment = textComment;
    this.textRateInfo = textRateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so bind always receives the layout's own
    // root. If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.button_save;
      ActiveBlurButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // This cast happens after button_save is found. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBlock ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_comment;
      MultilineTextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textRateInfo;
      Text textRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRateInfo == null) {
        break missingId;
      }

      return new FragmentRateBinding((ConstraintLayout) rootView, buttonSave, layoutTop, navbar,
          ratingBar, textComment, textRateInfo);
    }
    // Only the first absent view in lookup order is reported. For example, if both ratingBar and
    // text_comment are missing, the message names ratingBar, because the break happens before
    // text_comment is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
