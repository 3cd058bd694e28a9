/*
 * Binds the fragment_client_tasks_list layout under a ConstraintLayout root. Its views are a
 * create button, two icons, a constraint Group, a Navbar, a TabSwitcher, a TaskEmptyViewStub, a
 * swipe-capable list and an empty-state LinearLayout. inflate creates the layout and passes it to
 * bind. bind looks up the nine children by ID in a fixed order and throws, naming the first ID not
 * found, unless every one is present. The layoutTop field is the root itself rather than a child.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.feature.clientTasksList.ui.view.TaskEmptyViewStub;
import com.seldevex.dap.mobile.ui.custom.tab.TabSwitcher;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentClientTasksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonCreateVacancy;

  @NonNull
  public final AppCompatImageView iconShifts;

  @NonNull
  public final AppCompatImageView iconWarning;

  /**
   * The Group is looked up by ID like the other children, so the layout must contain an element
   * with the layout_data ID.
   */
  @NonNull
  public final Group layoutData;

  /**
   * Taken from the root by a cast, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final TabSwitcher tabSwitcher;

  @NonNull
  public final TaskEmptyViewStub taskEmptyStub;

  @NonNull
  public final SwipeRecyclerView vacanciesList;

  @NonNull
  public final LinearLayout viewEmpty;

  private FragmentClientTasksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonCreateVacancy, @NonNull AppCompatImageView iconShifts,
      @NonNull AppCompatImageView iconWarning, @NonNull Group layoutData,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull TabSwitcher tabSwitcher, @NonNull TaskEmptyViewStub taskEmptyStub,
      @NonNull SwipeRecyclerView vacanciesList, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.buttonCreateVacancy = buttonCreateVacancy;
    this.iconShifts = iconShifts;
    this.iconWarning = iconWarning;
    this.layoutData = layoutData;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.tabSwitcher = tabSwitcher;
    this.taskEmptyStub = taskEmptyStub;
    this.vacanciesList = vacanciesList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects. When
    // attachToParent is true, addView attaches it, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_client_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientTasksListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id. Whichever null check breaks out leaves id on that
      // view, and no later lookup runs.
      id = R.id.button_create_vacancy;
      ActiveBlurButton buttonCreateVacancy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateVacancy == null) {
        break missingId;
      }

      id = R.id.icon_shifts;
      AppCompatImageView iconShifts = ViewBindings.findChildViewById(rootView, id);
      if (iconShifts == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      AppCompatImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.layout_data;
      Group layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      // The cast sits after the first four lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before navbar and the rest are checked.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.tab_switcher;
      TabSwitcher tabSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitcher == null) {
        break missingId;
      }

      // The stub is required like the others. If it is missing, id holds R.id.taskEmptyStub, and
      // vacancies_list and view_empty are never looked up.
      id = R.id.taskEmptyStub;
      TaskEmptyViewStub taskEmptyStub = ViewBindings.findChildViewById(rootView, id);
      if (taskEmptyStub == null) {
        break missingId;
      }

      id = R.id.vacancies_list;
      SwipeRecyclerView vacanciesList = ViewBindings.findChildViewById(rootView, id);
      if (vacanciesList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views and the root cast succeeded, so each
      // constructor argument is non-null.
      return new FragmentClientTasksListBinding((ConstraintLayout) rootView, buttonCreateVacancy,
          iconShifts, iconWarning, layoutData, layoutTop, navbar, tabSwitcher, taskEmptyStub,
          vacanciesList, viewEmpty);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the exception text
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
