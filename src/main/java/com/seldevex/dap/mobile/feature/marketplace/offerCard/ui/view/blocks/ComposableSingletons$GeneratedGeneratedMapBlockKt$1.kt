/*
 * Holds the composable content for the offer map marker, which draws the marker drawable as an
 * image.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldevex.dap.mobile.feature.marketplace.R

/** Marker icon drawn on the offer map. */
internal object `ComposableSingletons$GeneratedGeneratedMapBlockKt$1` {
    /**
     * Built once with the object and read by MapBlock through markerIcon for its marker.
     */
    val content: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_map_marker), contentDescription = "")
    }
}
