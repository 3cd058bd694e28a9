/*
 * Binds the fragment_request_worker layout to typed fields: the worker's name and position, an
 * avatar with an initials text, a rating bar and rating text, start, end and timer detail fields,
 * a comment input and a confirm button. inflate builds the view tree detached and hands it to
 * bind. bind looks up nineteen child views by id in a fixed sequence and throws for the first one
 * absent. Otherwise it builds the binding through the private constructor, with layoutTop set to
 * the root itself.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.DetailsField;
import com.seldevex.dap.mobile.ui.custom.fields.MultilineInputText;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRequestWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonConfirm;

  @NonNull
  public final Text commentTitle;

  /**
   * This ConstraintLayout is found by id below the root, so it is a different view from layoutTop,
   * which is the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final DetailsField endPhotoField;

  @NonNull
  public final MultilineInputText fieldComment;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  /**
   * This is an AppCompatRatingBar under id rating_bar. The ratingBar in FragmentRateBinding is a
   * different type, RatingBlock, under id ratingBar, so code cannot be shared between the two
   * without care.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * bind looks this up independently of contentScroll and does not check that it sits inside that
   * ScrollView.
   */
  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final DetailsField startPhotoField;

  @NonNull
  public final Text timeTitle;

  @NonNull
  public final DetailsField timerField;

  @NonNull
  public final Text workEndTitle;

  @NonNull
  public final Text workStartTitle;

  @NonNull
  public final Text workerName;

  @NonNull
  public final Text workerPosition;

  /**
   * Both the avatar image and workerProfileAvatarInitials are always bound. bind does not decide
   * which of the two is shown.
   */
  @NonNull
  public final CircleImageView workerProfileAvatar;

  @NonNull
  public final Text workerProfileAvatarInitials;

  @NonNull
  public final Text workerRatingText;

  /**
   * The constructor takes the root and twenty views in the order bind passes them. Many Text and
   * DetailsField parameters of the same type sit side by side, so reordering them here or in the
   * call below would still compile but would silently swap views.
   */
  private FragmentRequestWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonConfirm, @NonNull Text commentTitle,
      @NonNull ConstraintLayout content, @NonNull ScrollView contentScroll,
      @NonNull DetailsField endPhotoField, @NonNull MultilineInputText fieldComment,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull LinearLayout scrollContent,
      @NonNull DetailsField startPhotoField, @NonNull Text timeTitle,
      @NonNull DetailsField timerField, @NonNull Text workEndTitle, @NonNull Text workStartTitle,
      @NonNull Text workerName, @NonNull Text workerPosition,
      @NonNull CircleImageView workerProfileAvatar, @NonNull Text workerProfileAvatarInitials,
      @NonNull Text workerRatingText) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.commentTitle = commentTitle;
    this.content = content;
    this.contentScroll = contentScroll;
    this.endPhotoField = endPhotoField;
    this.fieldComment = fieldComment;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.ratingBar = ratingBar;
    this.scrollContent = scrollContent;
    this.startPhotoField = startPhotoField;
    this.timeTitle = timeTitle;
    this.timerField = timerField;
    this.workEndTitle = workEndTitle;
    this.workStartTitle = workStartTitle;
    this.workerName = workerName;
    this.workerPosition = workerPosition;
    this.workerProfileAvatar = workerProfileAvatar;
    this.workerProfileAvatarInitials = workerProfileAvatarInitials;
    this.workerRatingText = workerRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. A true
    // attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_request_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestWorkerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id. A break out of this block therefore carries the
    // failing id to the error code after the block.
    missingId: {
      id = R.id.button_confirm;
      ActiveBlurButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.comment_title;
      Text commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.endPhotoField;
      DetailsField endPhotoField = ViewBindings.findChildViewById(rootView, id);
      if (endPhotoField == null) {
        break missingId;
      }

      id = R.id.field_comment;
      MultilineInputText fieldComment = ViewBindings.findChildViewById(rootView, id);
      if (fieldComment == null) {
        break missingId;
      }

      // The root is cast after six successful lookups. A root that is not a ConstraintLayout
      // raises ClassCastException here rather than the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.startPhotoField;
      DetailsField startPhotoField = ViewBindings.findChildViewById(rootView, id);
      if (startPhotoField == null) {
        break missingId;
      }

      id = R.id.time_title;
      Text timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timerField;
      DetailsField timerField = ViewBindings.findChildViewById(rootView, id);
      if (timerField == null) {
        break missingId;
      }

      id = R.id.work_end_title;
      Text workEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (workEndTitle == null) {
        break missingId;
      }

      id = R.id.work_start_title;
      Text workStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (workStartTitle == null) {
        break missingId;
      }

      id = R.id.worker_name;
      Text workerName = ViewBindings.findChildViewById(rootView, id);
      if (workerName == null) {
        break missingId;
      }

      id = R.id.worker_position;
      Text workerPosition = ViewBindings.findChildViewById(rootView, id);
      if (workerPosition == null) {
        break missingId;
      }

      id = R.id.worker_profile_avatar;
      CircleImageView workerProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (workerProfileAvatar == null) {
        break missingId;
      }

      id = R.id.worker_profile_avatar_initials;
      Text workerProfileAvatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerProfileAvatarInitials == null) {
        break missingId;
      }

      id = R.id.worker_rating_text;
      Text workerRatingText = ViewBindings.findChildViewById(rootView, id);
      if (workerRatingText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, including layoutTop, which
      // is the root cast a second time.
      return new FragmentRequestWorkerBinding((ConstraintLayout) rootView, buttonConfirm,
          commentTitle, content, contentScroll, endPhotoField, fieldComment, layoutTop, navbar,
          ratingBar, scrollContent, startPhotoField, timeTitle, timerField, workEndTitle,
          workStartTitle, workerName, workerPosition, workerProfileAvatar,
          workerProfileAvatarInitials, workerRatingText);
    }
    // The message names only the first missing view in lookup order. For example, if worker_name
    // and worker_rating_text are both absent, the message ends in id/worker_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
