/*
 * Describes one shift photo setting: a photo type, a display name, and flags marking whether it
 * applies at shift start or shift end. The companion builds the two default selfie configs.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

data class ProjectShiftConfig(
    var id: Int? = null,
    var projectShiftConfig: ShiftConfigPhotoType = ShiftConfigPhotoType.WITHOUT_PHOTO,
    var name: String? = "",
    var startShift: Boolean = false,
    var endShift: Boolean = false,
) {
    companion object {
        /**
         * Builds the start-of-shift config with the executor photo type and the selfie name
         * string; id stays null.
         */
        fun createBaseStartConfig() = ProjectShiftConfig(
            projectShiftConfig = ShiftConfigPhotoType.PHOTO_EXECUTOR,
            name = ResourcesManager.get(R.string.project_shift_config_photo_selfie),
            startShift = true,
            endShift = false
        )

        /**
         * Same as the start config, but only endShift is set.
         */
        fun createBaseEndConfig() = ProjectShiftConfig(
            projectShiftConfig = ShiftConfigPhotoType.PHOTO_EXECUTOR,
            name = ResourcesManager.get(R.string.project_shift_config_photo_selfie),
            startShift = false,
            endShift = true
        )
    }
}
