/*
 * Passes each navigation request of the photo-type screen straight to the injected router and adds
 * no logic of its own. The overload with name, mode and type is the one that carries the user's
 * choice back.
 */
package com.seldevex.dap.mobile.feature.project.photoType.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeInteractor
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeRouter
import javax.inject.Inject

class SelectPhotoTypeInteractor @Inject constructor(
    private val router: ISelectPhotoTypeRouter,
) : ISelectPhotoTypeInteractor {

    override fun goToMain() {
        router.routMain()
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBack(name: String, startMode: Boolean, type: ShiftConfigPhotoType) {
        router.routBack(name, startMode, type)
    }
}
