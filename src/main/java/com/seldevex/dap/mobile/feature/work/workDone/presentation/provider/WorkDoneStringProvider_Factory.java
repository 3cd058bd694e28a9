/*
 * Supplies WorkDoneStringProvider instances to Dagger: get and newInstance each build a new
 * provider with no dependencies, while create hands out one shared factory.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.provider;

import dagger.internal.Factory;

public final class WorkDoneStringProvider_Factory implements Factory<WorkDoneStringProvider> {
  @Override
  public WorkDoneStringProvider get() {
    return newInstance();
  }

  public static WorkDoneStringProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkDoneStringProvider newInstance() {
    return new WorkDoneStringProvider();
  }

  /**
   * The JVM loads this holder only on first use of create, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final WorkDoneStringProvider_Factory INSTANCE = new WorkDoneStringProvider_Factory();
  }
}
