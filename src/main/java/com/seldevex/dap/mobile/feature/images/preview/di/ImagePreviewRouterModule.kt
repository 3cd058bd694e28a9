/*
 * Dagger module that binds the image preview router contract to an implementation wrapping the
 * preview activity.
 */
package com.seldevex.dap.mobile.feature.images.preview.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewRouter
import com.seldevex.dap.mobile.feature.images.preview.presentation.router.ImagePreviewRouter
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity

@Module
class ImagePreviewRouterModule {

    /**
     * Unscoped, so each injection gets a new router, and each one finishes the activity instance
     * Dagger passes in.
     */
    @Provides
    fun provideRouter(activity: ImagePreviewActivity): IImagePreviewRouter {
        return ImagePreviewRouter(activity)
    }
}
