/*
 * Loads images as bitmaps on an injected coroutine context, turning any load failure into a null
 * result instead of an exception.
 */
package com.seldevex.dap.mobile.imageloader.images

import android.content.Context
import android.graphics.Bitmap
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ImageLoaderRepository(
    private val coroutineContext: CoroutineContext,
    private val context: Context
) : IImageLoaderRepository {

    /**
     * Any throwable is printed and mapped to null, including a failed cast when the result is not
     * a Bitmap.
     */
    private suspend fun downloadImage(imageUrl: String): Bitmap? = withContext(coroutineContext) {
        runCatching {
            ImageViewLoader.loadImageDocument(context, imageUrl).get() as Bitmap
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    /**
     * Delegates straight to downloadImage for every URL.
     */
    private suspend fun getImageFromCacheOrDownload(imageUrl: String): Bitmap? {
        return downloadImage(imageUrl)
    }

    override suspend fun getImage(imageUrl: String): Bitmap? =
        getImageFromCacheOrDownload(imageUrl)

}
