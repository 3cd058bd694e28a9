/*
 * Passes the pass-photo camera screen's request to go to the main screen straight to the router's
 * bottom-navigation route; it holds no state of its own.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRouter
import javax.inject.Inject

class PassPhotoCameraNavigationInteractor @Inject constructor(
    private val router: IPassPhotoCameraRouter,
) : IPassPhotoCameraNavigationInteractor {

    override fun navigateMain() {
        router.routMainBottomNav()
    }

}
