/*
 * Marks a task as Default or Nearest; the enum holds nothing else.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

enum class TaskState { Default, Nearest }
