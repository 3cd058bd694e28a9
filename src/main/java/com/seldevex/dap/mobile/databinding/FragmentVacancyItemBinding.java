/*
 * Binds the vacancy detail screen built from fragment_vacancy_item. inflate creates the tree and
 * passes its root to bind, which resolves the accept button, date and time texts, address,
 * description and tag fields, navbar, and the requests list into final fields. Binding is
 * all-or-nothing: one missing view aborts the whole object with an exception naming its ID. The
 * root LinearLayout is reachable both from getRoot and from layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.MultilineInputText;
import com.seldevex.dap.mobile.ui.custom.fields.SelectField;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.tags.TagView;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * A fixed snapshot of this screen's widgets. A new instance is needed whenever a fresh view tree
 * is inflated, since the fields cannot be repointed.
 */
public final class FragmentVacancyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActiveButton acceptButton;

  @NonNull
  public final Text date;

  @NonNull
  public final SelectField fieldAddress;

  @NonNull
  public final MultilineInputText fieldProjectDescription;

  @NonNull
  public final TagView fieldTags;

  @NonNull
  public final Text fieldTagsDescription;

  /**
   * Not searched for; bind assigns the cast root here, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final Text requestsTitle;

  @NonNull
  public final Text time;

  private FragmentVacancyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ActiveButton acceptButton, @NonNull Text date, @NonNull SelectField fieldAddress,
      @NonNull MultilineInputText fieldProjectDescription, @NonNull TagView fieldTags,
      @NonNull Text fieldTagsDescription, @NonNull LinearLayout layoutTop, @NonNull Navbar navbar,
      @NonNull RecyclerView requestsList, @NonNull Text requestsTitle, @NonNull Text time) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.date = date;
    this.fieldAddress = fieldAddress;
    this.fieldProjectDescription = fieldProjectDescription;
    this.fieldTags = fieldTags;
    this.fieldTagsDescription = fieldTagsDescription;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.requestsList = requestsList;
    this.requestsTitle = requestsTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because the manual addView below
   * would otherwise dereference null.
   */
  @NonNull
  public static FragmentVacancyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which is then
    // bound; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_vacancy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required IDs one after another and returns a binding only if every lookup succeeds;
   * otherwise it throws with the first failing ID.
   */
  @NonNull
  public static FragmentVacancyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptButton;
      ActiveButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.date;
      Text date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Resource IDs in snake_case feed camelCase fields, for example field_address into
      // fieldAddress. Any error message shows the ID form, not the field name.
      id = R.id.field_address;
      SelectField fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_project_description;
      MultilineInputText fieldProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldProjectDescription == null) {
        break missingId;
      }

      id = R.id.field_tags;
      TagView fieldTags = ViewBindings.findChildViewById(rootView, id);
      if (fieldTags == null) {
        break missingId;
      }

      id = R.id.field_tags_description;
      Text fieldTagsDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldTagsDescription == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, because the child search never returns the
      // root view. A root of another type throws ClassCastException here.
      LinearLayout layoutTop = (LinearLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.requestsTitle;
      Text requestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsTitle == null) {
        break missingId;
      }

      id = R.id.time;
      Text time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Only reachable after all ten child lookups returned non-null values.
      return new FragmentVacancyItemBinding((LinearLayout) rootView, acceptButton, date,
          fieldAddress, fieldProjectDescription, fieldTags, fieldTagsDescription, layoutTop, navbar,
          requestsList, requestsTitle, time);
    }
    // For a missing date view, this yields a message ending in "com.seldevex.dap.mobile:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a layout without the expected view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
