package com.seldevex.dap.mobile.feature.project.photoType.presentation.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeRouter
import com.seldevex.dap.mobile.feature.project.photoType.SelectPhotoTypeActivity

class SelectPhotoTypeRouter(
    private val activity: SelectPhotoTypeActivity,
) : ISelectPhotoTypeRouter {

    override fun routMain() {
        activity.returnToMain()
    }

    override fun routBack() {
        // No result: the project screen keeps its current photo settings.
        activity.finish()
    }

    /**
     * ProjectFragment reads the name under "photo_start" or "photo_end" and the type's value under
     * "photoType".
     */
    override fun routBack(name: String, startMode: Boolean, type: ShiftConfigPhotoType) {
        val result = Intent().apply {
            putExtra(if (startMode) "photo_start" else "photo_end", name)
            putExtra("photoType", type.value)
        }
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
