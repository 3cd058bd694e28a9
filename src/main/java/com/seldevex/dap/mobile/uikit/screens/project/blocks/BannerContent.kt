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
     * A plain field rather than snapshot state, so a change to it is picked up only when something
     * else triggers recomposition.
     */
    private var item: BannerItem = BannerItem()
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

    fun setup(item: BannerItem, action: (BannerItem) -> Unit, actionCancel: (BannerItem) -> Unit) {
        // Assigned before the two state writes below, so any recomposition they schedule reads the
        // new item.
        this.item = item
        this.action = action
        this.actionCancel = actionCancel
    }
}
