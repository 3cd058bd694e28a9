package com.seldevex.dap.mobile.feature.onboarding.launch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocationSelector.OnboardingLocationSelectorResource
import com.seldevex.dap.mobile.config.screens.data.resources.registration.CategorySelectResource
import com.seldevex.dap.mobile.core.domain.entity.enums.DeeplinkRegisterStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.RegistrationDialog
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.CategorySelectScreen
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

class OnboardingActivity : BaseActivity() {

    private val onboardingLocationSelectorResource = OnboardingLocationSelectorResource()
    private val categorySelectResource = CategorySelectResource()
    private var screenCount = 6

    @Composable
    private fun categorySelectContent(
        activity: OnboardingActivity,
        controller: NavHostController,
        s: String,
        state: MutableState<List<*>?>,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The phone from navigation wins. The passed value is used only when the argument is
        // empty.
        val phone = entry.arguments.getExtraString("phone").ifEmpty { s }

        // Keyed on phone, so the phone is handled once per distinct value rather than on every
        // recomposition.
        LaunchedEffect(phone) {
            activity.handlePhoneArgument(phone)
        }

        CategorySelectScreen(
            activity.categorySelectResource.getItem(),
            activity.getCategorySelectViewModelScreen(),
            activity.screenCount,
            { items ->
                activity.getCategorySelectViewModelScreen().setErrorEmpty(false)
                state.value = items
                activity.getCategoryViewModel().openDetail(controller)
            },
            {
                activity.getCategoryViewModel().navigateBack(controller)
            },
            { items ->
                activity.getCategoryViewModel().registration(
                    phone = phone,
                    items = items
                )
            }
        )

        activity.requestPermissions(RemoteScreenType.REGISTRATION_CATEGORY_SELECT)
    }

    /**
     * Слушатель для возвращения из обзора Клиента
     */
    private fun setStoryViewListener(hostController: NavHostController) {
        // Closing and cancelling the story dialog both lead to the client flow. Registering again
        // under the same key replaces the earlier listener, and it is dropped when this activity
        // is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_STORY_DIALOG_CLOSE",
            this
        ) { _, _ ->
            getRoleSelectViewModel().navigateClient(hostController)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_STORY_DIALOG_CANCEL",
            this
        ) { _, _ ->
            getRoleSelectViewModel().navigateClient(hostController)
        }
    }

    fun setDeeplinkListener(hostController: NavHostController) {
        supportFragmentManager.setFragmentResultListener(
            "MarketplaceListFilteredFragment_Back",
            this
        ) { _, result ->

            val state = result.getExtraString("deeplinkBackState")
            val phone = result.getExtraString("deeplinkBackPhone")
            val screen = result.getExtraString("deeplinkBackScreen")
            // Both extras are parsed before branching, so the screen type is ready for either
            // Offerta branch.
            val deeplinkBackState = DeeplinkRegisterStepType.getValue(state)
            val deeplinkBackScreen = OffertaNextScreenType.getValue(screen)

            when (deeplinkBackState) {
                DeeplinkRegisterStepType.ClientRegistrationSuccess -> {
                    getOnboardingViewModel().goToClientRegistrationSuccess(hostController)
                }
                DeeplinkRegisterStepType.ClientOnboarding -> {
                    getOnboardingViewModel().goToClientOnboarding(hostController)
                }
                DeeplinkRegisterStepType.Passport -> {
                    getOnboardingViewModel().goToPassport()
                }
                DeeplinkRegisterStepType.Offerta -> {
                    // Only the Offerta step carries the phone forward. OffertaEmpty receives the
                    // lead data without it.
                    val data = result.getExtra(
                        "deeplinkLeadData",
                        LeadData::class.java
                    )
                    getOnboardingViewModel().goToOfferta(
                        hostController,
                        deeplinkBackScreen,
                        phone,
                        data
                    )
                }
                DeeplinkRegisterStepType.OffertaEmpty -> {
                    val data = result.getExtra(
                        "deeplinkLeadData",
                        LeadData::class.java
                    )
                    getOnboardingViewModel().goToOffertaEmpty(
                        hostController,
                        deeplinkBackScreen,
                        data
                    )
                }
            }
        }
    }

    fun reloadLocationData(
        navController: NavHostController,
    ) {
        // A back request flag means the screen is being returned to, so the data is kept
        val backNavigationRequestKey = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value == true
        // The flag is consumed as soon as it is read. If it stayed, every later call for this
        // entry would skip the reload.
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")

        if (backNavigationRequestKey.not()) {
            getLocationSelectorViewModel().eventShowScreen()
            getLocationSelectorViewModelScreen().setItem(onboardingLocationSelectorResource.getItem(false))
            getLocationSelectorViewModel().loadWorkRegions()
        }
    }

    fun showPushDialog() {
        if (!getOnboardingViewModel().isPushNotificationEnabled()) {
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 23 there are no runtime permissions, so nothing is done. From 23 to 32
            // notifications have no runtime permission, so only app settings can re-enable them.
            if (sdkInt >= 23) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33.
                if (sdkInt >= 33) {
                    showNotificationsPermissionDialog()
                    return
                }
                getOnboardingViewModel().goToAppSettings()
            }
        }
    }

    private fun showNotificationsPermissionDialog() {
        // The rationale check alone cannot tell a first request from a permanent denial, because
        // both return false. The stored first-time flag separates them, so the first call asks
        // directly and then clears the flag.
        if (PermissionHelper.getInstance().isFirstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            requestLocalPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            PermissionHelper.getInstance().firstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS, false)
            return
        }
        // Permission was denied permanently, so only the system settings can enable it
        if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            getOnboardingViewModel().goToAppSettings()
            return
        }
        // Reached only after an earlier denial where the system still allows asking again. The
        // request goes through the push-access screen instead of the bare system dialog.
        requestPermissions(RemoteScreenType.PUSH_ACCESS_SCREEN, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun showSheet(item: SheetItem) {
        Sheet.newInstance(item, SheetState.DefaultFull)
            .show(supportFragmentManager, "Sheet")
    }

    private fun showRegistration(item: RegistrationScreenViewModelItem) {
        RegistrationDialog.newInstance(item).show(supportFragmentManager, "RegistrationDialog")
    }

    fun setupSheetDialogListener(hostController: NavHostController) {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            this
        ) { _, result ->
            val sheetType = result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            // Only the Lead sheet moves the flow forward. Any other type, including a missing one,
            // is only logged.
            when (sheetType) {
                SheetType.Lead -> getOffertaViewModel().goLeadNext(hostController)
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            this
        ) { _, result ->
            val sheetType = result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            when (sheetType) {
                // Closing a Lead sheet advances the same way as its top action, so dismissing it
                // does not stall the flow.
                SheetType.Lead -> getOffertaViewModel().goLeadNext(hostController)
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }
    }

    fun setupRegistrationDialogListener() {
        // Closing the registration dialog always leads to the catalog.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_REGISTRATION_DIALOG_CLOSE",
            this
        ) { _, _ ->
            getOffertaViewModel().goCatalog()
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            stepType: OnboardingStepType = OnboardingStepType.RoleSelect,
            userRole: UserRole = UserRole.CLIENT,
            phone: String = "",
            section: MainSectionType? = null,
        ): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                // The step and section are stored as they are, but the role is stored as its
                // value. Readers must map it back from that value, and the section extra may be
                // null.
                putExtra("onboardingStep", stepType)
                putExtra("userRole", userRole.value)
                putExtra("phone", phone)
                putExtra("mainSection", section)
            }
        }
    }

    /**
     * Back presses are swallowed at the activity level, so system back never closes onboarding by
     * itself.
     */
    override fun onHandleOnBackPressed() = Unit
}
