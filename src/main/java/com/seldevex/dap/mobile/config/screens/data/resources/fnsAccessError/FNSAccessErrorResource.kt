/*
 * Builds two FNSAccessErrorStrings bundles, one from the payment-error screen type and one from
 * the fiscal error screen type. Eight private getters each read one key (Title, Text, Button or
 * Image) under one of the two types through RemoteResource, passing a string resource as the
 * default, or an empty string for Image. The two public builders call four of these getters each
 * and are the only way out of the class, so callers always get the four strings together.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.fnsAccessError

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data.FNSAccessErrorStrings

class FNSAccessErrorResource {
    private val screenType = RemoteScreenType.PROFILE_PAYMENTS_PAYMENT_ERROR_MESSAGE
    /**
     * Keys for this second screen type match those of the first, so the fiscal getters differ only
     * in screen type and default strings.
     */
    private val screenFiscalType = RemoteScreenType.PROFILE_FISCAL_ERROR_SCREEN

    private fun getTitle(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.fns_access_error_title)
        ).value
    }

    private fun getText(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.fns_access_error_text)
        ).value
    }

    private fun getImage(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Image",
            defaultValue = ""
        ).value
    }

    private fun getButton(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.fns_access_error_button)
        ).value
    }

    private fun getTitleFiscal(): String{
        return RemoteResource(
            screenType = screenFiscalType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.profile_fiscal_errorScreen_title)
        ).value
    }

    private fun getTextFiscal(): String{
        return RemoteResource(
            screenType = screenFiscalType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.profile_fiscal_errorScreen_text)
        ).value
    }

    private fun getButtonFiscal(): String{
        return RemoteResource(
            screenType = screenFiscalType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.profile_fiscal_errorScreen_button)
        ).value
    }

    private fun getImageFiscal(): String{
        return RemoteResource(
            screenType = screenFiscalType,
            key = "Image",
            defaultValue = ""
        ).value
    }

    /**
     * Named arguments are evaluated in the order written, so each call makes four RemoteResource
     * lookups, title first and image last. Nothing is kept between calls in this class.
     */
    fun getCheckTransferItem(): FNSAccessErrorStrings{
        return FNSAccessErrorStrings(
            title = getTitle(),
            text = getText(),
            buttonText = getButton(),
            image = getImage()
        )
    }

    /**
     * Has the same shape as the item above, but every field comes from the fiscal screen type and
     * its own default strings.
     */
    fun getFiscalItem(): FNSAccessErrorStrings{
        return FNSAccessErrorStrings(
            title = getTitleFiscal(),
            text = getTextFiscal(),
            buttonText = getButtonFiscal(),
            image = getImageFiscal()
        )
    }
}
