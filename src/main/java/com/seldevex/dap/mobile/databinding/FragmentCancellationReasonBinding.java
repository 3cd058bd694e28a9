/*
 * Binds the views of the fragment_cancellation_reason layout. These are a Navbar, a title and a
 * text, a RecyclerView list, a NestedScrollView and an ActiveButton, all under a ConstraintLayout
 * root. inflate creates the layout and passes it to bind. bind finds each child by ID in a fixed
 * order and builds the binding only when all six are present. The layoutTop field is the root
 * itself, not a separate child, so it equals getRoot.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Экран Причина отмены задания
 */
public final class FragmentCancellationReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton cancellationReasonButton;

  @NonNull
  public final Text cancellationReasonText;

  @NonNull
  public final Text cancellationReasonTitle;

  /**
   * Set in bind by casting the root view, so it refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentCancellationReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton cancellationReasonButton, @NonNull Text cancellationReasonText,
      @NonNull Text cancellationReasonTitle, @NonNull ConstraintLayout layoutTop,
      @NonNull Navbar navbar, @NonNull RecyclerView reasonsList, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.cancellationReasonButton = cancellationReasonButton;
    this.cancellationReasonText = cancellationReasonText;
    this.cancellationReasonTitle = cancellationReasonTitle;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.reasonsList = reasonsList;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. When attachToParent
    // is true, addView attaches it, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so whichever check breaks out leaves id on the view
      // that could not be found.
      id = R.id.cancellationReasonButton;
      ActiveButton cancellationReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonButton == null) {
        break missingId;
      }

      id = R.id.cancellationReasonText;
      Text cancellationReasonText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonText == null) {
        break missingId;
      }

      id = R.id.cancellationReasonTitle;
      Text cancellationReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonTitle == null) {
        break missingId;
      }

      // The cast comes between the title and navbar lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, and navbar, reasonsList and scroll are never checked.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.reasonsList;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field passed to the constructor
      // is non-null.
      return new FragmentCancellationReasonBinding((ConstraintLayout) rootView,
          cancellationReasonButton, cancellationReasonText, cancellationReasonTitle, layoutTop,
          navbar, reasonsList, scroll);
    }
    // For example, a layout without the scroll view passes the first five checks, leaves id at
    // R.id.scroll, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
