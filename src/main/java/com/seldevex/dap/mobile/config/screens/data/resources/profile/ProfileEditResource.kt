/*
 * Builds the text models for the executor profile data screen and for the sheets, dialog and
 * snackbars it shows. Private getters each build a RemoteResource from one of five screen types, a
 * key and a fallback string read through ResourcesManager, and return its value. Public builders
 * such as getProfileItem, getEmailDialog, getEmailConfirmDialog and getDeleteDialog gather several
 * of them into one model object. The image sheet texts and the delete success message come only
 * from ResourcesManager. No state is kept apart from the screen types, so each builder call reads
 * all its texts again.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profile

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileEditScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class ProfileEditResource {

    /**
     * The main screen type: the profile form texts and all three snackbar texts are read under it.
     */
    private val screenType = RemoteScreenType.EXECUTOR_PROFILE_MY_DATA
    private val screenTypeEmailSent = RemoteScreenType.EXECUTOR_PROFILE_EMAIL_WAS_SENT
    private val screenTypeEmailConfirmation = RemoteScreenType.EXECUTOR_PROFILE_EMAIL_CONFIRMATION
    /**
     * Used only by getButtonSupport and getDeleteText, which feed the profile item even though its
     * other texts are read under screenType.
     */
    private val screenTypeDeleteSent = RemoteScreenType.EXECUTOR_PROFILE_DELETE_SENT
    private val screenTypeDeleteDialog = RemoteScreenType.EXECUTOR_PROFILE_DELETE_DIALOG

    private fun getTitle() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ""
    ).value

    /**
     * Keys here, such as "AdressTitle", are passed to RemoteResource exactly as written, so
     * editing one changes which entry is asked for, not just a label.
     */
    private fun getAddressHint() = RemoteResource(
        screenType = screenType,
        key = "AdressTitle",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_addressHint)
    ).value

    private fun getAddressText() = RemoteResource(
        screenType = screenType,
        key = "AdressText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_addressText)
    ).value

    private fun getEmailHint() = RemoteResource(
        screenType = screenType,
        key = "EmailTitle",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailHint)
    ).value

    /**
     * The two email messages come from separate keys: "EmailIsNotConfirmedText" feeds emailError
     * and "EmailIncorrect" feeds emailIncorrect in the profile item.
     */
    private fun getEmailError() = RemoteResource(
        screenType = screenType,
        key = "EmailIsNotConfirmedText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailError)
    ).value

    private fun getEmailIncorrect() = RemoteResource(
        screenType = screenType,
        key = "EmailIncorrect",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailNotValid)
    ).value

    private fun getButton() = RemoteResource(
        screenType = screenType,
        key = "SaveButtonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_button)
    ).value

    private fun getButtonDelete() = RemoteResource(
        screenType = screenType,
        key = "DeleteAccountBiuttonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteButton)
    ).value

    private fun getButtonSupport() = RemoteResource(
        screenType = screenTypeDeleteSent,
        key = "SupportLinkText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_supportButton)
    ).value

    private fun getDeleteText() = RemoteResource(
        screenType = screenTypeDeleteSent,
        key = "InfoText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteText)
    ).value

    /**
     * Each call runs ten separate RemoteResource lookups, one per text field. addressEnabled is
     * always false in the item this returns, whatever the texts hold.
     */
    fun getProfileItem() = ProfileEditScreenViewModelItem(
        title = getTitle(),
        addressHint = getAddressHint(),
        addressText = getAddressText(),
        emailHint = getEmailHint(),
        emailError = getEmailError(),
        emailIncorrect = getEmailIncorrect(),
        button = getButton(),
        supportButton = getButtonSupport(),
        deleteButton = getButtonDelete(),
        deleteText = getDeleteText(),
        addressEnabled = false
    )

    /**
     * The image sheet texts bypass RemoteResource and come straight from the string resources, so
     * no remote key can change them.
     */
    private fun getTitleImage() = ResourcesManager.get(R.string.profileEditScreen_image_title)
    private fun getPhotoButtonImage() = ResourcesManager.get(R.string.profileEditScreen_image_photoButton)
    private fun getGalleryButtonImage() = ResourcesManager.get(R.string.profileEditScreen_image_galleryButton)

    /**
     * The rows carry ids 3 and 4 and the ProfileEditCamera and ProfileEditGallery types, with the
     * camera row first. The photo document sheet's rows, by contrast, have no id.
     */
    fun getImageDialog() = ActionSheetItem(
        title = getTitleImage(),
        items = listOf(
            RowsItem(id = 3, text = getPhotoButtonImage(), localIcon = R.drawable.ic_camera_barney, type = RowsItemType.ProfileEditCamera),
            RowsItem(id = 4, text = getGalleryButtonImage(), localIcon = R.drawable.ic_gallery, type = RowsItemType.ProfileEditGallery)
        )
    )

    /**
     * The three snackbar texts are public and read under the main screen type, and each is built
     * at the moment it is requested.
     */
    fun getSnackbarSaveAddress() = RemoteResource(
        screenType = screenType,
        key = "AdressIsSavedSnackBarText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_snackbarSaveAddress)
    ).value

    fun getSnackbarSaveEmail() = RemoteResource(
        screenType = screenType,
        key = "EmailIsSentSnackBarText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_snackbarSaveEmail)
    ).value

    fun getSnackbarConfirmEmail() = RemoteResource(
        screenType = screenType,
        key = "EmailIsSentAgainSnackBar",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_snackbarConfirmEmail)
    ).value

    private fun getEmailTitle() = RemoteResource(
        screenType = screenTypeEmailConfirmation,
        key = "EmailConfirmationTitle",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_email_title)
    ).value

    private fun getEmailText() = RemoteResource(
        screenType = screenTypeEmailConfirmation,
        key = "EmailConfirmationText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_email_text)
    ).value

    private fun getEmailButton() = RemoteResource(
        screenType = screenTypeEmailConfirmation,
        key = "OkButtonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_email_button)
    ).value

    /**
     * A sheet of SheetType.Email with one main button and no additional button, all texts read
     * under the email confirmation screen type.
     */
    fun getEmailDialog() = SheetItem(
        title = getEmailTitle(),
        text = getEmailText(),
        buttonMain = getEmailButton(),
        type = SheetType.Email
    )

    private fun getEmailConfirmTitle() = RemoteResource(
        screenType = screenTypeEmailSent,
        key = "EmailWasSentTitle",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailConfirm_title)
    ).value

    private fun getEmailConfirmText() = RemoteResource(
        screenType = screenTypeEmailSent,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailConfirm_text)
    ).value

    private fun getEmailConfirmButtonEmail() = RemoteResource(
        screenType = screenTypeEmailSent,
        key = "RequestEmailButtonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailConfirm_buttonEmail)
    ).value

    private fun getEmailConfirmButton() = RemoteResource(
        screenType = screenTypeEmailSent,
        key = "EOkButtonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_emailConfirm_button)
    ).value

    /**
     * Unlike getEmailDialog, this sheet also sets buttonAdditional, taken from the
     * "RequestEmailButtonText" key, while its main button comes from the "EOkButtonText" key. Both
     * are read under the email-was-sent screen type.
     */
    fun getEmailConfirmDialog() = SheetItem(
        title = getEmailConfirmTitle(),
        text = getEmailConfirmText(),
        buttonMain = getEmailConfirmButton(),
        type = SheetType.EmailConfirm,
        buttonAdditional = getEmailConfirmButtonEmail()
    )

    /**
     * A local string only, with no RemoteResource key, so it stays the same whatever the remote
     * texts hold.
     */
    fun getSnackbarSuccess() = ResourcesManager.get(R.string.profileEditScreen_deleteSuccessMessage)

    private fun getDeleteDialogTitle() = RemoteResource(
        screenType = screenTypeDeleteDialog,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteDialog_title)
    ).value

    private fun getDeleteDialogText() = RemoteResource(
        screenType = screenTypeDeleteDialog,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteDialog_text)
    ).value

    private fun getDeleteDialogOkButton() = RemoteResource(
        screenType = screenTypeDeleteDialog,
        key = "YesBottonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteDialog_okButton)
    ).value

    private fun getDeleteDialogCancelButton() = RemoteResource(
        screenType = screenTypeDeleteDialog,
        key = "NoButtonText",
        defaultValue = ResourcesManager.get(R.string.profileEditScreen_deleteDialog_cancelButton)
    ).value

    /**
     * A delete confirmation dialog of DialogType.Delete: positive takes the "YesBottonText" key
     * and negative the "NoButtonText" key, all under the delete dialog screen type.
     */
    fun getDeleteDialog() = DialogItem(
        title = getDeleteDialogTitle(),
        text = getDeleteDialogText(),
        type = DialogType.Delete,
        positive = getDeleteDialogOkButton(),
        negative = getDeleteDialogCancelButton(),
    )

    companion object
}
