/*
 * Suspending contract for fetching a bitmap by URL, giving null when loading fails.
 */
package com.seldevex.dap.mobile.imageloader.images

import android.graphics.Bitmap

interface IImageLoaderRepository {

    suspend fun getImage(imageUrl: String): Bitmap?
}
