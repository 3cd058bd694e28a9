/*
 * Exposes the Gson binding of EltebexCommonModuleProvides to Dagger. get() needs no input beyond
 * the module given to create(), and it delegates to gson().
 */
package ru.eltebex.common_sdk.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexCommonModuleProvides_GsonFactory implements Factory<Gson> {
  private final EltebexCommonModuleProvides module;

  private EltebexCommonModuleProvides_GsonFactory(EltebexCommonModuleProvides module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static EltebexCommonModuleProvides_GsonFactory create(EltebexCommonModuleProvides module) {
    return new EltebexCommonModuleProvides_GsonFactory(module);
  }

  public static Gson gson(EltebexCommonModuleProvides module) {
    // Throws NullPointerException when module.gson() returns null, so a null Gson is never handed
    // on to dependents.
    return Preconditions.checkNotNullFromProvides(module.gson());
  }
}
