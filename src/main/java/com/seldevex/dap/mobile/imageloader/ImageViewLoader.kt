package com.seldevex.dap.mobile.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor

/**
 * Loads images into views (and bitmaps for documents) with Glide. Server images carry the user's
 * Authorization header when there is one, as in [ComposeImageViewLoader].
 */
object ImageViewLoader {

    private fun authorisedUrl(url: String): GlideUrl {
        val token = AuthInteractor.getAuthHeader()
        return if (token.isNotEmpty()) {
            GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", token).build())
        } else {
            GlideUrl(url)
        }
    }

    /**
     * An empty url loads nothing and reports a failure.
     */
    fun loadImage(
        imageView: ImageView,
        imageUrl: String,
        cacheEnabled: Boolean = true,
        loadFailed: () -> Unit = {},
        loadSuccess: () -> Unit = {}
    ) {
        if (imageUrl.isEmpty()) {
            loadFailed()
            return
        }
        val caching = if (cacheEnabled) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE
        Glide.with(imageView)
            .load(authorisedUrl(imageUrl))
            .diskCacheStrategy(caching)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadSuccess()
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * The same load as the extension on the view, for callers that hold the view as a receiver.
     */
    fun ImageView.loadImage(imageUrl: String) = loadImage(this, imageUrl)

    /**
     * Loads [url] as a bitmap for a composable and hands it to [onLoaded]; a failed load hands
     * over null.
     */
    fun loadCompose(context: Context, url: String, onLoaded: (Bitmap?) -> Unit) {
        if (url.isEmpty()) {
            onLoaded(null)
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(authorisedUrl(url))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onLoaded(null)
                }
            })
    }

    /**
     * Starts loading a document image as a bitmap; get() on the result blocks until it is ready,
     * so call it off the main thread.
     */
    fun loadImageDocument(context: Context, imageUrl: String): FutureTarget<Bitmap> =
        Glide.with(context)
            .asBitmap()
            .load(authorisedUrl(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .submit()
}
