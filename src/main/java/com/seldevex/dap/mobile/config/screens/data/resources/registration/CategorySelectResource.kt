/*
 * Supplies the texts for the registration category-selection screen. Each getter builds a
 * RemoteResource from the REGISTRATION_CATEGORY_SELECT screen type, its own key and a bundled
 * ResourcesManager string passed as defaultValue, then returns getValue(). getItem calls the four
 * getters and packs their results into one CategorySelectInfo. The class keeps no state besides
 * the screen type, so the getters can be called in any order.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.registration

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategorySelectInfo

class CategorySelectResource {

    private val screenType: RemoteScreenType =
        RemoteScreenType.REGISTRATION_CATEGORY_SELECT

    fun getTitle(): String {
        return RemoteResource(   // Title
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.registration_categorySelect_title)
        ).getValue()
    }

    fun getText(): String {
        return RemoteResource(   // Text
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.registration_categorySelect_text)
        ).getValue()
    }

    fun getNextButton(): String {
        return RemoteResource(   //Button
            screenType = screenType,
            key = "NextButton",
            defaultValue = ResourcesManager.get(R.string.registration_categorySelect_next)
        ).getValue()
    }

    fun getSnackbarText(): String {
        return RemoteResource(   //Snackbar
            screenType = screenType,
            key = "SnackbarText",
            defaultValue = ResourcesManager.get(R.string.registration_categorySelect_empty_error)
        ).getValue()
    }

    /**
     * Every call repeats all four lookups and caches nothing. The snackbar slot gets the text
     * whose default is the empty-selection error string.
     */
    fun getItem(): CategorySelectInfo {
        return CategorySelectInfo(
            title = getTitle(),
            text = getText(),
            nextButton = getNextButton(),
            snackbar = getSnackbarText()
        )
    }
}
