/*
 * Builds the two bottom sheets for category signing. signSheet and signingSheet each combine a
 * title, text and button looked up under their own screen type, with bundled strings given as
 * defaultValue. Both sheets use the same local image and differ in SheetType, and only the signing
 * sheet carries arguments.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class TaskCategoryResource {

    private val screenType = RemoteScreenType.CATEGORY_SIGN_OPEN_SCREEN
    /**
     * The two screen types share the keys Title, Text and Button, so they alone keep the sign and
     * signing lookups apart.
     */
    private val screenTypeSigning = RemoteScreenType.CATEGORY_SIGNING_OPEN_SCREEN

    private fun getTitleSign() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.category_signOpenScreen_title)
    ).value

    private fun getTextSign() = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.category_signOpenScreen_text)
    ).value

    private fun getButtonSign() = RemoteResource(
        screenType = screenType,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.category_signOpenScreen_button)
    ).value

    private fun getTitleSigning() = RemoteResource(
        screenType = screenTypeSigning,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.category_signingOpenScreen_title)
    ).value

    private fun getTextSigning() = RemoteResource(
        screenType = screenTypeSigning,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.category_signingOpenScreen_text)
    ).value

    private fun getButtonSigning() = RemoteResource(
        screenType = screenTypeSigning,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.category_signingOpenScreen_button)
    ).value

    /**
     * Passes no arguments bundle, unlike signingSheet.
     */
    fun signSheet() = SheetItem(
        title = getTitleSign(),
        text = getTextSign(),
        buttonMain = getButtonSign(),
        localImage = R.drawable.bxs_sign,
        type = SheetType.TaskCategorySign
    )


    /**
     * The link is stored under the key DEEPLINK, so code reading this sheet's arguments must use
     * that exact key. Each call builds fresh texts and a new Bundle.
     */
    fun signingSheet(link: String)= SheetItem(
        title = getTitleSigning(),
        text = getTextSigning(),
        buttonMain = getButtonSigning(),
        localImage = R.drawable.bxs_sign,
        type = SheetType.TaskCategorySigning,
        arguments = bundleOf(
            "DEEPLINK" to link
        )
    )
}
