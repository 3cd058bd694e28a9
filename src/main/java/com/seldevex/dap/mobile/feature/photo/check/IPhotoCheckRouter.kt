/*
 * Navigation contract with three ways back: plain, with a result, or cancelled.
 */
package com.seldevex.dap.mobile.feature.photo.check

interface IPhotoCheckRouter {
    fun routBack()

    fun routBackWithResult()

    fun routBackWithCancel()
}
