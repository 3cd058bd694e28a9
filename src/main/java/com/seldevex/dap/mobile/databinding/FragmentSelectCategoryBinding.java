/*
 * Binds the fragment_select_category layout, which holds a background view, a navbar, a nested
 * scroll view, title and description texts, an info text, a next button and a list of vacancy
 * types. inflate creates the tree and delegates to bind. bind resolves every child by id, reports
 * the first missing one by its resource name, and otherwise builds the instance through the
 * private constructor. The root doubles as layoutTop.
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so bind accepts any view class that carries the id background.
   */
  @NonNull
  public final View background;

  /**
   * bind fills this from the root cast to ConstraintLayout, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ActiveBlurButton registrationCategorySelectNextButton;

  @NonNull
  public final Text registrationCategorySelectText;

  @NonNull
  public final Text registrationCategorySelectTitle;

  @NonNull
  public final Text textInfo;

  /**
   * bind only finds this list and sets no adapter on it, so the caller has to supply one before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView vacancyTypesList;

  private FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ActiveBlurButton registrationCategorySelectNextButton,
      @NonNull Text registrationCategorySelectText, @NonNull Text registrationCategorySelectTitle,
      @NonNull Text textInfo, @NonNull RecyclerView vacancyTypesList) {
    this.rootView = rootView;
    this.background = background;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.nestedScrollView = nestedScrollView;
    this.registrationCategorySelectNextButton = registrationCategorySelectNextButton;
    this.registrationCategorySelectText = registrationCategorySelectText;
    this.registrationCategorySelectTitle = registrationCategorySelectTitle;
    this.textInfo = textInfo;
    this.vacancyTypesList = vacancyTypesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. Attaching is done
    // here, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the absent
    // view.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast runs after background is found. A root of another type fails here with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The ids keep the mixed-case names from the layout, and the field name is derived from them
      // by the camel-case conversion seen throughout these bindings.
      id = R.id.registration_categorySelect_nextButton;
      ActiveBlurButton registrationCategorySelectNextButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationCategorySelectNextButton == null) {
        break missingId;
      }

      id = R.id.registration_categorySelect_text;
      Text registrationCategorySelectText = ViewBindings.findChildViewById(rootView, id);
      if (registrationCategorySelectText == null) {
        break missingId;
      }

      id = R.id.registration_categorySelect_title;
      Text registrationCategorySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationCategorySelectTitle == null) {
        break missingId;
      }

      id = R.id.text_info;
      Text textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.vacancy_types_list;
      RecyclerView vacancyTypesList = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTypesList == null) {
        break missingId;
      }

      return new FragmentSelectCategoryBinding((ConstraintLayout) rootView, background, layoutTop,
          navbar, nestedScrollView, registrationCategorySelectNextButton,
          registrationCategorySelectText, registrationCategorySelectTitle, textInfo,
          vacancyTypesList);
    }
    // The message holds the package:type/entry resource name. For example, if text_info is
    // missing, the five lookups before it succeed and the message ends in id/text_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
