/*
 * Provides typed references to the views of the item_task_card_another_day layout. A
 * ConstraintLayout root holds a divider View and Text views for a go-to-work button, the date, the
 * time, and the cost labels and values for day and hour. inflate builds the root and delegates to
 * bind, which finds each child by id in a fixed order and creates the binding only when all are
 * present. The first child found absent makes bind throw with that id's resource name.
 * jobRequestLayout is the root cast, not a child, so it equals getRoot.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemTaskCardAnotherDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text buttonGoToWork;

  @NonNull
  public final Text costForDayDescrirpion;

  @NonNull
  public final Text costForDayValue;

  @NonNull
  public final Text costForHourDescrirption;

  @NonNull
  public final Text costForHourValue;

  @NonNull
  public final Text date;

  /**
   * Typed as a plain View, so a view of any class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout jobRequestLayout;

  @NonNull
  public final Text time;

  private ItemTaskCardAnotherDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text buttonGoToWork, @NonNull Text costForDayDescrirpion,
      @NonNull Text costForDayValue, @NonNull Text costForHourDescrirption,
      @NonNull Text costForHourValue, @NonNull Text date, @NonNull View divider,
      @NonNull ConstraintLayout jobRequestLayout, @NonNull Text time) {
    this.rootView = rootView;
    this.buttonGoToWork = buttonGoToWork;
    this.costForDayDescrirpion = costForDayDescrirpion;
    this.costForDayValue = costForDayValue;
    this.costForHourDescrirption = costForHourDescrirption;
    this.costForHourValue = costForHourValue;
    this.date = date;
    this.divider = divider;
    this.jobRequestLayout = jobRequestLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCardAnotherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root fitting layout params and leaves
    // attachment to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_card_another_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCardAnotherDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_go_to_work;
      Text buttonGoToWork = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToWork == null) {
        break missingId;
      }

      id = R.id.cost_for_day_descrirpion;
      Text costForDayDescrirpion = ViewBindings.findChildViewById(rootView, id);
      if (costForDayDescrirpion == null) {
        break missingId;
      }

      id = R.id.cost_for_day_value;
      Text costForDayValue = ViewBindings.findChildViewById(rootView, id);
      if (costForDayValue == null) {
        break missingId;
      }

      id = R.id.cost_for_hour_descrirption;
      Text costForHourDescrirption = ViewBindings.findChildViewById(rootView, id);
      if (costForHourDescrirption == null) {
        break missingId;
      }

      id = R.id.cost_for_hour_value;
      Text costForHourValue = ViewBindings.findChildViewById(rootView, id);
      if (costForHourValue == null) {
        break missingId;
      }

      id = R.id.date;
      Text date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This step sets no id and cannot break; if time is missing next, id is R.id.time, not a
      // value left over from divider.
      ConstraintLayout jobRequestLayout = (ConstraintLayout) rootView;

      id = R.id.time;
      // time is looked up last, so for a root missing both date and time the message names date,
      // the earlier check.
      Text time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reaching here means all eight child lookups returned non-null views; the extra root cast
      // fails with ClassCastException only if the root is not a ConstraintLayout.
      return new ItemTaskCardAnotherDayBinding((ConstraintLayout) rootView, buttonGoToWork,
          costForDayDescrirpion, costForDayValue, costForHourDescrirption, costForHourValue, date,
          divider, jobRequestLayout, time);
    }
    // getResourceName expands the id stored by the failing lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
