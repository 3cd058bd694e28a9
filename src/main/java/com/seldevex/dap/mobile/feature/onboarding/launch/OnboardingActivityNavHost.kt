/*
 * Hosts the onboarding flow as a single activity whose Compose navigation graph maps each route
 * constant to a screen, its view model callbacks and its one-time effects. The screens never
 * navigate on their own: each callback hands `navController` to a view model, which decides the
 * next route. Two activity-result launchers are registered when the activity is built. They carry
 * an address picked in a separate activity back into the address request and address confirm view
 * models. `OnboardingNavHost` also keeps one piece of remembered state, the last tapped category,
 * which the category list writes and the category description screen reads.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorCodeResource
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorRegisterResource
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorRegisterSuccessResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.RegistrationClientResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.RoleSelectResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddressSelector.OnboardingAddressSelectorResource
import com.seldevex.dap.mobile.config.screens.data.resources.registration.CategorySelectResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.DirectorCodeScreen
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.DirectorRegisterScreen
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.DirectorRegisterSuccessScreen
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data.DirectorRegisterSuccessTypeData
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.OnboardingAddressScreen
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.data.AddressItemParamType
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.view.AddressRequestScreen
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.OnboardingAddressSelectorScreen
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.OnboardingLocationScreen
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.OnboardingLocationSelectorScreen
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.LongTempoScreen
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.LongTempoPermissionScreen
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.data.LeadItemParamType
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.PushPermissionRequestScreen
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.CategoryDescriptionScreen
import com.seldevex.dap.mobile.uikit.screens.login.clientRegistration.RegistrationClientScreen
import com.seldevex.dap.mobile.uikit.screens.login.roleSelect.LoginRoleSelectScreen
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

/**
 * The resource fields are built once with the activity and only read afterwards. Screens read
 * static items from them, or call `item(delay)` and `getItem(...)` to build screen data.
 */
class OnboardingActivity : BaseActivity() {

    private val roleSelectResource: RoleSelectResource = RoleSelectResource()
    private val categorySelectResource: CategorySelectResource = CategorySelectResource()
    private val registrationClientResource: RegistrationClientResource = RegistrationClientResource()
    private val directorCodeResource: DirectorCodeResource = DirectorCodeResource()
    private val directorRegisterResource: DirectorRegisterResource = DirectorRegisterResource()
    private val directorRegisterSuccessResource: DirectorRegisterSuccessResource = DirectorRegisterSuccessResource()
    private val onboardingAddressSelectorResource: OnboardingAddressSelectorResource = OnboardingAddressSelectorResource()
    /**
     * Only the role, push permission and long tempo push destinations write this, during their
     * composition. It therefore holds whichever of those three composed last, and stays null until
     * one of them does. Because the write sits in the composable body, each recomposition of those
     * destinations writes it again.
     */
    var currentNotificationRoute: String? = null
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which the Activity Result API requires. The address request destination launches it through
     * `goToAddressSuggest`.
     */
    private val addressSuggestResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A result is handled only when it is OK and carries data. It is then forwarded only
            // if an "address" extra can be read as an `Address`. A cancel, or an OK result without
            // data or without that extra, changes nothing.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressRequestViewModel.goToAddressConfirm(address)
                    }
            }
            // This is checked independently of the OK branch. RESULT_OK (-1) and RESULT_FIRST_USER
            // (1) differ, so at most one branch runs per result. FIRST_USER sends the address
            // request flow on to its push step.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressRequestViewModel.goPush()
            }
        }
    /**
     * This mirrors `addressSuggestResults`, but it is launched from the address confirm
     * destination. The result therefore goes to `addressConfirmViewModel`, which stays on the
     * confirm screen instead of navigating to it.
     */
    private val addressSuggestChangeResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A picked address replaces the one being confirmed, with the flag passed as false.
            // The confirm route's own `addressIsAuto` argument is not used here.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressConfirmViewModel.setAddress(address, false)
                    }
            }
            // This branch runs when the suggest activity finishes with RESULT_FIRST_USER; as in
            // the other launcher, it calls `goPush()` on the view model.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressConfirmViewModel.goPush()
            }
        }

    /**
     * `startDestination` picks the first screen. `userRole` and `phone` default to empty strings.
     * They are passed to the phone, SMS, offer and category screens as they are, whatever the
     * current route's arguments say.
     */
    @Composable
    fun OnboardingNavHost(modifier: Modifier = Modifier, navController: NavHostController, startDestination: String, userRole: String = "", phone: String = "") {
        // The state is remembered outside `NavHost`, so it survives moves between destinations for
        // as long as this composable stays in composition. It uses `remember`, not
        // `rememberSaveable`, so it is lost when the activity is recreated. It starts empty, so
        // the description screen gets an empty list until a category is tapped.
        var categoryRecordEvent by remember { mutableStateOf(emptyList<Any>()) }

        NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {

            composable(ROLE_ROUTE) {

                // This runs in the composable body, not in an effect. These three calls repeat on
                // every recomposition of the role destination, not just on first entry.
                currentNotificationRoute = ROLE_ROUTE
                roleSelectViewModel.openScreen()
                setStoryViewListener(navController)

                LoginRoleSelectScreen(
                    item = roleSelectResource.item,
                    isNewYear = roleSelectViewModel.isNewYear(),
                    onClickExecutor = {
                        roleSelectViewModel.navigateExecutor(navController)
                    },
                    onClickClient = {
                        roleSelectViewModel.navigateClient(navController)
                    },
                    onClickClose = {
                        finish()
                    },
                    onClickLink =  { link, title -> roleSelectViewModel.navigateBrowser(link, title) }
                )
            }

            // `backRoute` is read with `getExtraString`. An empty result falls back to
            // `ROLE_ROUTE`. Back from client registration therefore returns to role selection
            // unless the caller named another route.
            composable(REGISTRATION_CLIENT, listOf(navArgument("backRoute") { type = NavType.StringType })) {
                // The delay comes from the view model and is baked into the resource item. It is
                // read again on each recomposition.
                val delay: Long = registrationClientViewModel.getDelay()
                val backRoute = it.arguments.getExtraString("backRoute").ifEmpty {
                    ROLE_ROUTE
                }
                RegistrationClientScreen(
                    item = registrationClientResource.item(delay),
                    onClickBack = { registrationClientViewModel.goBack(navController, backRoute) },
                    onClickSupport = { registrationClientViewModel.goToRegistration() },
                )
            }

            // The nullable `userRole` route argument is declared but never read. The screen's
            // `data` is the `userRole` parameter of `OnboardingNavHost`.
            composable(
                route = PHONE_ROUTE,
                arguments = listOf(
                    navArgument("userRole") {
                        type = NavType.StringType
                        nullable = true // Указываем, что аргумент может быть null
                    }
                )
            ) {
                // The `phone` and `userRole` lambda parameters shadow the host parameters. Only
                // the entered `phone` is forwarded, and the lambda's `userRole` is ignored.
                PhoneScreenFactory.PhoneScreen(
                    resource = phoneScreenResource,
                    viewModel = phoneScreenViewModel(),
                    onClickNext = { phone, userRole ->
                        onboardingViewModel.goToNextFromPhone(phone, navController)
                    },
                    onClickBack = {
                        onboardingViewModel.back(navController)
                    },
                    data = userRole
                )

            }

            // `retryTime` is an `IntType` with no default and is not nullable, so every navigation
            // to this route must supply it. The back stack entry `it` is handed to
            // `smsInputViewModel`, which can read all three arguments from it.
            composable(
                route = SMS_ROUTE,
                arguments = listOf(
                    navArgument("userRole") {
                        type = NavType.StringType
                    },
                    navArgument("phone") {
                        type = NavType.StringType
                    },
                    navArgument("retryTime") {
                        type = NavType.IntType
                    }
                )
            ) {
                // `phone` and `userRole` here are the host parameters, not the route arguments.
                // The route arguments reach the view model only through the `it` entry.
                SmsInputScreenFactory.SmsInputScreen(
                    onboardingType,
                    smsInputViewModel(phone, userRole, it),
                    onboardingViewModel,
                    navController
                )
            }

            // `LaunchedEffect(Unit)` runs once each time the destination enters composition. It is
            // cancelled when the destination leaves and does not rerun on recomposition.
            composable(LOCATION_ROUTE) {

                LaunchedEffect(Unit) {
                    onboardingLocationScreenEffect(onboardingViewModel)
                }

                // The screen passes its current state to back and select, so the view model can
                // act on what the user sees. `onClickNext` passes nothing and relies on the view
                // model's own selection.
                OnboardingLocationScreen(
                    viewModel = locationViewModelScreen,
                    onClickBack = { state ->
                        locationViewModel.goBack(navController, state)
                    },
                    onCheckGeoCapability = {
                        locationViewModel.checkLocationPermissionEnabled()
                    },
                    onClickSelect = { state ->
                        locationViewModel.goToSelectCityList(navController, state)
                    },
                    onClickNext = {
                        locationViewModel.selectLocation(navController)
                    }
                )
            }

            // Picking an address leaves this graph. `onClickSelect` starts the suggest activity
            // with `addressSuggestResults`, and that launcher's callback moves on to address
            // confirm or to the push step.
            composable(ADDRESS_REQUEST_ROUTE) {

                LaunchedEffect(Unit) {
                    addressRequestEffect(onboardingAddressViewModel, navController)
                }

                AddressRequestScreen(
                    addressRequestViewModelScreen,
                    onClickBack = {
                        addressRequestViewModel.goBack(navController)
                    },
                    onCheckGeoCapability = {
                        addressRequestViewModel.checkLocationPermissionEnabled()
                    },
                    onClickSelect = {
                        addressRequestViewModel.goToAddressSuggest(addressSuggestResults)
                    },
                    onClickNext = {

                    }
                )
            }

            // The tracking effect gets `navController` as well as the shared onboarding view
            // model. It runs once per entry into the destination.
            composable(LOCATION_SELECTOR_ROUTE) {

                LaunchedEffect(Unit) {
                    onboardingLocationSelectorTrackEffect(onboardingViewModel, navController)
                }

                // `onSelect` only records the chosen region. Navigation happens in
                // `saveWorkRegion` when the user presses next.
                OnboardingLocationSelectorScreen(
                    viewModel = locationSelectorViewModelScreen,
                    onClickBack = {
                        locationSelectorViewModel.goBack(navController)
                    },
                    onSelect = { location ->
                        locationSelectorViewModel.selectWorkRegion(location)
                    },
                    onClickNext = {
                        locationSelectorViewModel.saveWorkRegion(navController)
                    },
                    onSearchTapEvent = {
                        locationSelectorViewModel.eventSearchTap()
                    }
                )
            }

            // The effect reads from `onboardingAddressViewModel`, which the address request,
            // selector and confirm destinations also use. Address data is shared across these
            // screens.
            composable(ADDRESS_ROUTE) {

                LaunchedEffect(Unit) {
                    onboardingAddressScreenEffect(onboardingAddressViewModel)
                }

                // `onClickNext` ignores its `address` and `item` arguments. `selectAddress` works
                // from the view model's own state; compare the confirm route, which forwards both.
                OnboardingAddressScreen(
                    viewModel = addressViewModelScreen,
                    onClickBack = {
                        addressViewModel.goBack(navController)
                    },
                    onClickNext = { address, item ->
                        addressViewModel.selectAddress(navController)
                    },
                    onClickSelect = {
                        addressViewModel.goToSelectAddressList(navController)
                    }
                )
            }

            // `item` is the raw address string from the route. The resource turns it into screen
            // data with the flag false, and the data is pushed into the screen view model before
            // the screen is emitted. The push sits in the body, so it repeats on every
            // recomposition.
            composable(ADDRESS_SELECTOR_ROUTE, listOf(navArgument("address") { type = NavType.StringType })) {
                val item = it.arguments.getExtraString("address")
                val data = onboardingAddressSelectorResource.getItem(item, false)
                addressSelectorViewModelScreen.setItem(data)

                // The same raw string is handed once per entry to the shared address view model's
                // selector effect.
                LaunchedEffect(Unit) {
                    addressSelectorEffect(onboardingAddressViewModel, item)
                }

                // `onSelect` and `onChangeText` only update selection and search. Only
                // `onClickNext` saves and navigates.
                OnboardingAddressSelectorScreen(
                    viewModel = addressSelectorViewModelScreen,
                    onClickBack = {
                        addressSelectorViewModel.goBack(navController)
                    },
                    onSelect = { address ->
                        addressSelectorViewModel.selectAddress(address)
                    },
                    onClickNext = {
                        addressSelectorViewModel.saveAddress(navController)
                    },
                    onChangeText = { text ->
                        addressSelectorViewModel.search(text)
                    },
                    onSearchTapEvent = {
                        addressSelectorViewModel.eventSearchTap()
                    }
                )
            }

            // The `address` argument is decoded by the custom `AddressItemParamType` and read back
            // as an `Address`. `addressIsAuto` is a required boolean. Both are passed to the
            // one-time effect and to `selectAddress`.
            composable(ADDRESS_CONFIRM_ROUTE, listOf(navArgument("address") { type = AddressItemParamType() }, navArgument("addressIsAuto") { type = NavType.BoolType })) {
                val item = it.arguments.getExtra("address", Address::class.java)
                val addressAuto = it.arguments.getExtraBoolean("addressIsAuto")

                LaunchedEffect(Unit) {
                    addressConfirmEffect(onboardingAddressViewModel, item, navController, addressAuto)
                }

                // This reuses `OnboardingAddressScreen` with a different view model, so one layout
                // serves both plain address entry and confirmation. The `item` lambda parameter
                // shadows the `item` read from the route.
                OnboardingAddressScreen(
                    viewModel = addressConfirmViewModelScreen,
                    onClickBack = {
                        addressConfirmViewModel.goBack(navController)
                    },
                    onClickNext = { address, item ->
                        addressConfirmViewModel.selectAddress(navController, addressAuto, address, item)
                    },
                    onClickSelect = {
                        addressConfirmViewModel.goToAddressSuggest(addressSuggestChangeResults)
                    }
                )
            }

            // `currentState` follows the lifecycle as Compose state. When it changes, for example
            // from STARTED to RESUMED, `LaunchedEffect(currentState)` cancels the previous run and
            // calls `pushPermissionEffect` again with the new state. The permission result can
            // therefore be handled on the next lifecycle change.
            composable(PUSH_PERMISSION_REQUEST_ROUTE) {

                currentNotificationRoute = PUSH_PERMISSION_REQUEST_ROUTE
                val lifecycleOwner = LocalLifecycleOwner.current
                val currentState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

                LaunchedEffect(currentState) {
                    pushPermissionEffect(onboardingViewModel, navController, currentState)
                }

                // A separate effect keyed on `Unit` runs the start effect only once per entry.
                // Lifecycle changes do not restart it.
                LaunchedEffect(Unit) {
                    pushPermissionStartEffect(onboardingViewModel)
                }

                // Requesting permission stays on this screen. Only `onSkip` receives
                // `navController`, so moving on after a grant depends on the lifecycle-keyed
                // effect above.
                PushPermissionRequestScreen(
                    viewModel = pushPermissionRequestViewModelScreen,
                    onRequestPermission = {
                        pushPermissionRequestViewModel.requestPushPermission()
                    },
                    onSkip = {
                        pushPermissionRequestViewModel.skipPushesScreen(navController)
                    }
                )
            }

            // `offerta_next_screen` and `phone` are nullable strings, and `from_sms_input`
            // defaults to false. The route can therefore be reached without them. The screen's
            // `data` is still the host's `phone` parameter.
            composable(OFFERTA_ROUTE, listOf(navArgument("offerta_next_screen") { type = NavType.StringType; nullable = true },
                navArgument("phone") { type = NavType.StringType; nullable = true },
                navArgument("from_sms_input") { type = NavType.BoolType; defaultValue = false })) {
                // `offertaScreenViewModel()` is called at each use site, not held in a local.
                OffertaNotificationScreenFactory.OffertaNotificationScreen(
                    resource = offertaScreenResource,
                    viewModel = offertaScreenViewModel(),
                    onClickSupport = {
                        onboardingViewModel.offertaSupportTap()
                    },
                    onClickBack = {
                        onboardingViewModel.backToNumberInput(navController)
                        offertaScreenViewModel().navigateBack(navController)
                    },
                    onClickNext = { offertaNextDestination, offertaTabStatus, fromSmsInput ->
                    },
                    data = phone
                )
            }

            // This is the offer route's argument set plus `deeplinkLeadData`, which is decoded by
            // `LeadItemParamType`.
            composable(OFFERTA_DEEPLINK_ROUTE, listOf(navArgument("offerta_next_screen") { type = NavType.StringType; nullable = true },
                navArgument("phone") { type = NavType.StringType; nullable = true },
                navArgument("from_sms_input") { type = NavType.BoolType; defaultValue = false },
                navArgument("deeplinkLeadData") { type = LeadItemParamType() })) {


                OffertaDeeplinkScreenFactory.OffertaDeeplinkScreen(
                    resource = offertaDeeplinkScreenResource,
                    viewModel = offertaDeeplinkScreenViewModel(),
                    onClickCheckbox = { showCompose ->
                        offertaDeeplinkScreenViewModel().isCheckboxTap()
                    },
                    onClickAccept = { leadItemData, showCompose ->
                        offertaDeeplinkScreenViewModel().isAgreeTap(leadItemData, navController, onboardingType)
                    },
                    onClickSupport = {
                        offertaDeeplinkScreenViewModel().eventSupportTap()
                    },
                    onClickBack = {
                        offertaDeeplinkScreenViewModel().navigateBack(navController)
                    },
                    data = phone
                )
            }

            // The nullable `phone` route argument is declared but not read. `data` is the host's
            // `phone` parameter.
            composable(CATEGORY_ROUTE, listOf(navArgument("phone") { type = NavType.StringType; nullable = true })) {
                // On each tap the shared state is replaced with a one-element list, before
                // `onCategoryTap` may navigate. Tapping category A then B leaves `[B]`. The
                // description destination reads `[B]` when it composes.
                CategorySelectScreenFactory.CategorySelectScreen(
                    resource = categorySelectScreenResource,
                    viewModel = categorySelectScreenViewModel(),
                    onClickCategory = { category ->
                        categoryRecordEvent = listOf(category)
                        categorySelectScreenViewModel().onCategoryTap(category, navController, onboardingType)
                    },
                    categoryRecordEvent = categoryRecordEvent,
                    onClickBack = {
                        categorySelectScreenViewModel().onCategoryBack(navController)
                    },
                    data = phone
                )
            }

            // This reads the shared list written by the category route and loads it into the
            // screen view model on every composition. An empty list arrives when no category was
            // tapped.
            composable(CATEGORY_DESCRIPTION_ROUTE) {
                categoryDescriptionViewModelScreen.setItems(categoryRecordEvent)
                CategoryDescriptionScreen(title = categorySelectResource.title, viewModel = categoryDescriptionViewModelScreen, onClickBack = { categoryDescriptionViewModel.goBack(navController) })
                // Runs after CategoryDescriptionScreen is emitted, once each time the destination
                // enters composition, not on recomposition.
                LaunchedEffect(Unit) {
                    categoryDescriptionViewModel.openScreen()
                    requestPermissions(RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION)
                }
            }

            // The open event runs in the body, so it repeats on every recomposition of this
            // destination.
            composable(DIRECTOR_CODE_ROUTE) {

                onboardingViewModel.directorCodeScreenOpen()

                // Each callback logs its onboarding event first and then runs the action. Input
                // taps are logged only.
                DirectorCodeScreen(
                    item = directorCodeResource.item,
                    viewModel = directorCodeViewModelScreen,
                    onClickBack = {
                        onboardingViewModel.directorCodeScreenBack()
                        directorCodeViewModel.navigateBack(navController)
                    },
                    onClickSupport = {
                        onboardingViewModel.directorCodeScreenSupportTap()
                        directorCodeViewModel.navigateSupport()
                    },
                    onClickLink = {
                        onboardingViewModel.directorCodeScreenLinkTap()
                        directorCodeViewModel.navigateRegistration(navController)
                    },
                    onClickNext = { code ->
                        onboardingViewModel.directorCodeScreenButton()
                        directorCodeViewModel.verifyCode(code, navController)
                    },
                    onClickInput = {
                        onboardingViewModel.directorCodeScreenInputTap()
                    }
                )
            }

            // The open event is logged in the body, like the code screen.
            composable(DIRECTOR_REGISTER_ROUTE) {

                onboardingViewModel.directorRegisterScreenOpen()

                // `focusedEdit` checks the four fields without `shop`.
                DirectorRegisterScreen(
                    item = directorRegisterResource.item,
                    viewModel = directorRegisterViewModelScreen,
                    focusedEdit = { name, surname, email, job ->
                        directorRegisterViewModel.verifyData(name, surname, email, job)
                    },
                    onClickBack = {
                        onboardingViewModel.directorRegisterScreenBack()
                        directorRegisterViewModel.navigateBack(navController)
                    },
                    onClickNext = { name, surname, email, shop, job ->
                        onboardingViewModel.directorRegisterScreenButton()
                        directorRegisterViewModel.registerDirector(name, surname, email, job, shop, navController)
                    },
                    onClickFirstName = {
                        onboardingViewModel.directorRegisterScreenNameTap()
                    },
                    onClickSecondName = {
                        onboardingViewModel.directorRegisterScreenSurnameTap()
                    },
                    onClickEmail = {
                        onboardingViewModel.directorRegisterScreenEmailTap()
                    },
                    onClickShop = {
                        onboardingViewModel.directorRegisterScreenShopTap()
                    },
                    onClickJob = {
                        onboardingViewModel.directorRegisterScreenJobTap()
                    }
                )
            }

            // The nullable `registerSuccessRoute` string is mapped by
            // `DirectorRegisterSuccessTypeData.getValue`.
            composable(DIRECTOR_REGISTER_SUCCESS_ROUTE, listOf(navArgument("registerSuccessRoute") { type = NavType.StringType; nullable = true })) {

                val type = it.arguments.getExtraString("registerSuccessRoute")
                val registerType = DirectorRegisterSuccessTypeData.getValue(type)
                // The `when` has no `else` branch, so it compiles only if `Registration` and
                // `Login` are every case of `DirectorRegisterSuccessTypeData`. Adding a case makes
                // this stop compiling until a resource item is chosen for it.
                val item = when (registerType) {
                    DirectorRegisterSuccessTypeData.Registration ->  directorRegisterSuccessResource.itemRegistration
                    DirectorRegisterSuccessTypeData.Login ->  directorRegisterSuccessResource.itemLogin
                }

                // The same `registerType` goes to the open and the back events, so both are logged
                // for the same variant.
                onboardingViewModel.directorRegisteredScreenOpen(registerType)

                DirectorRegisterSuccessScreen(
                    item = item,
                    onClickNext = {
                        onboardingViewModel.directorRegisteredScreenBack(registerType)
                        directorRegisterSuccessViewModel.navigateBack(navController)
                    }
                )
            }

            // The three long tempo destinations share `LongTempoScreen` and differ only in their
            // view model pair. `setupView` runs in the body and repeats on each recomposition.
            composable(LONG_TEMPO_FIRST_ROUTE) {

                longTempoFirstViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoFirstViewModelScreen,
                    onClickNext = {
                        longTempoFirstViewModel.goNext(navController)
                    },
                    onClickBack = {
                        longTempoFirstViewModel.goBack(navController)
                    }
                )
            }

            // The second step has the same structure as the first, with its own view model.
            composable(LONG_TEMPO_SECOND_ROUTE) {

                longTempoSecondViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoSecondViewModelScreen,
                    onClickNext = {
                        longTempoSecondViewModel.goNext(navController)
                    },
                    onClickBack = {
                        longTempoSecondViewModel.goBack(navController)
                    }
                )
            }

            // The third step has the same structure again and hands off through `goNext`.
            composable(LONG_TEMPO_THIRD_ROUTE) {

                longTempoThirdViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoThirdViewModelScreen,
                    onClickNext = {
                        longTempoThirdViewModel.goNext(navController)
                    },
                    onClickBack = {
                        longTempoThirdViewModel.goBack(navController)
                    }
                )
            }

            // This repeats the push permission pattern. The route is recorded, the lifecycle-keyed
            // effect reruns on every lifecycle state change, and a separate effect keyed on `Unit`
            // runs once per entry.
            composable(LONG_TEMPO_PUSH_ROUTE) {

                currentNotificationRoute = LONG_TEMPO_PUSH_ROUTE
                val lifecycleOwner = LocalLifecycleOwner.current
                val currentState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

                LaunchedEffect(currentState) {
                    longTempoPushEffect(onboardingViewModel, navController, currentState)
                }

                LaunchedEffect(Unit) {
                    longTempoPushStartEffect(onboardingViewModel)
                }

                // Unlike the plain push screen, this one also has a back action. Back and skip
                // both navigate through the long tempo permission view model.
                LongTempoPermissionScreen(
                    viewModel = longTempoPermissionViewModelScreen,
                    onClickBack = {
                        longTempoPermissionViewModel.goBack(navController)
                    },
                    onClickRequestPermission = {
                        longTempoPermissionViewModel.requestPushPermission()
                    },
                    onSkip = {
                        longTempoPermissionViewModel.skipPushesScreen(navController)
                    }
                )
            }
        }
    }
}
