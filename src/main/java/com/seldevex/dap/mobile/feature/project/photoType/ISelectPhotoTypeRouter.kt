/*
 * Navigation for the photo-type screen: to main, a plain back, or back with the chosen type.
 */
package com.seldevex.dap.mobile.feature.project.photoType

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

interface ISelectPhotoTypeRouter {

    fun routMain()

    fun routBack()

    fun routBack(name: String, startMode: Boolean, type: ShiftConfigPhotoType)
}
