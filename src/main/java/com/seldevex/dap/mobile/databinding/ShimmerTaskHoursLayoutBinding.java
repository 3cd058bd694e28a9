/*
 * Binds an existing view tree whose root is a ShimmerFrameLayout from the Facebook shimmer
 * library. Inside it are two photo frames, a user block, a time block and Text views for start,
 * end and total labels with their values. Only bind is offered, so the caller must inflate the
 * layout itself and pass in its root. bind checks twelve child ids in a fixed order and keeps the
 * root both as rootView and as shimmerLayout, so starting or stopping the shimmer through either
 * field acts on the same view.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ShimmerTaskHoursLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout photo1;

  @NonNull
  public final FrameLayout photo2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Text shimmerTitle1;

  @NonNull
  public final FrameLayout shimmerUserBlock;

  @NonNull
  public final Text shimmerUserBlockName;

  @NonNull
  public final FrameLayout timeBlock;

  @NonNull
  public final Text timeEnd;

  @NonNull
  public final Text timeEndValue;

  @NonNull
  public final Text timeStart;

  @NonNull
  public final Text timeStartValue;

  @NonNull
  public final Text total;

  @NonNull
  public final Text totalValue;

  /**
   * The parameter order mirrors the field order, which is also the order in which bind passes its
   * locals.
   */
  private ShimmerTaskHoursLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout photo1, @NonNull FrameLayout photo2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Text shimmerTitle1,
      @NonNull FrameLayout shimmerUserBlock, @NonNull Text shimmerUserBlockName,
      @NonNull FrameLayout timeBlock, @NonNull Text timeEnd, @NonNull Text timeEndValue,
      @NonNull Text timeStart, @NonNull Text timeStartValue, @NonNull Text total,
      @NonNull Text totalValue) {
    this.rootView = rootView;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.shimmerLayout = shimmerLayout;
    this.shimmerTitle1 = shimmerTitle1;
    this.shimmerUserBlock = shimmerUserBlock;
    this.shimmerUserBlockName = shimmerUserBlockName;
    this.timeBlock = timeBlock;
    this.timeEnd = timeEnd;
    this.timeEndValue = timeEndValue;
    this.timeStart = timeStart;
    this.timeStartValue = timeStartValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTaskHoursLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is reassigned before each of the twelve lookups, so the error names the first id that is
    // not found. For example, with photo1 and photo2 present, a missing shimmerTitle1 stops the
    // scan before shimmerUserBlock and later ids are checked.
    missingId: {
      id = R.id.photo1;
      FrameLayout photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      FrameLayout photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      // The root cast happens after the photo lookups, so a missing photo1 or photo2 is reported
      // even when the root has the wrong type.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmerTitle1;
      Text shimmerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle1 == null) {
        break missingId;
      }

      id = R.id.shimmerUserBlock;
      FrameLayout shimmerUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUserBlock == null) {
        break missingId;
      }

      id = R.id.shimmerUserBlockName;
      Text shimmerUserBlockName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUserBlockName == null) {
        break missingId;
      }

      id = R.id.timeBlock;
      FrameLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      // The four time texts come in label/value pairs (timeEnd with timeEndValue, timeStart with
      // timeStartValue), and total pairs with totalValue in the same way. All of them must be
      // present for binding to succeed.
      id = R.id.timeEnd;
      Text timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.timeEndValue;
      Text timeEndValue = ViewBindings.findChildViewById(rootView, id);
      if (timeEndValue == null) {
        break missingId;
      }

      id = R.id.timeStart;
      Text timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.timeStartValue;
      Text timeStartValue = ViewBindings.findChildViewById(rootView, id);
      if (timeStartValue == null) {
        break missingId;
      }

      id = R.id.total;
      Text total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalValue;
      Text totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; it yields the same object as
      // shimmerLayout.
      return new ShimmerTaskHoursLayoutBinding((ShimmerFrameLayout) rootView, photo1, photo2,
          shimmerLayout, shimmerTitle1, shimmerUserBlock, shimmerUserBlockName, timeBlock, timeEnd,
          timeEndValue, timeStart, timeStartValue, total, totalValue);
    }
    // Only reached after a break. The message carries the resource name of the id held at that
    // moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
