/*
 * Overall result for a shifts sheet, which ShiftsSheetItem parcels by constant name.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

enum class ShiftsState { Empty, SuccessAll, ErrorAll, Different }
