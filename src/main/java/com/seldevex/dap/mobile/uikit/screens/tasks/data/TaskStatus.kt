/*
 * Three task statuses; TaskTabItem defaults its status to Active.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

enum class TaskStatus { Active, Completed, Cancelled }
