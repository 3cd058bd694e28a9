/*
 * Builds ProjectInformationStringProvider objects from a Context supplied through a Dagger
 * provider, making a new instance on every get() call.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectInformationStringProvider_Factory implements Factory<ProjectInformationStringProvider> {
  // Kept unresolved: the Context is fetched only when get() runs, so creating the factory does not
  // need a Context yet.
  private final Provider<Context> contextProvider;

  private ProjectInformationStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProjectInformationStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ProjectInformationStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ProjectInformationStringProvider_Factory(contextProvider);
  }

  public static ProjectInformationStringProvider newInstance(Context context) {
    return new ProjectInformationStringProvider(context);
  }
}
