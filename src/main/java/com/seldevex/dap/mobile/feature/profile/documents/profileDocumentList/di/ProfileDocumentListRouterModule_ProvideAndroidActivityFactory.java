/*
 * Exposes the profile document list activity as a plain Android Activity via the router module's
 * provideAndroidActivity method. get() looks up the activity from its provider each time. It
 * passes the activity, with the stored module, to the static helper, which throws if the module
 * yields null.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileDocumentListRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final ProfileDocumentListRouterModule module;

  private final Provider<ProfileDocumentListActivity> activityProvider;

  private ProfileDocumentListRouterModule_ProvideAndroidActivityFactory(
      ProfileDocumentListRouterModule module,
      Provider<ProfileDocumentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ProfileDocumentListRouterModule_ProvideAndroidActivityFactory create(
      ProfileDocumentListRouterModule module,
      Provider<ProfileDocumentListActivity> activityProvider) {
    return new ProfileDocumentListRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  /**
   * This helper is static, so callers that already have a module and an activity can skip the
   * provider; its null check still applies.
   */
  public static Activity provideAndroidActivity(ProfileDocumentListRouterModule instance,
      ProfileDocumentListActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
