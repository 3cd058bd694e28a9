/*
 * Holds the display texts for the outlet-creation screen; every field defaults to an empty string
 * until supplied.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.data

data class OutletCreateScreenItem(
    val title: String = "",
    val button: String = "",
    val hintAddress: String = "",
    val hintName: String = "",
    val subtextName:String= "",
    val hintShopNumber:String = "",
    val subtextNumber:String = ""

)
