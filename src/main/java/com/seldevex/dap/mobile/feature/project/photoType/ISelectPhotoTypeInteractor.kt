package com.seldevex.dap.mobile.feature.project.photoType

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

interface ISelectPhotoTypeInteractor {

    fun goToMain()

    fun goBack()

    /**
     * Hands the chosen type and photo name back to the project screen.
     */
    fun goBack(name: String, startMode: Boolean, type: ShiftConfigPhotoType)
}
