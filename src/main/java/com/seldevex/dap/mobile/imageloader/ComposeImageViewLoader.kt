/*
 * Loads bitmaps through Glide for Compose and hands each result back as a MutableState that Glide
 * callbacks fill once the request finishes. Each loader keeps its state with remember, starts the
 * request inside a LaunchedEffect keyed on its inputs, and shrinks finished bitmaps with
 * scaleDownForDisplay. The private url loader records failed requests in the shared failedLoads
 * map, and loadImage(url) reads that map to retry with an Authorization header.
 */
package com.seldevex.dap.mobile.imageloader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor

/**
 * Turns off the lint check for state created without remember, which loadImage(url) does for its
 * starting state.
 */
@SuppressLint("UnrememberedMutableState")
object ComposeImageViewLoader {
    /**
     * A snapshot state map shared by every caller. Writing to it from onLoadFailed makes any
     * composition that reads it run again, and entries are only ever set to true.
     */
    private val failedLoads = mutableStateMapOf<GlideUrl, Boolean>()

    @Composable
    private fun loadUrl(url: GlideUrl, cacheEnabled: Boolean): MutableState<Bitmap?> {
        // Keyed on url and cacheEnabled, so a new url or cache setting starts from an empty state
        // rather than the previous bitmap.
        var imageResult = remember(url, cacheEnabled) { mutableStateOf<Bitmap?>(null) }
        var imageState: MutableState<Bitmap?> = imageResult
        val context = LocalContext.current

        val caching =
            if (cacheEnabled) DiskCacheStrategy.ALL
            else DiskCacheStrategy.NONE

        LaunchedEffect(url, cacheEnabled) {
            Glide.with(context).asBitmap().load(url)
                .disallowHardwareConfig()
                .diskCacheStrategy(caching)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imageState.value = resource.scaleDownForDisplay()
                    }

                    // Left empty, so the last bitmap stays in the state when Glide clears the
                    // target.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageState.value = null
                        failedLoads[url] = true
                    }
                })
        }

        return imageState
    }

    @Composable
    fun loadImage(resourceId: Int?, cacheEnabled: Boolean = true): MutableState<Bitmap?> {
        val state = remember(resourceId, cacheEnabled) { mutableStateOf<Bitmap?>(null) }
        val context = LocalContext.current

        val caching =
            if (cacheEnabled) DiskCacheStrategy.ALL
            else DiskCacheStrategy.NONE

        // Null and -1 both mean no image, and the state is reset to null without starting a
        // request.
        if (resourceId != null && resourceId != -1) {
            LaunchedEffect(resourceId, cacheEnabled) {
                Glide.with(context)
                    .asBitmap().load(resourceId)
                    .disallowHardwareConfig()
                    .diskCacheStrategy(caching)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            state.value = resource.scaleDownForDisplay()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

        } else {
            state.value = null
        }

        return state
    }

    @Composable
    fun loadImageWithAuth(url: String, cacheEnabled: Boolean = true): MutableState<Bitmap?> {
        // Read on every composition; an empty header gives a plain GlideUrl with no Authorization
        // header.
        val token = AuthInteractor.getAuthHeader()
        val modelUrl =
            if (token.isNotEmpty()) {
                GlideUrl(
                    url, LazyHeaders
                        .Builder()
                        .addHeader("Authorization", token)
                        .build()
                )
            } else {
                GlideUrl(url)
            }

        return loadUrl(modelUrl, cacheEnabled)
    }

    @Composable
    fun loadUrl(url: String): MutableState<Bitmap?> {
        // Both disk and memory caches are skipped, so every new url downloads the image again.
        val state = remember {
            mutableStateOf<Bitmap?>(null)
        }
        val context = LocalContext.current

        // Restarts only when url changes, and because the state above is remembered without a key,
        // it shows the old bitmap until the new one arrives.
        LaunchedEffect(url) {
            Glide.with(context).asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        state.value = resource.scaleDownForDisplay()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        return state
    }

    @Composable
    fun loadImage(url: String, cacheEnabled: Boolean = true): MutableState<Bitmap?> {
        // This new, unremembered state is returned as it is only for an empty url; otherwise a
        // remembered state replaces it.
        var state = mutableStateOf<Bitmap?>(null)

        if (url.isNotEmpty()) {
            // Built the same way as the key that the private loadUrl stores in failedLoads, so the
            // lookup below can find a recorded failure.
            val modelUrl = GlideUrl(url)
            state = loadUrl(modelUrl, cacheEnabled)

            // Falls back to the authorised request once the plain request has failed.
            if (failedLoads[modelUrl] == true)
                // Reached on the recomposition that the failedLoads write triggers, and from then
                // on the state from the plain request is dropped.
                state = loadImageWithAuth(url, cacheEnabled)
        } else {
            state.value = null
        }

        return state
    }
}
