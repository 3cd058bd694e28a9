/*
 * Supplies the texts of four bottom sheets. Each getter asks a RemoteResource for one key under
 * one screen type and returns its value, passing a bundled string resource as the default. The
 * class holds only the four screen-type constants, so it keeps no other state and calls can come
 * in any order. Every call builds a fresh RemoteResource. Each sheet uses the same three keys,
 * Title, Text and BottomText, so a getter is chosen by sheet and by key.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.emailsPushes

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class EmailPushesResource {
    /**
     * These screen types are shared by the getters below. A getter for a sheet must use the same
     * constant as its siblings, or its title and text would come from different remote screens.
     */
    private val supportBottomSheet =
        RemoteScreenType.PUSH_ALLOW_SUPPORT_BOTTOM_SHEET
    private val firstTaskTakeBottomSheet =
        RemoteScreenType.PUSH_ALLOW_1ST_TASK_TAKE_BOTTOM_SHEET
    private val docSentBottomSheet =
        RemoteScreenType.PUSH_ALLOW_DOC_SENT_BOTTOM_SHEET
    /**
     * Unlike the three fields above, this one holds an EMAIL_ screen type, so the last three
     * getters read their keys under that screen.
     */
    private val secondTaskFinishBottomSheet =
        RemoteScreenType.EMAIL_2ND_TASK_FINISH_BOTTOM_SHEET

    /**
     * The defaultValue argument is resolved through ResourcesManager before the RemoteResource is
     * built, so the bundled string is read on every call, even when a remote value is used.
     */
    fun getSupportTitle(): String{
        return RemoteResource(
            screenType = supportBottomSheet,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.pushAllow_support_bottomSheet_title)
        ).value
    }

    fun getSupportText(): String{
        return RemoteResource(
            screenType = supportBottomSheet,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.pushAllow_support_bottomSheet_text)
        ).value
    }

    /**
     * Button getters look up the key BottomText. The key string, not the method name, decides
     * which remote entry is read, so changing it would change the text shown.
     */
    fun getSupportButtonText(): String{
        return RemoteResource(
            screenType = supportBottomSheet,
            key = "BottomText",
            defaultValue = ResourcesManager.get(R.string.pushAllow_support_bottomSheet_bottomText)
        ).value
    }

    fun getFirstTaskTakeTitle(): String{
        return RemoteResource(
            screenType = firstTaskTakeBottomSheet,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.pushAllow_1stTaskTake_bottomSheet_title)
        ).value
    }

    fun getFirstTaskTakeText(): String{
        return RemoteResource(
            screenType = firstTaskTakeBottomSheet,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.pushAllow_1stTaskTake_bottomSheet_text)
        ).value
    }

    fun getFirstTaskTakeButtonText(): String{
        return RemoteResource(
            screenType = firstTaskTakeBottomSheet,
            key = "BottomText",
            defaultValue = ResourcesManager.get(R.string.pushAllow_1stTaskTake_bottomSheet_bottomText)
        ).value
    }

    fun getDocSentTitle(): String{
        return RemoteResource(
            screenType = docSentBottomSheet,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.pushAllow_docSent_bottomSheet_title)
        ).value
    }

    fun getDocSentText(): String{
        return RemoteResource(
            screenType = docSentBottomSheet,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.pushAllow_docSent_bottomSheet_text)
        ).value
    }

    fun getDocSentButtonText(): String{
        return RemoteResource(
            screenType = docSentBottomSheet,
            key = "BottomText",
            defaultValue = ResourcesManager.get(R.string.pushAllow_docSent_bottomSheet_bottomText)
        ).value
    }

    fun getSecondTaskFinishTitle(): String{
        return RemoteResource(
            screenType = secondTaskFinishBottomSheet,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.email_2ndTaskFinish_bottomSheet_title)
        ).value
    }

    fun getSecondTaskFinishText(): String{
        return RemoteResource(
            screenType = secondTaskFinishBottomSheet,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.email_2ndTaskFinish_bottomSheet_text)
        ).value
    }

    fun getSecondTaskFinishButtonText(): String{
        return RemoteResource(
            screenType = secondTaskFinishBottomSheet,
            key = "BottomText",
            defaultValue = ResourcesManager.get(R.string.email_2ndTaskFinish_bottomSheet_bottomText)
        ).value
    }

}
