/*
 * Declares a single navigation action to the main screen.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera

interface IPassPhotoCameraNavigationInteractor {

    fun navigateMain()

}
