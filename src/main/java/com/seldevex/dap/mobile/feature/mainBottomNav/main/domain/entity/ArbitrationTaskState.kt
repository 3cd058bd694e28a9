/*
 * Session state declaring an arbitration id and its SheetItem; the protected constructor in this
 * final class means instances can only be created from inside the class itself.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class ArbitrationTaskState protected constructor() : SessionEntity() {

    val id: Int
        get() {
            throw NullPointerException()
        }

    val arbitration: SheetItem
        get() {
            throw NullPointerException()
        }
}
