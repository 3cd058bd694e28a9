/*
 * Binds item_intent_application, a LinearLayout row holding an app icon and an app name, into
 * typed fields. inflate creates the row and calls bind, which requires both children and reuses
 * the root as layoutApp.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemIntentApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final Text appName;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout layoutApp;

  private ItemIntentApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull Text appName,
      @NonNull LinearLayout layoutApp) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.layoutApp = layoutApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the row is attached by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_intent_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentApplicationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // appIcon is checked before appName, so when both are missing the message names appIcon.
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      Text appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails only once
      // the two children are found.
      LinearLayout layoutApp = (LinearLayout) rootView;

      return new ItemIntentApplicationBinding((LinearLayout) rootView, appIcon, appName, layoutApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
