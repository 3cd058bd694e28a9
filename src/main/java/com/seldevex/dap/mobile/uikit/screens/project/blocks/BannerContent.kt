/*
 * Hosts the Compose banner inside a classic View hierarchy. Callers create the view, then call
 * setup to pass an item and two callbacks, and Content hands them to BannerBlock. Before setup
 * runs, it shows a default BannerItem with callbacks that do nothing.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

class BannerContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Held in snapshot state, so a change to it schedules recomposition on its own, even when
     * nothing else changes.
     */
    private var item: BannerItem by mutableStateOf(BannerItem())
    /**
     * Callbacks are snapshot state too, so handing a new lambda to setup recomposes BannerBlock
     * with it.
     */
    private var action: (BannerItem) -> Unit by mutableStateOf<(BannerItem) -> Unit>({})
    private var actionCancel: (BannerItem) -> Unit by mutableStateOf<(BannerItem) -> Unit>({})

    @Composable
    override fun Content() {
        BannerBlock(
            item = item,
            navigationBanner = action,
            navigationBannerClose = actionCancel
        )
    }

    /**
     * Can be called again at any time, before or after attachment; the three assignments are
     * picked up on the next recomposition.
     */
    fun setup(item: BannerItem, action: (BannerItem) -> Unit, actionCancel: (BannerItem) -> Unit) {
        this.item = item
        this.action = action
        this.actionCancel = actionCancel
    }
}
