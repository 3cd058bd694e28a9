/*
 * Screen kinds for SheetItem; parcels store them by constant name, so renaming one breaks reading.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

enum class SheetScreenType {
    Default, MainCommon, Tasks, TaskCard
}
