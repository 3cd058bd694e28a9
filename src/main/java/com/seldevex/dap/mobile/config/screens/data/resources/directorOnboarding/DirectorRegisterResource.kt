/*
 * Collects the texts of the director registration form into DirectorRegisterScreenData. Each
 * getter reads a RemoteResource under DIRECTOR_REGISTRATION_SCREEN with its own key and a bundled
 * string as the default. item calls all nine getters and passes the results by name. snackbarText
 * is also public, so the snackbar text can be read without the rest.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterScreenData

class DirectorRegisterResource {

    /**
     * The same key strings, Title and Text, are passed with other screen types in the other
     * resources, so this type is part of every lookup made here.
     */
    private val screenType: RemoteScreenType = RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN

    private val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_title)
        ).value

    private val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_text)
        ).value

    private val buttonText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_button_text)
        ).value

    /**
     * The five input getters supply the texts for the name, surname, email, shop and job title
     * fields, and each one has its own key.
     */
    private val nameInputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Name_Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_name_input_text)
        ).value

    private val surnameInputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Surname_Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_surname_input_text)
        ).value

    private val emailInputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Email_Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_email_input_text)
        ).value

    /**
     * The keys ShopN_Input_Text and JobTitle_Input_Text do not follow the property names. When
     * matching remote entries, search by the key string, not by the property.
     */
    private val shopInputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "ShopN_Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_shop_input_text)
        ).value

    private val jobInputText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "JobTitle_Input_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_job_input_text)
        ).value

    val snackbarText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Snackbar_Text",
            defaultValue = ResourcesManager.get(R.string.director_registration_screen_snackbar_text)
        ).value

    /**
     * A new object is built on every read, so each access repeats all nine lookups, and a caller
     * that needs the texts several times can keep the returned object. The arguments are named, so
     * their order here can differ from the declaration order without effect.
     */
    val item: DirectorRegisterScreenData
        get() = DirectorRegisterScreenData(
            title = title,
            text = text,
            textButton = buttonText,
            textSnackbar = snackbarText,
            textNameInput = nameInputText,
            textSurnameInput = surnameInputText,
            textEmailInput = emailInputText,
            textShopInput = shopInputText,
            textJobInput = jobInputText
        )
}
