package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class OfferSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * All five properties must be assigned before Content first composes, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenViewModel: OfferCardScreenViewModel

    lateinit var navigationCopy: (Int) -> Unit
    lateinit var navigationMap: (latitude: Double, longitude: Double, label: String) -> Unit
    lateinit var navigationAuth: () -> Unit
    lateinit var navigationBack: () -> Unit

    @Composable
    override fun Content() {
        // Arguments are positional, and map comes before copy here, unlike the declaration order.
        OfferModalSheet(
            screenViewModel,
            navigationMap,
            navigationCopy,
            navigationAuth,
            navigationBack
        )
    }
}
