/*
 * Assembles ForceUpdateInfo for three kinds of update screen, all read from one remote screen type
 * through RemoteResource with bundled strings as defaults. getItem picks the builder by
 * ForceUpdateType. Each builder calls private getters whose keys carry a suffix per kind: none for
 * the legacy screen, Min for the new-version one and Rec for the recommended one. The Snackbar
 * message and the local drawable are shared by all three, and the contact text by two. The class
 * keeps only its screen type, so calls may come in any order.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.forceUpdate

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.forceUpdate.ui.data.ForceUpdateInfo

class ForceUpdateResource {
    private val screenType = RemoteScreenType.FORCE_UPDATE_SCREEN

    fun getImage(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Image",
            defaultValue = ""
        ).value
    }

    fun getTitle(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.force_update_title)
        ).value
    }

    fun getDescription(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Description",
            defaultValue = ResourcesManager.get(R.string.force_update_description)
        ).value
    }

    /**
     * The placeholder is replaced after the lookup, so it applies to both the remote and the
     * default text. For example, a value of "Update in [StoreName]" comes back as "Update in Play
     * Market". The Min and Rec button getters do no such replacement.
     */
    fun getButtonText(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.force_update_button_description)
        ).value.replace("[StoreName]", "Play Market")
    }

    /**
     * Read under key Snackbar and used as the message of all three items.
     */
    fun getMessage(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Snackbar",
            defaultValue = ResourcesManager.get(R.string.force_update_link_copied)
        ).value
    }

    /**
     * Shared by the legacy and new-version items; the recommended item does not call it.
     */
    private fun getContact(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ButtonContact",
            defaultValue = ResourcesManager.get(R.string.force_update_contact)
        ).value
    }

    /**
     * Uses the unsuffixed keys plus getButtonText, so its button is the only one with the store
     * name filled in.
     */
    private fun getLegacyItem(): ForceUpdateInfo{
        return ForceUpdateInfo(
            title = this.getTitle(),
            description = getDescription(),
            contact = getContact(),
            button = getButtonText(),
            message = getMessage(),
            image = getImage(),
            localImage = R.drawable.force_update_image
        )
    }

    private fun getImageMin(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ImageMin",
            defaultValue = ""
        ).value
    }

    private fun getTitleMin(): String{
        return RemoteResource(
            screenType = screenType,
            key = "TitleMin",
            defaultValue = ResourcesManager.get(R.string.force_update_title_min)
        ).value
    }

    private fun getTextMin(): String{
        return RemoteResource(
            screenType = screenType,
            key = "TextMin",
            defaultValue = ResourcesManager.get(R.string.force_update_description_min)
        ).value
    }

    private fun getButtonMin(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ButtonMin",
            defaultValue = ResourcesManager.get(R.string.force_update_button_min)
        ).value
    }

    /**
     * Fills the same fields as the legacy item but from the Min-suffixed keys, except contact and
     * message, which are shared.
     */
    private fun getNewVersionItem(): ForceUpdateInfo{
        return ForceUpdateInfo(
            title = getTitleMin(),
            description = getTextMin(),
            contact = getContact(),
            button = getButtonMin(),
            image = getImageMin(),
            message = getMessage(),
            localImage = R.drawable.force_update_image
        )
    }

    private fun getImageRecommended(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ImageRec",
            defaultValue = ""
        ).value
    }

    private fun getTitleRecommended(): String{
        return RemoteResource(
            screenType = screenType,
            key = "TitleRec",
            defaultValue = ResourcesManager.get(R.string.force_update_title_rec)
        ).value
    }

    private fun getTextRecommended(): String{
        return RemoteResource(
            screenType = screenType,
            key = "TextRec",
            defaultValue = ResourcesManager.get(R.string.force_update_description_rec)
        ).value
    }

    private fun getButtonRecommended(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ButtonRec",
            defaultValue = ResourcesManager.get(R.string.force_update_button_rec)
        ).value
    }

    /**
     * The two action-sheet titles are public and not part of any ForceUpdateInfo, so callers read
     * them separately from getItem.
     */
    fun getActionSheetTitleRecommended(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ActionSheetTitleRec",
            defaultValue = ResourcesManager.get(R.string.force_update_action_sheet_title_rec)
        ).value
    }

    fun getActionSheetTitleMinimum(): String{
        return RemoteResource(
            screenType = screenType,
            key = "ActionSheetTitleMin",
            defaultValue = ResourcesManager.get(R.string.force_update_action_sheet_title_min)
        ).value
    }

    // The recommended-update screen has no contact button; contact keeps its default.
    private fun getRecommendedVersionItem(): ForceUpdateInfo{
        // Image reads key ImageRec, whose default is an empty string, while localImage still
        // points at the bundled drawable.
        return ForceUpdateInfo(
            title = getTitleRecommended(),
            description = getTextRecommended(),
            button = getButtonRecommended(),
            image = getImageRecommended(),
            message = getMessage(),
            localImage = R.drawable.force_update_image
        )
    }

    /**
     * The when is an expression over the enum with no else branch, so adding a ForceUpdateType
     * entry stops compilation here until it gets a branch. For example, RECOMMENDED_VERSION makes
     * five lookups: TitleRec, TextRec, ButtonRec, ImageRec and Snackbar.
     */
    fun getItem(type: ForceUpdateType): ForceUpdateInfo{
        return when(type){
            ForceUpdateType.NEW_VERSION_LEGACY -> {
                getLegacyItem()
            }
            ForceUpdateType.NEW_VERSION -> {
                getNewVersionItem()
            }
            ForceUpdateType.RECOMMENDED_VERSION -> {
                getRecommendedVersionItem()
            }
        }
    }

    companion object
}
