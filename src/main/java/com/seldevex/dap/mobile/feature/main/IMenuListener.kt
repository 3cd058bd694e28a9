/*
 * Callback that lets a component ask its host to open the menu.
 */
package com.seldevex.dap.mobile.feature.main

interface IMenuListener {
    fun openMenu()
}
