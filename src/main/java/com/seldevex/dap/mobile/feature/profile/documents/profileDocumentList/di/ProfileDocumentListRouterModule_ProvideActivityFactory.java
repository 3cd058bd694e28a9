/*
 * Supplies the profile document list router by handing the activity to the router module's
 * provideActivity method. The module and activity provider are fixed at creation. get() resolves
 * the activity on every call and routes it through the static helper, which refuses a null from
 * the module.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di;

import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter;
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileDocumentListRouterModule_ProvideActivityFactory implements Factory<IProfileDocumentListRouter> {
  private final ProfileDocumentListRouterModule module;

  private final Provider<ProfileDocumentListActivity> activityProvider;

  private ProfileDocumentListRouterModule_ProvideActivityFactory(
      ProfileDocumentListRouterModule module,
      Provider<ProfileDocumentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IProfileDocumentListRouter get() {
    // Resolving the activity here rather than in create keeps the provider lazy until the router
    // is actually requested.
    return provideActivity(module, activityProvider.get());
  }

  public static ProfileDocumentListRouterModule_ProvideActivityFactory create(
      ProfileDocumentListRouterModule module,
      Provider<ProfileDocumentListActivity> activityProvider) {
    return new ProfileDocumentListRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IProfileDocumentListRouter provideActivity(ProfileDocumentListRouterModule instance,
      ProfileDocumentListActivity activity) {
    // Refusing a null here means a missing router fails at injection time with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
