/*
 * Dagger module binding IImagesRepository to ImagesRepository, which gets the coroutine context
 * and Android Context from the graph plus an AbsolutePathHelper from absolutePathHelper(). No
 * provider is scoped, so each injection gets new instances.
 */
package com.seldevex.dap.mobile.core.di

import android.content.Context
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.data.AbsolutePathHelper
import com.seldevex.dap.mobile.core.images.data.ImagesRepository
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import dagger.Module

@Module
class ImagesModule {

    @Provides
    fun absolutePathHelper(): AbsolutePathHelper = AbsolutePathHelper()

    @Provides
    fun provideImagesRepository(
        coroutineContext: CoroutineContext,
        context: Context,
        absolutePathHelper: AbsolutePathHelper
    ): IImagesRepository = ImagesRepository(coroutineContext, context, absolutePathHelper)
}
