/*
 * Gives typed access to the select field layout: top and bottom dividers, an icon and four Text
 * views for title, subtitle, detail and placeholder, all under a ConstraintLayout root. The root
 * is also exposed as selectButtonLayout. inflate inflates view_select_field and passes it to bind.
 * bind looks up the seven children in the order bottom_divider, icon, text_detail,
 * text_placeholder, text_subtitle, text_title, top_divider, and throws naming the first one
 * absent.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewSelectFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers are bound as plain Views, so their lookups check only the id.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The same object as the private root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout selectButtonLayout;

  /**
   * The four Text fields share a class, so only their ids tell them apart; swapped ids in the
   * layout would still bind without error.
   */
  @NonNull
  public final Text textDetail;

  @NonNull
  public final Text textPlaceholder;

  @NonNull
  public final Text textSubtitle;

  @NonNull
  public final Text textTitle;

  @NonNull
  public final View topDivider;

  private ViewSelectFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout selectButtonLayout, @NonNull Text textDetail,
      @NonNull Text textPlaceholder, @NonNull Text textSubtitle, @NonNull Text textTitle,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.selectButtonLayout = selectButtonLayout;
    this.textDetail = textDetail;
    this.textPlaceholder = textPlaceholder;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks go in alphabetical order of field name rather than screen order. So if both
    // dividers are missing, the error names bottom_divider, because it is checked first.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: selectButtonLayout is the cast root, and id keeps R.id.icon until the next
      // step reassigns it.
      ConstraintLayout selectButtonLayout = (ConstraintLayout) rootView;

      id = R.id.text_detail;
      Text textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_placeholder;
      Text textPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      Text textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Nine arguments in constructor order; rootView goes in twice, as the root and as
      // selectButtonLayout.
      return new ViewSelectFieldBinding((ConstraintLayout) rootView, bottomDivider, icon,
          selectButtonLayout, textDetail, textPlaceholder, textSubtitle, textTitle, topDivider);
    }
    // Runs only after a break, so id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
