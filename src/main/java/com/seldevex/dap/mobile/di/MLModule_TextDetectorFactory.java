/*
 * Supplies an IMLTextDetector by calling MLModule.textDetector with an Android Context. create()
 * stores the module and a context provider. get() resolves the context and forwards both to the
 * static textDetector helper.
 */
package com.seldevex.dap.mobile.di;

import android.content.Context;

import com.seldevex.dap.mobile.mlkit.IMLTextDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MLModule_TextDetectorFactory implements Factory<IMLTextDetector> {
  private final MLModule module;

  private final Provider<Context> contextProvider;

  private MLModule_TextDetectorFactory(MLModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMLTextDetector get() {
    return textDetector(module, contextProvider.get());
  }

  public static MLModule_TextDetectorFactory create(MLModule module,
      Provider<Context> contextProvider) {
    return new MLModule_TextDetectorFactory(module, contextProvider);
  }

  public static IMLTextDetector textDetector(MLModule instance, Context context) {
    // Each call asks the module for a detector. A null result becomes a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.textDetector(context));
  }
}
