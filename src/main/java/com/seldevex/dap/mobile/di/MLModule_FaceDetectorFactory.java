/*
 * Supplies an IMLFaceDetector by calling MLModule.faceDetector with an Android Context. create()
 * stores the module and a context provider. get() resolves the context and forwards both to the
 * static faceDetector helper.
 */
package com.seldevex.dap.mobile.di;

import android.content.Context;

import com.seldevex.dap.mobile.mlkit.IMLFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MLModule_FaceDetectorFactory implements Factory<IMLFaceDetector> {
  private final MLModule module;

  private final Provider<Context> contextProvider;

  private MLModule_FaceDetectorFactory(MLModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMLFaceDetector get() {
    return faceDetector(module, contextProvider.get());
  }

  public static MLModule_FaceDetectorFactory create(MLModule module,
      Provider<Context> contextProvider) {
    return new MLModule_FaceDetectorFactory(module, contextProvider);
  }

  public static IMLFaceDetector faceDetector(MLModule instance, Context context) {
    // Each call asks the module for a detector. A null result becomes a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.faceDetector(context));
  }
}
