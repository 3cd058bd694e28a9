/*
 * Builds display items for the offer screen from Android string resources and from a
 * DeeplinkUnAuthResource.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.login.DeeplinkUnAuthResource
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.utils.getSum
import javax.inject.Inject

internal class OffertaStringProvider @Inject constructor(
    private val context: Context,
) {

    private val resource = DeeplinkUnAuthResource()

    fun registrationItem(
        order: Long,
    ): RegistrationScreenViewModelItem {
        // The order is converted to Double and formatted with getSum before it goes into the title
        // template, while the item keeps the raw Long.
        return RegistrationScreenViewModelItem(
            title = context.getString(R.string.registrationInfoScreen_title, order.toDouble().getSum()),
            buttonTitle = context.getString(R.string.registrationInfoScreen_button),
            order = order
        )
    }

    /**
     * This is a getter, so each read calls getItemLead again and no item is cached.
     */
    val leadItem: SheetItem get() = resource.getItemLead()

}
