package com.seldevex.dap.mobile.feature.work.workComment.presentation.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

/**
 * Arguments of WorkCommentFragment in the work-details graph: the work to comment on, optional.
 */
data class WorkCommentFragmentArgs(
    val workItem: WorkItem? = null
) : NavArgs {

    fun toBundle(): Bundle = bundleOf("workItem" to workItem)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkCommentFragmentArgs {
            // Set before reading so the bundle can resolve the app's Parcelable classes.
            bundle.classLoader = WorkCommentFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val workItem = if (bundle.containsKey("workItem")) bundle.get("workItem") as WorkItem? else null
            return WorkCommentFragmentArgs(workItem)
        }
    }
}
