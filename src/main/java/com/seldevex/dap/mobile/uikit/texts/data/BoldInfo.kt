/*
 * Pairs text that has its bold markers removed with the start and end index range of each bold
 * run.
 */
package com.seldevex.dap.mobile.uikit.texts.data

data class BoldInfo(
    val text: String,
    val bolds: List<Pair<Int, Int>>
)
