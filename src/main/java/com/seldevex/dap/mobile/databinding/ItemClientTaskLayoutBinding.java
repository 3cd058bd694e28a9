/*
 * Binds the item_client_task_layout views to typed fields. inflate creates the tree and bind
 * resolves seven children by id in a fixed order, reusing the root as itemClientTaskLayout; a
 * missing child ends bind with a NullPointerException naming its id.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemClientTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout itemClientTaskLayout;

  @NonNull
  public final Text itemCost;

  @NonNull
  public final Text itemDate;

  @NonNull
  public final Text itemRecruited;

  @NonNull
  public final Text itemStatus;

  @NonNull
  public final AppCompatImageView timerImage;

  @NonNull
  public final View topDivider;

  private ItemClientTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout itemClientTaskLayout,
      @NonNull Text itemCost, @NonNull Text itemDate, @NonNull Text itemRecruited,
      @NonNull Text itemStatus, @NonNull AppCompatImageView timerImage, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.itemClientTaskLayout = itemClientTaskLayout;
    this.itemCost = itemCost;
    this.itemDate = itemDate;
    this.itemRecruited = itemRecruited;
    this.itemStatus = itemStatus;
    this.timerImage = timerImage;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_client_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: bottom_divider, item_cost, item_date, item_recruited,
    // item_status, timer_image, top_divider; the first null breaks out and skips the rest.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Cast of the root itself, so id keeps R.id.bottom_divider; a non-ConstraintLayout root
      // fails with ClassCastException here.
      ConstraintLayout itemClientTaskLayout = (ConstraintLayout) rootView;

      id = R.id.item_cost;
      Text itemCost = ViewBindings.findChildViewById(rootView, id);
      if (itemCost == null) {
        break missingId;
      }

      id = R.id.item_date;
      Text itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_recruited;
      Text itemRecruited = ViewBindings.findChildViewById(rootView, id);
      if (itemRecruited == null) {
        break missingId;
      }

      id = R.id.item_status;
      Text itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.timer_image;
      AppCompatImageView timerImage = ViewBindings.findChildViewById(rootView, id);
      if (timerImage == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ItemClientTaskLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          itemClientTaskLayout, itemCost, itemDate, itemRecruited, itemStatus, timerImage,
          topDivider);
    }
    // Example: if only top_divider is absent, the first six lookups succeed, id ends as
    // R.id.top_divider, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
