/*
 * Rebuilds the work-details screen's navigation arguments from a Bundle. It reads an optional work
 * item, which is null when its key is missing, and a task-card source, which falls back to Other
 * when its key is missing.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

import java.io.Serializable

data class WorkDetailsFragmentArgs(
    val workItem: WorkItem? = null,
    val taskCardSource: TaskStatusType = TaskStatusType.Other
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkDetailsFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal WorkItem and
            // TaskStatusType, since their classes come from the app's own loader.
            bundle.classLoader = WorkDetailsFragmentArgs::class.java.classLoader
            val __workItem : WorkItem?
            if (bundle.containsKey("workItem")) {
                // This type check runs on every call. If WorkItem implemented neither Parcelable
                // nor Serializable, a present key would throw UnsupportedOperationException
                // instead of being read.
                if (Parcelable::class.java.isAssignableFrom(WorkItem::class.java) || Serializable::class.java.isAssignableFrom(WorkItem::class.java)) {
                    __workItem = bundle.get("workItem") as WorkItem?
                } else {
                    throw UnsupportedOperationException(WorkItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __workItem = null
            }
            val __taskCardSource : TaskStatusType
            if (bundle.containsKey("taskCardSource")) {
                if (Parcelable::class.java.isAssignableFrom(TaskStatusType::class.java) || Serializable::class.java.isAssignableFrom(TaskStatusType::class.java)) {
                    // A key that is present but holds null is rejected with
                    // IllegalArgumentException. This differs from a missing key, which quietly
                    // yields Other below.
                    __taskCardSource = bundle.get("taskCardSource") as TaskStatusType? ?: throw IllegalArgumentException("Argument \"taskCardSource\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TaskStatusType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The default here matches the constructor default, so a bundle without this key
                // and a directly built args object agree.
                __taskCardSource = TaskStatusType.Other
            }
            return WorkDetailsFragmentArgs(__workItem, __taskCardSource)
        }
    }
}
