/*
 * Gives typed access to the payment info layout, which consists of one FrameLayout root. Both
 * inflate overloads end in bind(), which rejects a null root and exposes that root under two
 * names.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class ActivityPaymentInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so it and getRoot() return the same view.
   */
  public final FrameLayout paymentInfoActivity;

  private ActivityPaymentInfoBinding(FrameLayout rootView,
      FrameLayout paymentInfoActivity) {
    this.rootView = rootView;
    this.paymentInfoActivity = paymentInfoActivity;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentInfoBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentInfoBinding bind(View rootView) {
    // The explicit check matters because casting null succeeds in Java and would otherwise produce
    // a binding that holds null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout paymentInfoActivity = (FrameLayout) rootView;

    return new ActivityPaymentInfoBinding((FrameLayout) rootView, paymentInfoActivity);
  }
}
