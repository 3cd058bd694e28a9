/*
 * Declares the low-level routes the profile feature can open, each named with a rout prefix.
 * Methods that take a NavHostController navigate inside the app's navigation graph. Methods that
 * take an ActivityResultLauncher start screens whose result returns to the caller, and the rest
 * take neither. Where the navigation interactor passes typed objects, this router takes plain
 * strings for the user, tutorial item and card, so those values must be converted to String before
 * routing.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole

interface IProfileRouter {

    fun routCamera(result: ActivityResultLauncher<Intent>)

    fun routGallery(result: ActivityResultLauncher<Intent>)

    fun routProfileEdit(user: String, hostController: NavHostController)

    fun routActions(hostController: NavHostController)

    fun routTutorial(item: String, hostController: NavHostController)

    fun routTask(id: Int, result: ActivityResultLauncher<Intent>)

    fun routMessages(hostController: NavHostController)

    fun routFavorite(hostController: NavHostController)

    fun routMeedbook()

    fun routTasks(hostController: NavHostController)

    fun routBack(hostController: NavHostController)

    /**
     * It takes the UserRole alongside the host, so the caller must know the role before routing to
     * help.
     */
    fun routHelp(role: UserRole, hostController: NavHostController)

    fun routWalletCard(hostController: NavHostController, card: String)

    fun routWalletEmptyCard(hostController: NavHostController)

    fun routProfileDocuments(hostController: NavHostController)

    fun routCard(hostController: NavHostController, card: String)

    fun routWalletProfile(hostController: NavHostController)

    fun routEmptyCard(hostController: NavHostController)

    fun routBonuses(hostController: NavHostController)

    fun routAboutVentra(hostController: NavHostController)

    fun routOfferta(phone: String)

    fun routToStart()

    fun routNotSelfEmployment()

    fun routFNSInformation(codeInn: String, hostController: NavHostController)

    fun routPassport(result: ActivityResultLauncher<Intent>)

    fun routPermanentVacancies(link: String, hostController: NavHostController)

    fun routPromoCode(hostController: NavHostController)

    fun routMakeCall(phone: String)

    fun routRegistration()

    fun routAppReview()

    fun routSupport(hostController: NavHostController)

    fun routActionsWebView(link: String, hostController: NavHostController)
}
