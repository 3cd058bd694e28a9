/*
 * Assembles the texts of the director code entry screen into one DirectorCodeScreenData. Six
 * private getters and the public snackbarText each read a RemoteResource under
 * DIRECTOR_CODE_INSERT with a bundled default, and item gathers all seven. Because snackbarText is
 * public, a caller can read that one text without building the whole screen object.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.data.DirectorCodeScreenData

class DirectorCodeResource {

    private val screenType: RemoteScreenType = RemoteScreenType.DIRECTOR_CODE_INSERT

    private val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_title)
        ).value

    private val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_text)
        ).value

    /**
     * Key styles are mixed in this class: Title and Text are plain, while Button_Text and the keys
     * after it use underscores. Each key is passed exactly as written.
     */
    private val buttonText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button_Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_button_text)
        ).value

    private val inputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_input_text)
        ).value

    private val supportLinkText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Support_Link_Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_support_link_text)
        ).value

    private val linkText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Link_Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_link_text)
        ).value

    val snackbarText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Snackbar_Text",
            defaultValue = ResourcesManager.get(R.string.director_code_insert_snackbar_text)
        ).value

    /**
     * Each read creates a new data object and repeats all seven lookups. Property and parameter
     * names differ, for example inputText goes to textInput and buttonText to textButton, so when
     * a field is added the mapping has to be checked one field at a time.
     */
    val item: DirectorCodeScreenData
        get() = DirectorCodeScreenData(
            title = title,
            text = text,
            textInput = inputText,
            textSupportLink = supportLinkText,
            textButton = buttonText,
            textLink = linkText,
            textSnackbar = snackbarText
        )
}
