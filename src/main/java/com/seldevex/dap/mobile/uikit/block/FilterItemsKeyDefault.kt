/*
 * Function that returns null for every input, null included.
 */
package com.seldevex.dap.mobile.uikit.block

object FilterItemsKeyDefault : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
