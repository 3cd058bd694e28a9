/*
 * Binds the item_more_suggestions layout: a ConstraintLayout root with four Text children for the
 * go-to-work button, day, time and price. inflate creates the root and hands it to bind, which
 * looks up the children in a fixed order. It builds the binding only when all of them are present;
 * otherwise it throws, naming the first id not found. jobRequestLayout is not looked up but is the
 * root itself, so it and getRoot return the same view.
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

public final class ItemMoreSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text buttonGoToWork;

  @NonNull
  public final ConstraintLayout jobRequestLayout;

  @NonNull
  public final Text textDateDay;

  @NonNull
  public final Text textDateTime;

  @NonNull
  public final Text textPrice;

  private ItemMoreSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text buttonGoToWork, @NonNull ConstraintLayout jobRequestLayout,
      @NonNull Text textDateDay, @NonNull Text textDateTime, @NonNull Text textPrice) {
    this.rootView = rootView;
    this.buttonGoToWork = buttonGoToWork;
    this.jobRequestLayout = jobRequestLayout;
    this.textDateDay = textDateDay;
    this.textDateTime = textDateTime;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params suited to the
    // parent; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_more_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSuggestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_go_to_work;
      // findChildViewById searches below rootView, so a missing id gives null rather than
      // throwing, and the check turns that null into a break.
      Text buttonGoToWork = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToWork == null) {
        break missingId;
      }

      // Casting the root instead of searching means this step cannot break out; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout jobRequestLayout = (ConstraintLayout) rootView;

      id = R.id.text_date_day;
      Text textDateDay = ViewBindings.findChildViewById(rootView, id);
      if (textDateDay == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      Text textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_price;
      Text textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ItemMoreSuggestionsBinding((ConstraintLayout) rootView, buttonGoToWork,
          jobRequestLayout, textDateDay, textDateTime, textPrice);
    }
    // For example, if text_price alone is absent, id still holds R.id.text_price and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
