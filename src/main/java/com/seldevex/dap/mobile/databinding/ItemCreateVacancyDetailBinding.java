/*
 * Binds the item_create_vacancy_detail layout, a LinearLayout root holding two Text children.
 * inflate builds the tree and bind looks up detail_description, then detail_name, returning the
 * binding only when both exist.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemCreateVacancyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Text detailDescription;

  @NonNull
  public final Text detailName;

  private ItemCreateVacancyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Text detailDescription, @NonNull Text detailName) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.detailName = detailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_vacancy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are missing, the message names
    // detail_description, since that lookup fails first.
    missingId: {
      id = R.id.detail_description;
      Text detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_name;
      Text detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemCreateVacancyDetailBinding((LinearLayout) rootView, detailDescription,
          detailName);
    }
    // Example: detail_description found and detail_name missing leaves id as R.id.detail_name,
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
