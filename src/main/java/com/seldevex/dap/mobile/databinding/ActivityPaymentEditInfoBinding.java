/*
 * Wraps the payment edit info layout, whose whole tree is a single FrameLayout, in a typed
 * binding. inflate() builds the view tree and then defers to bind(), which only checks and casts
 * the root because there are no child views to look up.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class ActivityPaymentEditInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since the layout's root is the only bound view.
   */
  public final FrameLayout paymentEditInfoActivity;

  private ActivityPaymentEditInfoBinding(FrameLayout rootView,
      FrameLayout paymentEditInfoActivity) {
    this.rootView = rootView;
    this.paymentEditInfoActivity = paymentEditInfoActivity;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentEditInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentEditInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still gives the root layout params suited to parent;
    // adding it is then left to attachToParent, so parent must be non-null whenever that flag is
    // true.
    View root = inflater.inflate(R.layout.activity_payment_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentEditInfoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout paymentEditInfoActivity = (FrameLayout) rootView;

    return new ActivityPaymentEditInfoBinding((FrameLayout) rootView, paymentEditInfoActivity);
  }
}
