package com.seldevex.dap.mobile.featureToggle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A collection of build time properties.
 */
public final class BuildConfig {

  /**
   * Whether this is a development build.
   */
  public static final Boolean DEV = Boolean.valueOf(false);

  /**
   * A global flag telling whether the app is currently running in tests.
   */
  public static final AtomicBoolean IS_TESTING = new AtomicBoolean(false);
}
