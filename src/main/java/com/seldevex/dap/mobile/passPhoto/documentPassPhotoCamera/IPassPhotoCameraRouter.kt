/*
 * Declares a single routing call to the main bottom navigation.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera

interface IPassPhotoCameraRouter {

    fun routMainBottomNav()

}
