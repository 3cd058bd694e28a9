/*
 * Lists the three fill states a single rating star can take.
 */
package com.seldevex.dap.mobile.uikit.rate.data

enum class StarType {
    EMPTY,
    HALF,
    FULL,
}
