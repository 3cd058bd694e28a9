/*
 * Exposes the vacancy map marker content as markerIcon, the same value held by the $1 object.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.blocks

import androidx.compose.runtime.Composable

object `ComposableSingletons$GeneratedGeneratedMapViewBlockKt` {
    val markerIcon: @Composable () -> Unit = `ComposableSingletons$GeneratedGeneratedMapViewBlockKt$1`.content
}
