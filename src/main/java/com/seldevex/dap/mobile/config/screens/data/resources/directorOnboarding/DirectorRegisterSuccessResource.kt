/*
 * Provides two variants of a success screen, one for a sent registration and one for a
 * registration in process. Each variant takes its title, text and picture from RemoteResource
 * under its own screen type. Both variants use the same three keys, Title, Text and Picture, so
 * only the screen type separates them. Both also carry the same bundled drawable as localImage.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data.DirectorRegisterSuccessScreenData

class DirectorRegisterSuccessResource {

    private val screenTypeRegistration: RemoteScreenType =
        RemoteScreenType.DIRECTOR_REGISTRATION_SENT_SCREEN
    /**
     * This field is named for login but is bound to the registration-process screen type.
     * itemLogin uses it.
     */
    private val screenTypeLogin: RemoteScreenType =
        RemoteScreenType.DIRECTOR_REGISTRATION_PROCESS_SCREEN

    private val titleRegistration: String
        get() = RemoteResource(
            screenType = screenTypeRegistration,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.director_registration_sent_screen_title)
        ).value

    private val textRegistration: String
        get() = RemoteResource(
            screenType = screenTypeRegistration,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_sent_screen_text)
        ).value

    /**
     * The picture keys pass no bundled string as the default, unlike the texts. The screen data
     * also carries a drawable in localImage alongside this value.
     */
    private val imageRegistration: String
        get() = RemoteResource(
            screenType = screenTypeRegistration,
            key = "Picture",
            defaultValue = ""
        ).value

    private val titleLogin: String
        get() = RemoteResource(
            screenType = screenTypeLogin,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.director_registration_process_screen_title)
        ).value

    private val textLogin: String
        get() = RemoteResource(
            screenType = screenTypeLogin,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_process_screen_text)
        ).value

    private val imageLogin: String
        get() = RemoteResource(
            screenType = screenTypeLogin,
            key = "Picture",
            defaultValue = ""
        ).value

    /**
     * Each read builds a fresh object and repeats the three lookups under the registration-sent
     * screen type.
     */
    val itemRegistration: DirectorRegisterSuccessScreenData
        get() = DirectorRegisterSuccessScreenData(
            title = titleRegistration,
            text = textRegistration,
            image = imageRegistration,
            localImage = R.drawable.force_update_image
        )

    /**
     * This has the same shape as itemRegistration. Only the screen type of its three lookups
     * differs.
     */
    val itemLogin: DirectorRegisterSuccessScreenData
        get() = DirectorRegisterSuccessScreenData(
            title = titleLogin,
            text = textLogin,
            image = imageLogin,
            localImage = R.drawable.force_update_image
        )

}
