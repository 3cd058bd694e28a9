/*
 * Exposes the offer map marker content under the name MapBlock uses for its marker.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks

import androidx.compose.runtime.Composable

object `ComposableSingletons$GeneratedGeneratedMapBlockKt` {
    val markerIcon: @Composable () -> Unit = `ComposableSingletons$GeneratedGeneratedMapBlockKt$1`.content
}
