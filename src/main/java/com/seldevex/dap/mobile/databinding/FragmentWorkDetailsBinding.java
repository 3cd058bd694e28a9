/*
 * Holds typed references to the views of the fragment_work_details layout so callers reach them
 * without repeated lookups. inflate builds the tree from that layout and passes its root to bind,
 * which finds each required child by id and either returns a filled binding or throws, naming the
 * first id it could not find. Every field is final and set once in the private constructor, so a
 * binding stays tied to the tree it was built from.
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentWorkDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns it, and bind also stores this same object in layoutTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton acceptBtn;

  @NonNull
  public final View background;

  @NonNull
  public final Text clientAcceptTime;

  @NonNull
  public final Text details;

  /**
   * Not looked up by id: bind assigns the root view itself here, so layoutTop and getRoot refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final ActiveButton protestBtn;

  @NonNull
  public final Text salary;

  @NonNull
  public final Text salaryDescription;

  @NonNull
  public final Text timerDescriptionFirst;

  @NonNull
  public final Text timerDescriptionSecond;

  @NonNull
  public final Text timerDescriptionThird;

  @NonNull
  public final Text timerTime;

  private FragmentWorkDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton acceptBtn, @NonNull View background, @NonNull Text clientAcceptTime,
      @NonNull Text details, @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull ActiveButton protestBtn, @NonNull Text salary, @NonNull Text salaryDescription,
      @NonNull Text timerDescriptionFirst, @NonNull Text timerDescriptionSecond,
      @NonNull Text timerDescriptionThird, @NonNull Text timerTime) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.background = background;
    this.clientAcceptTime = clientAcceptTime;
    this.details = details;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.protestBtn = protestBtn;
    this.salary = salary;
    this.salaryDescription = salaryDescription;
    this.timerDescriptionFirst = timerDescriptionFirst;
    this.timerDescriptionSecond = timerDescriptionSecond;
    this.timerDescriptionThird = timerDescriptionThird;
    this.timerTime = timerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root;
    // the attach, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_work_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a run where all
    // twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.accept_btn;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type on assignment.
      ActiveButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.client_accept_time;
      Text clientAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (clientAcceptTime == null) {
        break missingId;
      }

      id = R.id.details;
      Text details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The root itself serves as layoutTop, so id is left unchanged; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException, not the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.protest_btn;
      ActiveButton protestBtn = ViewBindings.findChildViewById(rootView, id);
      if (protestBtn == null) {
        break missingId;
      }

      id = R.id.salary;
      Text salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_description;
      Text salaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (salaryDescription == null) {
        break missingId;
      }

      id = R.id.timer_description_first;
      Text timerDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (timerDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.timer_description_second;
      Text timerDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (timerDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.timer_description_third;
      Text timerDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (timerDescriptionThird == null) {
        break missingId;
      }

      id = R.id.timer_time;
      Text timerTime = ViewBindings.findChildViewById(rootView, id);
      if (timerTime == null) {
        break missingId;
      }

      return new FragmentWorkDetailsBinding((ConstraintLayout) rootView, acceptBtn, background,
          clientAcceptTime, details, layoutTop, navbar, protestBtn, salary, salaryDescription,
          timerDescriptionFirst, timerDescriptionSecond, timerDescriptionThird, timerTime);
    }
    // Reached only after a break: if accept_btn, background and client_accept_time are found but
    // details is not, id still holds R.id.details and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
