/*
 * TaskState case with no payload, marking that there is no active task.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object EmptyTask : TaskState()
