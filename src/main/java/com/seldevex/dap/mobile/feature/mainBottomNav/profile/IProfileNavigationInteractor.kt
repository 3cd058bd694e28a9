/*
 * Declares the navigation actions the profile screen can trigger. Some take an
 * ActivityResultLauncher so the caller receives the result of the opened screen. Others take a
 * NavHostController for in-app navigation, and a few take neither. Unlike IProfileRouter, it
 * passes typed objects such as UserData, TutorialsData and CardData rather than strings.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType

interface IProfileNavigationInteractor {

    fun goToCamera(result: ActivityResultLauncher<Intent>)

    fun goToGallery(result: ActivityResultLauncher<Intent>)

    fun goToProfileEdit(
        user: UserData,
        hostController: NavHostController,
    )

    fun goToTutorial(
        item: TutorialsData,
        hostController: NavHostController,
    )

    /**
     * The task id and the launcher are passed together, so the caller gets a result back through
     * the launcher when the opened screen finishes.
     */
    fun goToTask(
        id: Int,
        result: ActivityResultLauncher<Intent>,
    )

    /**
     * cardData may be null when the executor has no card; user must be supplied whatever the item type.
     */
    fun goToItem(
        hostController: NavHostController,
        type: ProfileGroupItemType,
        cardData: CardData?,
        user: UserData,
        params: Map<String, String>
    )

    fun goToBanner(
        type: ProfileBannersItemType,
        hostController: NavHostController,
        params: Map<String, String>
    )

    fun goToMakeCall(phone: String)

    fun goBack(hostController: NavHostController)

    fun goToNotSelfEmployment()

    fun goToPassport(result: ActivityResultLauncher<Intent>)

    fun goToRegistration()

    fun goToStart()
}
