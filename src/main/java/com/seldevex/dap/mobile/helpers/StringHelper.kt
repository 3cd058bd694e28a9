/*
 * Cuts a string at its first comma, so "a, b" gives "a"; text with no comma comes back unchanged.
 */
package com.seldevex.dap.mobile.helpers

object StringHelper {

    fun String.getBeforeComma(): String {
        return if (this.contains(',')) {
            this.substring(0, this.indexOf(','))
        } else {
            this
        }
    }
}
