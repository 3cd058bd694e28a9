/*
 * Gives the profile-edit screen its navigation actions by forwarding each call, with its arguments
 * unchanged, to the injected IProfileEditRouter and returning the router's result. It holds no
 * state of its own, so what each action does depends on the router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRouter
import javax.inject.Inject

class ProfileEditNavigationInteractor @Inject constructor(
    private val router: IProfileEditRouter,
) : IProfileEditNavigationInteractor {

    override fun goToSupport() =
        router.routSupport()

    /**
     * The activity id and host controller are both passed through, and the router decides where
     * back leads.
     */
    override fun goBack(
        fromWorkDoneActivityId: Int,
        hostController: NavHostController
    ) = router.routBack(fromWorkDoneActivityId, hostController)

    override fun goToCamera(result: ActivityResultLauncher<Intent>) =
        router.routCamera(result)

    override fun goToGallery(result: ActivityResultLauncher<Intent>) =
        router.routGallery(result)

    override fun routEmail(email: String) =
        router.routEmail(email)

    override fun routTelegram(link: String) =
        router.routTelegram(link)
}
