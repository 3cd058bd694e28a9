/*
 * Gives typed access to one news item layout: an ActiveButton, a Text description, an image and a
 * Text title, all under a ConstraintLayout root. inflate inflates view_news_item, optionally adds
 * it to a parent and passes it to bind. bind looks up the four children in the order button,
 * description, image, title, and reports the first one absent by resource name in a
 * NullPointerException.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton button;

  @NonNull
  public final Text newsDescription;

  @NonNull
  public final AppCompatImageView newsImage;

  @NonNull
  public final Text newsTitle;

  private ViewNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ActiveButton button,
      @NonNull Text newsDescription, @NonNull AppCompatImageView newsImage,
      @NonNull Text newsTitle) {
    this.rootView = rootView;
    this.button = button;
    this.newsDescription = newsDescription;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws while the view is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewNewsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that came
    // back null. For example, if newsImage is missing, the message names newsImage, whether or not
    // newsTitle is also absent.
    missingId: {
      id = R.id.button;
      ActiveButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.newsDescription;
      // Both Text fields use the same class, so if their ids were swapped in the layout the
      // lookups would still succeed.
      Text newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.newsImage;
      AppCompatImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      Text newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewNewsItemBinding((ConstraintLayout) rootView, button, newsDescription, newsImage,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
