package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.config.screens.data.resources.offerta.OffertaResource
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.uikit.screens.login.oferta.NewOnboardingOffertaScreen
import com.seldevex.dap.mobile.uikit.screens.login.oferta.OffertaScreen
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.NewOnboardingPhoneInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.PhoneInputScreen
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class OnboardingActivity : BaseActivity() {

 private val offertaResource = OffertaResource()

 // Number of onboarding steps for the current user role, shown on the offerta screen
 private var screenCount = 0

 // Offerta destination; the phone argument falls back to defaultPhone when empty
 @Composable
 private fun AnimatedContentScope.offertaScreenContent(
  navController: NavHostController,
  defaultPhone: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  // An absent or empty argument falls back to CATEGORY before being mapped to
  // OffertaNextScreenType.
  val offertaNextScreen = navBackStackEntry.arguments.getExtraString("offerta_next_screen").ifEmpty { "CATEGORY" }
  val offertaNextScreenType = OffertaNextScreenType.getValue(offertaNextScreen)
  val phone = navBackStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
  val fromSmsInput = navBackStackEntry.arguments.getExtraBoolean("from_sms_input")


  // Keyed on next-screen plus phone, so setOfferta reruns only when one of them changes, not on
  // every recomposition. A change in fromSmsInput alone does not rerun it.
  LaunchedEffect(key1 = "$offertaNextScreen$phone") {
   offertaViewModel.setOfferta(offertaNextScreenType, phone, fromSmsInput)
  }

  if (onboardingViewModel.userRole == UserRole.EXECUTOR) {
   NewOnboardingOffertaScreen(
    viewModelScreen = offertaViewModelScreen,
    onBackClickListener = {
     offertaViewModel.goBack(navController)
    },
    onChangeToggle = {
     offertaViewModel.changeToggle(it)
    },
    onRegistrationClickListener = {
     offertaViewModel.goRegistration(navController)
    },
    onLinkClickListener = { link ->
     offertaViewModel.openBrowser(link, offertaResource.getLinkTitle(link))
    }
   )
  } else {
   OffertaScreen(
    viewModelScreen = offertaViewModelScreen,
    screenCount = screenCount,
    onBackClickListener = {
     offertaViewModel.goBack(navController)
    },
    onChangeToggle = {
     offertaViewModel.changeToggle(it)
    },
    onNextClickListener = {
     offertaViewModel.goNext(navController)
    },
    onLinkClickListener = { link ->
     val title = offertaResource.getLinkTitle(link)
     offertaViewModel.openBrowser(link, title)
    }
   )
  }
  // Called in the composable body, so it runs on every recomposition. It uses the SMS-code-input
  // screen type, not an offerta type.
  requestPermissions(screen = RemoteScreenType.LOGIN_SMS_CODE_INPUT)
 }

 // Phone input destination; the userRole argument falls back to defaultUserRole when empty
 @Composable
 private fun AnimatedContentScope.phoneInputScreenContent(
  navController: NavHostController,
  defaultUserRole: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  val userRole = navBackStackEntry.arguments.getExtraString("userRole").ifEmpty { defaultUserRole }
  // Read from the activity intent rather than the back-stack arguments, so it is the same for
  // every entry. It is null when the extra is absent.
  val mainSection = intent?.getNullableExtra("mainSection", MainSectionType::class.java)
  // Assigned during composition. The offerta screen reads screenCount, so it shows the count from
  // the last phone-input composition, or 0 if that screen was never composed.
  screenCount = onboardingViewModel.getScreenSteps(UserRole.getValue(userRole))

  // Keyed on Unit, so the remote data is fetched once per entry into composition. A later change
  // in userRole does not refetch it.
  LaunchedEffect(key1 = Unit) {
   phoneInputViewModel.getPhoneInputRemoteData(UserRole.getValue(userRole), mainSection)
  }

  // The layout choice uses the view model's role, while the step count and fetch above use the
  // navigation argument.
  if (onboardingViewModel.userRole == UserRole.EXECUTOR) {
   NewOnboardingPhoneInputScreen(
    data = phoneInputViewModel.item,
    viewModel = phoneInputViewModelScreen,
    onBackClickListener = {
     phoneInputViewModel.goBack(navController)
    },
    onLoginActionClickListener = {
     executeLoginAction(navController)
    },
    onSupportClickListener = { phoneInputViewModel.goSupport() },
    onPhoneClickListener = { phone -> phoneInputViewModel.setupPhone(phone) }
   )
  } else {
   PhoneInputScreen(
    data = phoneInputViewModel.item,
    getScreenSteps = onboardingViewModel.getScreenSteps(UserRole.getValue(userRole)),
    viewModel = phoneInputViewModelScreen,
    onBackClickListener = {
     phoneInputViewModel.goBack(navController)
    },
    onLoginActionClickListener = {
     executeLoginAction(navController)
    },
    onSupportClickListener = { phoneInputViewModel.goSupport() },
    onPhoneClickListener = { phone -> phoneInputViewModel.setupPhone(phone) }
   )
  }
  requestPermissions(screen = RemoteScreenType.LOGIN_PHONE_INPUT)
 }

 // Offerta destination opened from a deeplink, carrying optional lead data for registration
 @Composable
 private fun AnimatedContentScope.deeplinkOfferta(
  navController: NavHostController,
  defaultPhone: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  val offertaNextScreen = navBackStackEntry.arguments.getExtraString("offerta_next_screen").ifEmpty { "CATEGORY" }
  val offertaNextScreenType = OffertaNextScreenType.getValue(offertaNextScreen)
  val phone = navBackStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
  val fromSmsInput = navBackStackEntry.arguments.getExtraBoolean("from_sms_input")
  // Passed to goRegistration so registration receives the deeplink's lead data.
  val deeplinkLeadData = navBackStackEntry.arguments.getExtra("deeplinkLeadData", LeadData::class.java)

  LaunchedEffect(key1 = "$offertaNextScreen$phone") {
   offertaViewModel.setOfferta(offertaNextScreenType, phone, fromSmsInput)
  }
  // This screen is shown for every role, unlike offertaScreenContent, which branches on EXECUTOR.
  NewOnboardingOffertaScreen(
   viewModelScreen = offertaViewModelScreen,
   onBackClickListener = {
    offertaViewModel.goBack(navController)
   },
   onChangeToggle = {
    offertaViewModel.changeToggle(it)
   },
   onRegistrationClickListener = {
    offertaViewModel.goRegistration(deeplinkLeadData, navController)
   },
   onLinkClickListener = { link ->
    offertaViewModel.openBrowser(link, offertaResource.getLinkTitle(link))
   }
  )
  requestPermissions(screen = RemoteScreenType.LOGIN_SMS_CODE_INPUT)
 }
}
