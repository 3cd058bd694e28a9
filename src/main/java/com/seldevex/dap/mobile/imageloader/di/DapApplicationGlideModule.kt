/*
 * Marks the app-wide Glide module that Glide's annotation processor picks up.
 */
package com.seldevex.dap.mobile.imageloader.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class DapApplicationGlideModule : AppGlideModule()
