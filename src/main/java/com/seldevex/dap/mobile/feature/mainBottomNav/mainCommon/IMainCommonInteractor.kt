/*
 * Declares what a caller needs beyond drawing: suspend functions that load or change data and
 * return state objects such as MainState, WithdrawState or SnilsAddState, plain functions that
 * move the user to another destination, and builders that return Map<String, String> parameter
 * sets or EventData. Navigation members take a NavHostController for destinations in the caller's
 * navigation graph, an ActivityResultLauncher<Intent> whose registered callback receives the
 * outcome, or no handle at all. The interface keeps no state and declares no required call order,
 * so any sequencing lives in implementations and callers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.WithdrawType
import com.seldevex.dap.mobile.config.analytics.domain.entity.EventData
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoriesState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoryState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.WithdrawListState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem

interface IMainCommonInteractor {

    /**
     * Yields the complete MainState in one call, while narrower loaders such as getStories and
     * loadUserTransactions return only their own StoriesState or WithdrawListState.
     */
    suspend fun loadData(): MainState

    fun goToEmptyCard(hostController: NavHostController)

    /**
     * Suspends but returns Unit, so whatever it loads stays inside the implementation instead of
     * being handed back to the caller.
     */
    suspend fun loadExecutor()

    fun goToTutorial(item: TutorialsData, hostController: NavHostController)

    /**
     * The outcome arrives through the launcher's registered callback, not as a return value; under
     * the androidx activity-result API the caller must have registered the launcher before this is
     * invoked.
     */
    fun goToOffer(id: Int, result: ActivityResultLauncher<Intent>)

    fun updateStory(story: Int)

    fun goToStories(stories: StoryItem)

    fun goToCall(phone: String)

    fun goToAddPassport(result: ActivityResultLauncher<Intent>)

    fun goToStartPhoto(
        work: WorkItem,
        result: ActivityResultLauncher<Intent>
    )

    fun goToQRCodeScan(
        workType: WorkType,
        vacancyId: Int,
        result: ActivityResultLauncher<Intent>
    )

    fun goToParental(hostController: NavHostController, id: Int)

    fun goToMedBook(hostController: NavHostController, id: Int)

    fun goToSnils(hostController: NavHostController, id: Int)

    fun goToBonus(hostController: NavHostController, item: BonusViewItem)

    /**
     * The only support-related navigation member that suspends, so it needs a coroutine rather
     * than a plain click handler, and it takes both an activity id and a vacancy id.
     */
    suspend fun goToOverbookingSupport(hostController: NavHostController, activityId: Int, vacancyId: Int)

    fun goToFNSAccessError()

    fun goToDocuments(hostController: NavHostController)

    fun goToSelfEmployment()

    fun goToNotPartnership()

    fun goToNotSelfEmployment()

    /**
     * Takes its id as a String, while goToTimeBook takes a Long and most other members an Int; no
     * conversion is declared, so callers must pass the matching type.
     */
    fun goToAction(hostController: NavHostController, id: String)

    fun goToTimeBook(hostController: NavHostController, id: Long)

    fun goToBankCard(card: CardViewItem, hostController: NavHostController)

    fun goToAppSettings()

    fun goToLocationSettings()

    fun goToAddress()

    fun goToActions(hostController: NavHostController)

    fun goToTask(id: Int)

    /**
     * goToTasks has four overloads picked at compile time by argument type: only this one takes a
     * NavHostController, while the category, mall and brand ones take just their filter item.
     */
    fun goToTasks(hostController: NavHostController)

    fun goToTasks(category: CategoryFilterItem)

    fun goToTasks(mall: MallFilterItem)

    fun goToTasks(brand: BrandFilterItem)

    fun goToTasksSheet(id: Int, hostController: NavHostController)

    fun goToTasksDistance()

    fun goToTaskNearby(filter: QuickFilterItem)

    fun goToPaymentsHistory(availableSum: Float, hostController: NavHostController)

    fun goToTransferSuccess(hostController: NavHostController, balance: Float)

    fun goToBonusInfo(hostController: NavHostController, item: BonusViewItem)

    fun goToBonuses(hostController: NavHostController)

    fun goToReferral(hostController: NavHostController)

    fun goToMalls()

    fun goToBrands()

    fun goToCategories()

    fun goToContacts()

    fun goToMap(intent: Intent)

    fun goToMap(
        id: Int,
        latitude: Double,
        longitude: Double,
        place: String
    )

    fun goToSupport(hostController: NavHostController, message: String, type: SupportInitMessageType, activityId: Int)

    fun goToSupport(hostController: NavHostController)

    fun goTaskSupport(id: Int, hostController: NavHostController)

    suspend fun loadUserTransactions(): WithdrawListState

    /**
     * Takes the Int ids of the transactions being paid out, the card id as a String and the sum as
     * a Float; the result comes back as a WithdrawState.
     */
    suspend fun withdraw(
        transactions: List<Int>,
        cardId: String,
        sum: Float
    ): WithdrawState

    suspend fun closeWidget(widget: WidgetItem)

    suspend fun startWork(id: Int): TaskStartWorkState

    suspend fun acceptWork(activityId: Int): AcceptWorkEntity

    /**
     * offerState defaults to OfferItemState.Start, so a caller holding only the deep-link string
     * can call goToStoriesLink(link) with one argument and act on the returned DeeplinkRoutState.
     */
    suspend fun goToStoriesLink(
        deeplink: String,
        offerState: OfferItemState = OfferItemState.Start
    ): DeeplinkRoutState

    suspend fun goToInstructions(type: StoryType)

    fun isWidgetExist(): Boolean

    fun isAsyncFeature(): Boolean

    suspend fun getStories(): StoriesState

    /**
     * widget is nullable, so a number can be saved with no widget attached.
     */
    suspend fun saveSnils(number: String, widget: WidgetItem?): SnilsAddState

    suspend fun checkSnils(number: String): SnilsState

    fun getScreenItem(): MainCommonScreenViewModelItem

    suspend fun checkConnection(): CheckConnectionEntity

    suspend fun checkTask(notNeedGeo: Boolean): TaskStartState

    fun getMapParams(id: Int, type: String): Map<String, String>

    /**
     * vacancyId is a Long here but an Int in goToQRCodeScan, so an id from that flow must be
     * widened first, for example 42 becomes 42L via toLong().
     */
    suspend fun sendQRCode(
        code: String,
        vacancyId: Long,
        workType: WorkType
    ): QRCodeScanState

    fun clearQuickFilters()

    fun getMapDefaultParams(id: Int): Map<String, String>

    /**
     * getExecutorParams has four overloads told apart only by argument type: Boolean, Int,
     * WithdrawType or none. A literal true selects this one and 5 selects the Int one, so passing
     * the wrong type quietly picks another overload instead of failing to compile.
     */
    fun getExecutorParams(accept: Boolean): Map<String, String>

    fun getExecutorParams(vacancyId: Int): Map<String, String>

    /**
     * Takes both the Boolean of one getExecutorParams overload and the Int of another in a single
     * call under a separate name.
     */
    fun getExecutorTaskParams(accept: Boolean, vacancyId: Int): Map<String, String>

    fun getExecutorParams(type: WithdrawType): Map<String, String>

    fun getExecutorParams(): Map<String, String>

    /**
     * Suspends, whereas goToTaskNearby takes the same QuickFilterItem without suspending, so the
     * two cannot be swapped inside a plain click handler.
     */
    suspend fun goFromQuickFilter(
        filter: QuickFilterItem,
        hostController: NavHostController
    )

    /**
     * Accepts only the WidgetTaskItem subtype, so other WidgetItem kinds are rejected at compile
     * time.
     */
    suspend fun checkTaskStart(widget: WidgetItem.WidgetTaskItem): TaskPhotoState

    suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus

    suspend fun setupPartnership(): SetupPartnershipEntity

    suspend fun goToRecommendedMarketplace(vacancyId: Int)

    /**
     * Returns an EventData, while every other parameter builder here returns a Map<String,
     * String>.
     */
    fun getRecommenderParams(vacancyId: Int, activityId: Int): EventData

    fun getMapCancelParams(id: Int): Map<String, String>

    fun getStoryParams(story: StoryItem): Map<String, String>

    fun getStoryPageParams(storyName: String, pageId: Int): Map<String, String>

    /**
     * Both neighbours are found relative to currentStory and come back wrapped in StoryState.
     */
    suspend fun getNextStory(currentStory: StoryItem): StoryState

    suspend fun getPreviousStory(currentStory: StoryItem): StoryState

    fun getUserParams(): Map<String, String>

    fun getCategoryParams(categoryId: Int): Map<String, String>

    fun goToBlockingTutorial(hostController: NavHostController)

    /**
     * Nullable, so callers must handle null before showing any sheet.
     */
    fun getDelaySheet(): ShowWithdrawalDelaySheet?

    fun updateWidget(widgetType: WidgetType)

    fun needCategoryAnimation(): Boolean

    fun updateCategoryAnimation()
}
