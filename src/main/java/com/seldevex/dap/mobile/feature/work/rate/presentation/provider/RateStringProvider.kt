package com.seldevex.dap.mobile.feature.work.rate.presentation.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.FavoriteResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

/**
 * Rating texts come from Android string resources; favorite sheet texts come from
 * FavoriteResource.
 */
class RateStringProvider(private val context: Context) {

    /**
     * One FavoriteResource per provider, created here rather than passed in.
     */
    private val resource = FavoriteResource()
    fun rateTitle(): String {
        return context.getString(R.string.fragment_rate_rate_the_work)
    }

    fun rateThanks(): String {
        return context.getString(R.string.fragment_rate_thanks_for_rating)
    }

    /**
     * Puts projectId in the sheet bundle under the key "projectId"; whatever reads the bundle must
     * use that exact key.
     */
    fun addFavoriteItem(projectId: Long): SheetItem {
        return SheetItem(
            title = resource.getTitle(),
            text = resource.getText(),
            buttonMain = resource.getButton(),
            localImage = R.drawable.ic_favorite_sheet,
            type = SheetType.FavoriteAdding,
            arguments = bundleOf("projectId" to projectId),
        )
    }
    /**
     * Uses the same "projectId" bundle key as addFavoriteItem and also sets a secondary button
     * text.
     */
    fun addAutoFavoriteItem(projectId: Long): SheetItem {
        return SheetItem(
            title = resource.getTitleAdded(),
            text = resource.getTextAdded(),
            buttonMain = resource.getButtonAdded(),
            buttonAdditional = resource.getButtonLinkAdded(),
            localImage = R.drawable.ic_favorite_sheet,
            type = SheetType.FavoriteAutoAdding,
            arguments = bundleOf("projectId" to projectId)
        )
    }
    /**
     * Sets no bundle data, so a handler of this sheet gets no project id.
     */
    fun deleteAutoFavoriteItem(): SheetItem {
        return SheetItem(
            title = resource.getTitleAddedDeleted(),
            text = resource.getTextAddedDeleted(),
            buttonMain = resource.getButtonAddedDeleted(),
            localImage = R.drawable.ic_favorite_sheet,
            type = SheetType.FavoriteAutoAddingDeleted,
        )
    }

    /**
     * Uses the success icon and no secondary button, unlike the push-off sheet.
     */
    fun addFavoritePushOnItem(): SheetItem {
        return SheetItem(
            title = resource.getTitlePushOn(),
            text = resource.getTextPushOn(),
            buttonMain = resource.getButtonPushOn(),
            localImage = R.drawable.ic_success_sheet,
            type = SheetType.FavoriteAddingPushOn,
        )
    }
    /**
     * Uses the push-message icon and a secondary button, unlike the push-on sheet.
     */
    fun addFavoritePushOffItem(): SheetItem {
        return SheetItem(
            title = resource.getTitlePushOff(),
            text = resource.getTextPushOff(),
            buttonMain = resource.getButtonPushOff(),
            buttonAdditional = resource.getButtonLinkPushOff(),
            localImage = R.drawable.ic_push_message_sheet,
            type = SheetType.FavoriteAddingPushOff,
        )
    }
}
