/*
 * Supplies an AbsolutePathHelper by calling the held ImagesModule's absolutePathHelper() on every
 * get(). The static method does the same for a caller that already has a module.
 */
package com.seldevex.dap.mobile.core.di;

import com.seldevex.dap.mobile.core.images.data.AbsolutePathHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagesModule_AbsolutePathHelperFactory implements Factory<AbsolutePathHelper> {
  private final ImagesModule module;

  private ImagesModule_AbsolutePathHelperFactory(ImagesModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws here, so consumers never receive a null helper.
   */
  public static AbsolutePathHelper absolutePathHelper(ImagesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.absolutePathHelper());
  }

  public static ImagesModule_AbsolutePathHelperFactory create(ImagesModule module) {
    return new ImagesModule_AbsolutePathHelperFactory(module);
  }

  @Override
  public AbsolutePathHelper get() {
    return absolutePathHelper(module);
  }
}
