package com.seldevex.dap.mobile.feature.main.domain

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.main.IMainInteractor
import com.seldevex.dap.mobile.feature.main.IMainRepository
import com.seldevex.dap.mobile.feature.main.IMainRouter
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterError
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.ClientBalance
import com.seldevex.dap.mobile.feature.main.domain.entity.ClientBalanceEmpty
import com.seldevex.dap.mobile.feature.main.domain.entity.ClientBalanceState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientDeeplink
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientPush
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientSupportMessages
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadDataState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadSupportMessagesState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUndefinedSupportMessage
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUndefinedUser
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUser
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUserState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUserUndefined
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuItem
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem
import com.seldevex.dap.mobile.feature.main.provider.MainStringProvider
import com.seldevex.dap.mobile.feature.timeSync.data.TimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartStopByQR
import com.seldevex.dap.mobile.helpers.extensions.createPushMessage
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.push.domain.entity.PushDeeplinkState
import com.seldevex.dap.mobile.push.domain.entity.PushIntentState
import com.seldevex.dap.mobile.push.domain.entity.PushMainState
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZonedDateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Main-screen interactor that combines stored user data, the user session, remote repositories and
 * the router; only the CLIENT role gets real data here.
 */
internal class MainInteractor @Inject constructor(
  private val repository: IMainRepository,
  private val timeSyncRepository: TimeSyncRepository,
  private val router: IMainRouter,
  private val pushManager: PushManager,
  private val storageManager: StorageManager,
  private val deeplinkInteractor: IDeeplinkInteractor,
  private val linkInteractor: ILinkInteractor,
  private val stringProvider: MainStringProvider,
  private val userSessionInteractor: IUserSessionInteractor,
  private val featureToggleInteractor: IFeatureToggleInteractor,
  private val supportInteractor: ISupportInteractor
) : IMainInteractor {

  /**
   * A missing role counts as UNDEFINED, so every role other than CLIENT gets LoadUndefinedUser.
   */
  override suspend fun loadData(): LoadDataState {
    val userRole: UserRole = storageManager.getUserData().role ?: UserRole.UNDEFINED
    return when (userRole) {
      UserRole.CLIENT -> checkStartupType()
      else -> LoadUndefinedUser
    }
  }

  /**
   * An empty token returns LoadUserUndefined before the role is read.
   */
  override suspend fun loadUserData(): LoadUserState {
    val uuid = getUuid()
    if (uuid.isEmpty()) {
      return LoadUserUndefined
    }
    val userRole: UserRole = storageManager.getUserData().role ?: UserRole.UNDEFINED
    return when (userRole) {
      UserRole.CLIENT ->
        LoadUser(getClient(uuid))
      else -> LoadUserUndefined
    }
  }

  /**
   * The session's startup type picks the variant; push data is turned into a PushMessage first so
   * it can drive the confirm check.
   */
  private suspend fun checkStartupType(): LoadDataState =
    when (val startupType = userSessionInteractor.getUserSession().appStartupType) {
      AppStartupType.Standard -> {
        loadClientData()
      }
      is AppStartupType.DeepLink -> {
        loadClientDataDeeplink(startupType.link)
      }
      is AppStartupType.PushNotification -> {
        loadClientDataPush(startupType.data.createPushMessage())
      }
    }

  private suspend fun loadClientData(): LoadDataState {
    val uuid = getUuid()
    // getClient runs before the session profile is read, and on success it also saves chat support
    // info.
    val client = getClient(uuid)
    val profile = userSessionInteractor.getClient()
    val supportMessagesUnread = getClientMessagesUnread(profile)
    val serverTime = getTime()
    // With no push message, whether confirmations open depends on checkPushIsCommon(null).
    val projectsNeedConfirm = getNeedConfirm(profile, null)
    val needOpenBalance = checkNeedOpenBalance()
    val balanceState = getClientBalance(profile)
    val balance: Long
    val limit: Long
    when (balanceState) {
      is ClientBalance -> {
        balance = balanceState.balance
        limit = balanceState.limit
      }
      is ClientBalanceEmpty -> {
        Timber.d("client balance is empty")
        // An empty balance state reports zero for both limit and balance.
        limit = 0L
        balance = 0L
      }
    }
    return LoadClientSuccess(
      client,
      projectsNeedConfirm,
      supportMessagesUnread,
      limit,
      balance,
      serverTime,
      needOpenBalance
    )
  }

  /**
   * Same steps as loadClientData, except the push message is passed to the confirm check and
   * returned to the caller.
   */
  private suspend fun loadClientDataPush(pushMessage: PushMessage): LoadDataState {
    val uuid = getUuid()
    val client = getClient(uuid)
    val profile = userSessionInteractor.getClient()
    val supportMessagesUnread = getClientMessagesUnread(profile)
    val serverTime = getTime()
    // The confirm list is filled only when the dialog is due and the push counts as common;
    // otherwise it is empty.
    val projectsNeedConfirm = getNeedConfirm(profile, pushMessage)
    val needOpenBalance = checkNeedOpenBalance()
    val balanceState = getClientBalance(profile)
    val balance: Long
    val limit: Long
    when (balanceState) {
      is ClientBalance -> {
        balance = balanceState.balance
        limit = balanceState.limit
      }
      is ClientBalanceEmpty -> {
        Timber.d("client balance is empty")
        limit = 0L
        balance = 0L
      }
    }
    return LoadClientPush(
      client,
      projectsNeedConfirm,
      supportMessagesUnread,
      limit,
      balance,
      serverTime,
      needOpenBalance,
      pushMessage
    )
  }

  private suspend fun loadClientDataDeeplink(deeplink: String): LoadDataState {
    val uuid = getUuid()
    val client = getClient(uuid)
    val profile = userSessionInteractor.getClient()
    val supportMessagesUnread = getClientMessagesUnread(profile)
    val serverTime = getTime()
    val projectsNeedConfirm = getNeedConfirm(profile, null)
    val needOpenBalance = checkNeedOpenBalance()
    val balanceState = getClientBalance(profile)
    val balance: Long
    val limit: Long
    when (balanceState) {
      is ClientBalance -> {
        balance = balanceState.balance
        limit = balanceState.limit
      }
      is ClientBalanceEmpty -> {
        Timber.d("client balance is empty")
        limit = 0L
        balance = 0L
      }
    }
    // The deeplink is resolved after the balance, and the raw link is returned too so it can be
    // routed later.
    val deeplinkState = getDeeplink(deeplink)
    return LoadClientDeeplink(
      client,
      projectsNeedConfirm,
      supportMessagesUnread,
      limit,
      balance,
      serverTime,
      needOpenBalance,
      deeplinkState,
      deeplink
    )
  }

  /**
   * Any result other than UserSuccess falls back to the stored user, and chat info is not fetched
   * then.
   */
  private suspend fun getClient(uuid: String): UserData =
    when (val userEntity = userSessionInteractor.loadClientProfile()) {
      is UserSuccess -> getSavedUser(userEntity.user, uuid)
      else -> storageManager.getUserData()
    }

  /**
   * Fetches and stores chat info as a side effect; the user is returned unchanged.
   */
  private suspend fun getSavedUser(userData: UserData, uuid: String): UserData {
    getChatInfo(uuid)
    return userData
  }

  /**
   * A null profile or missing counts give 0.
   */
  private fun getClientMessagesUnread(profile: ClientProfile?): Int = profile?.messagesUnreadCount?.total
    ?: 0

  /**
   * Null whenever time sync yields anything other than CurrentTime.
   */
  private suspend fun getTime(): ZonedDateTime? =
    when (val entity = timeSyncRepository.getCurrentTime()) {
      is CurrentTime -> entity.time
      else -> null
    }

  /**
   * A null profile gives ClientBalanceEmpty, which callers turn into zero balance and zero limit.
   */
  private fun getClientBalance(profile: ClientProfile?): ClientBalanceState {
    if (profile == null) {
      return ClientBalanceEmpty
    }
    val reservedAmount = profile.factReservedAmountEmployee
    // Without a server-provided balance, compute it from fact + credit minus reserved
    val balance = profile.availableBalance
      ?: (
        profile.factAmountEmployee +
          profile.creditAmountEmployee - reservedAmount
        )
    // The reserved amount goes into the limit slot. For example, no availableBalance with fact
    // 1000, credit 500 and reserved 200 gives balance 1300 and limit 200.
    return ClientBalance(balance, reservedAmount)
  }

  /**
   * Returns an empty ProjectData when the profile or its list is null, or when the confirm check
   * fails.
   */
  private fun getNeedConfirm(profile: ClientProfile?, pushMessage: PushMessage?): ProjectData {
    val projectsNeedConfirm = profile?.projectsNeedConfirm
    return if (projectsNeedConfirm != null && checkNeedOpenConfirm(pushMessage)) {
      ProjectData(projectsNeedConfirm)
    } else {
      ProjectData()
    }
  }

  /**
   * Only a successful result is stored; any other result is ignored.
   */
  private suspend fun getChatInfo(uuid: String) {
    when (val result = repository.getChatUserInfo(uuid)) {
      is UserChatDetailsSuccess -> {
        storageManager.saveSupportInfo(result.userInfoChatDetails)
      }
      else -> Unit
    }
  }

  override suspend fun loadSupportMessages(): LoadSupportMessagesState {
    val userRole: UserRole = storageManager.getUserData().role ?: UserRole.UNDEFINED
    return when (userRole) {
      UserRole.CLIENT -> {
        val profile = userSessionInteractor.getClient()
        val unread = getClientMessagesUnread(profile)
        LoadClientSupportMessages(unread)
      }
      else -> LoadUndefinedSupportMessage
    }
  }

  /**
   * One section with a null header that holds only the Projects item; a new list is returned on
   * each call.
   */
  override fun loadClientMenu(): ArrayList<MenuSectionItem> {
    val menuList = ArrayList<MenuSectionItem>()
    val projectMenu = MenuItem(stringProvider.menuProjects(), screenType = ScreenType.PROJECTS)
    val menuItemList: MutableList<MenuItem> = arrayListOf(projectMenu)
    val menuItem = MenuSectionItem(null, menuItemList)
    menuList.add(menuItem)
    return ArrayList(menuList)
  }

  override fun getUserData(): UserData = storageManager.getUserData()

  override suspend fun openPush(pushMessage: PushMessage): DeeplinkRoutState {
    // Blocked-executor pushes go straight to the tutorial and never reach pushManager.
    if (pushMessage.type == PushType.EXECUTOR_BLOCKED) {
      router.routTutorial(stringProvider.blockerTutorial())
      return DeeplinkRoutSuccess
    }
    when (val state = pushManager.requestIntent(pushMessage)) {
      is PushIntentState -> {
        router.openPush(state.intent)
        return DeeplinkRoutSuccess
      }
      is PushMainState -> {
        // A main-screen push needs no routing and still reports success.
        Timber.d("openPush - no need action")
      }
      is PushDeeplinkState -> {
        // Deeplink pushes are routed as coming from both a push and the main screen.
        return goToInfoMessagesLink(
          deeplink = state.deeplink,
          fromPush = true,
          fromMain = true
        )
      }
    }
    return DeeplinkRoutSuccess
  }

  override suspend fun logout() {
    supportInteractor.logout()
  }

  override fun routToStart() {
    // Stored data is cleared before leaving for the start screen.
    storageManager.logout()
    router.routToStart()
  }

  override suspend fun unsubscribePush(): UnsubscribePushEntity {
    // Without a token, the installation id identifies the device for the unsubscribe.
    var uuid = getUuid()
    if (uuid.isEmpty()) {
      uuid = storageManager.getInstallationId()
    }
    val pushToken = storageManager.getPushToken()
    // With no push token there is nothing to unregister, so success is returned without a network
    // call.
    if (pushToken.isEmpty()) {
      return UnsubscribePushSuccess
    }
    return repository.unsubscribePush(uuid, pushToken)
  }

  override fun goToMakeCall(phone: String) {
    router.routMakeCall(phone)
  }

  override fun saveConfirmLastTime() {
    storageManager.putConfirmLastTime()
  }

  override fun goToProject(projectId: Int) {
    router.routProject(projectId)
  }

  override fun goToHelp(role: UserRole) {
    router.routHelp(role)
  }

  /**
   * Elvis binds tighter than &&, so a null qrCodeFlowAvailable counts as false; both the toggle
   * and the user flag must be on.
   */
  override fun isStartStopQrEnabled(): Boolean =
    featureToggleInteractor.checkFeatureEnabled(FeatureStartStopByQR) &&
      storageManager.getUserData().qrCodeFlowAvailable ?: false

  /**
   * An error yields an empty phone, which hides the call-centre row.
   */
  override suspend fun getCallCenterNumber(): String =
    when (val number = repository.getCallCenterNumber()) {
      is CallCenterSuccess -> number.phone
      is CallCenterError -> ""
    }

  override fun goToReadStartStopQr() {
    router.routStartStopQr()
  }

  override fun openSupport() {
    router.routSupport()
  }

  override fun exit() {
    router.exit()
  }

  override fun getDeeplink(deeplink: String): GetDeeplinkState =
    deeplinkInteractor.getDeeplink(deeplink)

  /**
   * checkStartupType reads the session startup type, so it is cleared along with the stored
   * deeplink; clearing only one of them would leave the other still set.
   */
  override fun clearDeeplink() {
    userSessionInteractor.clearStartupType()
    storageManager.clearDeeplink()
  }

  override fun getImageUrl(url: String): String = storageManager.getImageUrl(url)

  override fun getAppVersion(): String = stringProvider.getVersionName()

  override suspend fun goToInfoMessagesLink(
    deeplink: String,
    fromPush: Boolean,
    closeAction: () -> Unit,
    fromMain: Boolean
  ): DeeplinkRoutState {
    return linkInteractor.goToDeeplink(
      deeplink = deeplink,
      fromPush = fromPush,
      closeAction = closeAction,
      fromMain = fromMain
    )
  }

  override suspend fun checkDeeplinkContent(
    deeplink: Deeplink,
    link: String,
    closeAction: () -> Unit
  ): DeeplinkRoutState = linkInteractor.checkDeeplinkContent(
    deeplink = deeplink,
    link = link,
    closeAction = closeAction,
    fromMain = true
  )

  override fun isBlockedUser(): Boolean =
    storageManager.getUserData().status == UserStatus.BLOCKED

  override fun goToCopyLink(link: String) {
    router.routCopyLink(link)
  }

  /**
   * If getSystemService returns null, nothing is cancelled, but the startup type is still cleared.
   */
  override fun clearNotifications() {
    ContextCompat
      .getSystemService(
        stringProvider.context(),
        NotificationManager::class.java
      )
      ?.cancelAll()
    userSessionInteractor.clearStartupType()
  }

  /**
   * The same user id as getEventParams, sent under the UserId key.
   */
  override fun getBalanceParams(): Map<String, String> {
    val userId = storageManager.getUserData().id.toString()
    return mapOf(ParameterType.UserId.tag to userId)
  }

  /**
   * The same user id as getBalanceParams, sent under the ExecutorId key.
   */
  override fun getEventParams(): Map<String, String> {
    val userId = storageManager.getUserData().id.toString()
    return mapOf(ParameterType.ExecutorId.tag to userId)
  }

  /**
   * True only when the stored flag asks for the dialog and the push counts as common.
   */
  private fun checkNeedOpenConfirm(pushMessage: PushMessage?): Boolean =
    storageManager.getNeedShowConfirmDialog() &&
      pushManager.checkPushIsCommon(pushMessage)

  /**
   * Users with unlimited balance never get the balance opened.
   */
  override fun checkNeedOpenBalance(): Boolean = !storageManager.isUnlimitedBalance()

  /**
   * The stored token serves as the uuid for every call in this class.
   */
  private fun getUuid() = storageManager.getToken()
}
