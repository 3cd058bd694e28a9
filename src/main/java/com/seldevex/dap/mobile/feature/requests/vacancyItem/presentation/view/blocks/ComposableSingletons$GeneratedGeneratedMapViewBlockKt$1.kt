/*
 * Holds the composable content for the vacancy map marker, which draws the vacancy marker drawable
 * as an image.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.blocks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldevex.dap.mobile.feature.requests.R

/** Marker icon drawn on the vacancy map. */
internal object `ComposableSingletons$GeneratedGeneratedMapViewBlockKt$1` {
    /**
     * Created once with the object and read by other code through markerIcon.
     */
    val content: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_vacancy_map_marker), contentDescription = "")
    }
}
