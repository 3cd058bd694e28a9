/*
 * Declares four sheet states as a plain enum carrying no data.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

enum class TaskSheetState { Pending, Adjusted, Approved, Disputed }
