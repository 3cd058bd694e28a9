/*
 * Holds the two integer navigation arguments for the task-hours acceptance screen and rebuilds
 * them from a Bundle. Any key missing from the Bundle falls back to 0, which matches the
 * constructor defaults.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class TaskHoursAcceptFragmentArgs(
    val vacancyId: Int = 0,
    val workItemId: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskHoursAcceptFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unparcels with this
            // class's loader.
            bundle.classLoader = TaskHoursAcceptFragmentArgs::class.java.classLoader
            val __vacancyId : Int
            if (bundle.containsKey("vacancyId")) {
                __vacancyId = bundle.getInt("vacancyId")
            } else {
                __vacancyId = 0
            }
            val __workItemId : Int
            if (bundle.containsKey("workItemId")) {
                __workItemId = bundle.getInt("workItemId")
            } else {
                __workItemId = 0
            }
            return TaskHoursAcceptFragmentArgs(__vacancyId,  __workItemId)
        }
    }
}
