/*
 * Provides the document list screen's title and the labels for five document states. Each is read
 * from a RemoteResource under the single list screen type, with a bundled string as its default.
 * The two item builders wrap the title into a ProfileDocumentListScreenItem, and one of them also
 * adds instruction texts.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profileDocumentList

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem

class ProfileDocumentListResource {

    private val screenType = RemoteScreenType.PROFILE_DOCUMENT_LIST

    fun getTitle() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_title)
    ).value

    /**
     * State keys are numbered Doc_State_1 to Doc_State_5 in the order upload, on review, approved,
     * reject, expired. Renumbering a key changes which label is looked up for that state.
     */
    fun getStateUpload() = RemoteResource(
        screenType = screenType,
        key = "Doc_State_1",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_UPLOAD)
    ).value

    fun getStateOnReview() = RemoteResource(
        screenType = screenType,
        key = "Doc_State_2",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_ON_REVIEW)
    ).value

    fun getStateApproved() = RemoteResource(
        screenType = screenType,
        key = "Doc_State_3",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_APPROVED)
    ).value

    fun getStateReject() = RemoteResource(
        screenType = screenType,
        key = "Doc_State_4",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_REJECT)
    ).value

    fun getStateExpired() = RemoteResource(
        screenType = screenType,
        key = "Doc_State_5",
        defaultValue = ResourcesManager.get(R.string.profileDocumentListResource_EXPIRED)
    ).value

    /**
     * Only the title is set here, and the item's constructor supplies the other fields.
     */
    fun getScreenItem() = ProfileDocumentListScreenItem(
        title = getTitle()
    )

    /**
     * The instruction text and button come straight from ResourcesManager without a
     * RemoteResource, so unlike the title they are not looked up under any key on this screen
     * type.
     */
    fun getScreenInstructionItem() = ProfileDocumentListScreenItem(
        title = getTitle(),
        instructionText = ResourcesManager.get(R.string.profileDocumentListResource_instructionText),
        instructionButton = ResourcesManager.get(R.string.profileDocumentListResource_instructionButton)
    )
}
