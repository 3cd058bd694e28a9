/*
 * Dagger module binding IImageLoaderRepository to ImageLoaderRepository; with no scope annotation,
 * each injection builds a new instance from the graph's CoroutineContext and Context.
 */
package com.seldevex.dap.mobile.imageloader.di

import android.content.Context
import com.seldevex.dap.mobile.imageloader.images.IImageLoaderRepository
import com.seldevex.dap.mobile.imageloader.images.ImageLoaderRepository
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext

@Module
class ImageLoaderModule {

    @Provides
    fun provideRepository(
        coroutineContext: CoroutineContext,
        context: Context
    ): IImageLoaderRepository = ImageLoaderRepository(coroutineContext, context)
}
