/*
 * Binds the face and text detector interfaces to their implementations, each built from the
 * Context passed to AppComponent.Factory.create. Both providers are unscoped, so every injection
 * point gets its own detector instance.
 */
package com.seldevex.dap.mobile.di

import android.content.Context

import com.seldevex.dap.mobile.mlkit.IMLFaceDetector
import com.seldevex.dap.mobile.mlkit.IMLTextDetector
import com.seldevex.dap.mobile.mlkit.MLFaceDetector
import com.seldevex.dap.mobile.mlkit.MLTextDetector

import dagger.Provides
import dagger.Module

@Module
class MLModule {

    @Provides
    fun faceDetector(context: Context): IMLFaceDetector {
        return MLFaceDetector(context)
    }

    @Provides
    fun textDetector(context: Context): IMLTextDetector {
        return MLTextDetector(context)
    }

}
