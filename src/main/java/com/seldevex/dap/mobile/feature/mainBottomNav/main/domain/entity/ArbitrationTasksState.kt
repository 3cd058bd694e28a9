/*
 * Session state declaring a list of arbitration ids with one shared SheetItem; the protected
 * constructor in this final class keeps creation inside the class.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class ArbitrationTasksState protected constructor() : SessionEntity() {

    val ids: List<Int>
        get() {
            throw NullPointerException()
        }

    val arbitration: SheetItem
        get() {
            throw NullPointerException()
        }
}
