/*
 * Supplies an IMultipartRepository each time get() runs, by calling the held MultipartModule's
 * provideMultipartRepository, which takes no inputs.
 */
package com.seldevex.dap.mobile.core.di;

import com.seldevex.dap.mobile.core.multipart.IMultipartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultipartModule_ProvideMultipartRepositoryFactory implements Factory<IMultipartRepository> {
  private final MultipartModule module;

  private MultipartModule_ProvideMultipartRepositoryFactory(MultipartModule module) {
    this.module = module;
  }

  public static MultipartModule_ProvideMultipartRepositoryFactory create(MultipartModule module) {
    return new MultipartModule_ProvideMultipartRepositoryFactory(module);
  }

  /**
   * The result is checked for null, which throws instead of returning null to the injector.
   */
  public static IMultipartRepository provideMultipartRepository(MultipartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultipartRepository());
  }

  @Override
  public IMultipartRepository get() {
    // Nothing is cached here, so how many repositories exist depends on the module method.
    return provideMultipartRepository(module);
  }
}
