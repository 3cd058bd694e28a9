/*
 * Binds the work comment screen built from fragment_work_comment. inflate creates the tree and
 * bind resolves a comment editor, its label, three plain background views, a navbar, an OK button
 * and two texts by ID into final fields. The ConstraintLayout root comes back from getRoot and is
 * also held as layoutTop. A missing required view makes bind throw instead of returning a partial
 * object.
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.inputs.editTexts.RegularEditText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Each field is fixed once bind returns; inflating the layout again requires a new binding.
 */
public final class FragmentWorkCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final RegularEditText comment;

  @NonNull
  public final View commentBackground;

  @NonNull
  public final Text commentText;

  @NonNull
  public final View commentTextBackground;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final ActiveBlurButton okBtn;

  @NonNull
  public final Text workCommentDescription;

  @NonNull
  public final Text workCommentTitle;

  private FragmentWorkCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull RegularEditText comment, @NonNull View commentBackground, @NonNull Text commentText,
      @NonNull View commentTextBackground, @NonNull ConstraintLayout layoutTop,
      @NonNull Navbar navbar, @NonNull ActiveBlurButton okBtn,
      @NonNull Text workCommentDescription, @NonNull Text workCommentTitle) {
    this.rootView = rootView;
    this.background = background;
    this.comment = comment;
    this.commentBackground = commentBackground;
    this.commentText = commentText;
    this.commentTextBackground = commentTextBackground;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.okBtn = okBtn;
    this.workCommentDescription = workCommentDescription;
    this.workCommentTitle = workCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentWorkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_work_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in order and returns the binding only if all are found. It throws
   * NullPointerException for a missing view and ClassCastException for a root or view of the wrong
   * type.
   */
  @NonNull
  public static FragmentWorkCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.comment;
      RegularEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_background;
      View commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.comment_text;
      Text commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_text_background;
      View commentTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentTextBackground == null) {
        break missingId;
      }

      // The root itself is cast into layoutTop without a lookup, because the child search excludes
      // the root view.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      ActiveBlurButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.work_comment_description;
      Text workCommentDescription = ViewBindings.findChildViewById(rootView, id);
      if (workCommentDescription == null) {
        break missingId;
      }

      id = R.id.work_comment_title;
      Text workCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (workCommentTitle == null) {
        break missingId;
      }

      // Reached only when all nine child lookups return non-null values.
      return new FragmentWorkCommentBinding((ConstraintLayout) rootView, background, comment,
          commentBackground, commentText, commentTextBackground, layoutTop, navbar, okBtn,
          workCommentDescription, workCommentTitle);
    }
    // getResourceName gives the package-qualified form, such as
    // "com.seldevex.dap.mobile:id/ok_btn", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing ID in lookup order, even if more views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
