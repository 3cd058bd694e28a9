/*
 * Drives the screen that lists a vacancy's executors. It searches and pages through them, invites
 * or removes them, and pushes every result to the UI as VacancyExecutorsViewModelState values on
 * one LiveData. openScreen or one of its AfterSuccess variants must run first, because it stores
 * the executors, invite state, list type and invite counters that every later call reads. Searches
 * run in job and page loads run in jobMore, and a new search cancels both. The invite count is
 * changed locally in Default state, re-read from the interactor in Lazy state, and checked against
 * countMax before new invites. Per-user status refreshes go through updateUser, which the
 * interactor can call back to repeat.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsState
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.UpdateState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider.VacancyExecutorsStringProvider
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber
import javax.inject.Inject

/**
 * Injected with the interactor, which does the searching, inviting, deleting and user updates, and
 * a string provider for the texts shown to the user.
 */
class VacancyExecutorsViewModel @Inject constructor(
    private val interactor: IVacancyExecutorsInteractor,
    private val stringProvider: VacancyExecutorsStringProvider,
) : ViewModel() {

    /**
     * Single channel for all UI events; several values are often set in a row, so observers must
     * treat each emission as a separate command.
     */
    private val mutableState = MutableLiveData<VacancyExecutorsViewModelState>()
    fun getState(): LiveData<VacancyExecutorsViewModelState> = mutableState

    /**
     * Chosen in openScreen from vacancyState. Invited enables per-user refresh after the first
     * page and sends deletes through the interactor.
     */
    private var currentType = VacancyExecutorsType.All
    /**
     * Default or Lazy; decides how count is updated and whether inviteExecutorLazy does anything.
     */
    private var currentState = ExecutorInviteState.Default
    private var executors = Executors()
    /**
     * countBuilder from the latest openScreen, used only to decide whether the local count is
     * kept.
     */
    private var countDefault = 0
    /**
     * Invites counted so far and shown with countMax; when the whitelist feature is on, count
     * equal to countMax blocks new invites.
     */
    private var count = 0
    private var countMax = 0

    /**
     * Next page to request. openScreen and search reset it to 0, and only a Success page
     * increments it, so after a first success loadMore asks for page 1.
     */
    private var page: Int = 0
    /**
     * True only after a Success result; Completed, Empty and Error all stop further paging.
     */
    private var canLoadMore: Boolean = false

    /**
     * Placeholder jobs, so the first search or loadMore can cancel without a null check.
     */
    private var job: Job = Job()
    private var jobMore: Job = Job()

    fun openScreen(
        executors: Executors,
        inviteState: ExecutorInviteState,
        vacancyState: Int,
        countBuilder: Int,
        countMaxBuilder: Int,
        action: () -> Unit = {}
    ) {
        this.executors = executors
        // Assigned before the Default branch, so the comparison there uses this call's
        // countBuilder: with count 4 and countBuilder 2 the 4 is kept, and with count 0 it becomes
        // 2.
        countDefault = countBuilder
        when (inviteState) {
            ExecutorInviteState.Default -> {
                // Keep a locally changed count unless it matches the passed default
                count = if (this.count > 0 && this.count != this.countDefault) {
                    this.count
                } else {
                    countBuilder
                }
            }

            ExecutorInviteState.Lazy -> {
                // In Lazy state the interactor holds the count for each vacancy, so countBuilder
                // is ignored here.
                count = interactor.getInviteCount(inviteState, executors.vacancyId)
            }
        }
        countMax = countMaxBuilder
        currentState = inviteState
        page = 0
        // Example: vacancyState 1 gives Invited, and any value other than 0 or 1 gives Undefined.
        currentType = when (vacancyState) {
            0 -> {
                VacancyExecutorsType.All
            }

            1 -> {
                VacancyExecutorsType.Invited
            }

            else -> {
                VacancyExecutorsType.Undefined
            }
        }
        // The first search starts only when this setup coroutine ends, so the screen item and
        // count text are emitted before any list result.
        viewModelScope.launch(Dispatchers.Main) {
            val item = interactor.getScreenItem(currentType)
            val list = stringProvider.getSegments(currentType)
            mutableState.value = VacancyExecutorsViewModelState.SetupScreenItem(item, list)
            // LoadingFirst is set here because search with isStart true skips the LoadingSearch
            // state.
            mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.LoadingFirst)
            mutableState.value = VacancyExecutorsViewModelState.SetupInvitesCount(stringProvider.countInvites(
                this@VacancyExecutorsViewModel.count,
                countMaxBuilder,
            ))
        }.invokeOnCompletion { search(isStart = true, action = action) }
    }


    /**
     * Reopens the screen after a successful invite and refreshes the user with the given phone
     * once the first search ends.
     */
    fun openScreenAfterSuccess(
        executors: Executors,
        inviteState: ExecutorInviteState,
        countBuilder: Int,
        countMaxBuilder: Int,
        phone: String,
        vacancyState: Int
    ) {
        // The outer job only wraps openScreen, which returns right after launching its own
        // coroutine, so the completion handler below does not wait for the first search.
        val job = viewModelScope.launch {
            openScreen(
                executors,
                inviteState,
                vacancyState,
                countBuilder,
                countMaxBuilder
            ) {
                // The refresh is requested with startTimer true only in Default state.
                val isInvite = currentState == ExecutorInviteState.Default
                updateUser(
                    ExecutorItem(
                        phone = phone
                    ), isInvite
                )
            }
        }
        job.invokeOnCompletion {
            // Counts the invite that just succeeded: plus one in Default state, a fresh read in
            // Lazy state.
            setupCount()
            // The text is built from the passed countBuilder and countMaxBuilder, not from the
            // count field.
            mutableState.value = VacancyExecutorsViewModelState.SetupInvitesCount(stringProvider.countInvites(
                countBuilder,
                countMaxBuilder)
            )
            mutableState.value = VacancyExecutorsViewModelState.ClearState
        }
    }

    /**
     * Same reopening flow, without the count update or ClearState; the user with the given phone
     * is still refreshed after the first search.
     */
    fun openScreenAfterSuccessLazy(
        executors: Executors,
        inviteState: ExecutorInviteState,
        countBuilder: Int,
        countMaxBuilder: Int,
        phone: String,
        vacancyState: Int
    ) {
        viewModelScope.launch {
            openScreen(
                executors,
                inviteState,
                vacancyState,
                countBuilder,
                countMaxBuilder
            ) {
                val isInvite = currentState == ExecutorInviteState.Default
                updateUser(
                    ExecutorItem(
                        phone = phone
                    ), isInvite
                )
            }
        }
    }

    /**
     * Starts a fresh query from page 0. isStart marks the initial load from openScreen, which
     * changes the loading and empty states shown and enables the per-user refresh; action runs
     * when this search job ends.
     */
    fun search(search: String = "", isStart: Boolean = false, action: () -> Unit = {}) {
        page = 0
        // Cancelling the previous search keeps a stale response from overwriting the new query's
        // results. The previous search's action still runs, because completion handlers also fire
        // on cancellation. A page load of the previous query is cancelled too, so its page is not
        // added to the new results.
        job.cancel()
        jobMore.cancel()
        job = viewModelScope.launch {
            if (!isStart) {
                mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.LoadingSearch)
            }
            // Success means more pages may follow, Completed is the last page, and Empty means no
            // match.
            when (val state = interactor.findExecutors(executors, currentState, currentType, search, page)) {
                is VacancyExecutorsSearchState.VacancyExecutorsError -> {
                    canLoadMore = false
                    mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.Error)
                    mutableState.value = VacancyExecutorsViewModelState.SetupError(state.message)

                }

                is VacancyExecutorsSearchState.VacancyExecutorsSuccess -> {
                    // Example: the first Success moves page from 0 to 1, which loadMore then
                    // requests.
                    page++
                    canLoadMore = true
                    mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
                    mutableState.value = VacancyExecutorsViewModelState.SetupList(state.list)
                    updateUsers(isStart, state.list)
                }

                VacancyExecutorsSearchState.VacancyExecutorsEmpty -> {
                    canLoadMore = false
                    // isStart separates an empty initial load (EmptyFirst) from an empty later
                    // query (EmptySearch).
                    if (isStart) {
                        mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.EmptyFirst)
                    } else {
                        mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.EmptySearch)
                    }
                }

                is VacancyExecutorsSearchState.VacancyExecutorsCompleted -> {
                    canLoadMore = false
                    mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
                    mutableState.value = VacancyExecutorsViewModelState.SetupListCompleted(state.list)
                    updateUsers(isStart, state.list)
                }
            }
        }
        job.invokeOnCompletion { action() }
    }

    /**
     * Starts per-user status refreshes only for the first page of the Invited list; later pages
     * and other list types get none, and the callback's second argument is ignored.
     */
    private fun updateUsers(isStart: Boolean, list: List<ExecutorItem>) {
        viewModelScope.launch {
            if (isStart && currentType == VacancyExecutorsType.Invited) {
                interactor.updateUsers(executors.vacancyId, list) { item, _ ->
                    mutableState.value = VacancyExecutorsViewModelState.SetupUser(
                        item.phone, item.id, item.status
                    )
                }
            }
        }
    }

    fun loadMore(search: String) {
        // When paging is over, only the bottom loader is hidden.
        if (canLoadMore) {
            mutableState.value = VacancyExecutorsViewModelState.SetupBottomLoad(true)
            // Cancelling first keeps a single page request running, so two loads of the same page
            // number do not overlap.
            jobMore.cancel()
            loadExecutors(search)
        } else {
            mutableState.value = VacancyExecutorsViewModelState.SetupBottomLoad(false)
        }
    }

    /**
     * Sends an invite for user. isRepeat marks a re-invite, which skips the limit check and never
     * changes count.
     */
    fun inviteExecutor(user: ExecutorItem, isRepeat: Boolean) {
        if (!isRepeat) {
            // The block needs the whitelist feature and exact equality: with countMax 5, a count
            // of 5 stops the invite here.
            if (interactor.isWhiteListV2Feature() && count == countMax) {
                mutableState.value = VacancyExecutorsViewModelState.InviteErrorState(stringProvider.errorInvite())
                return
            }
        }
        // Only a sent invite (success or lazy) counts; a failed one leaves the count as it is.
        var sent = false
        viewModelScope.launch {
            mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.Loading)
            when (val state = interactor.inviteExecutor(executors, currentState, user)) {
                is InviteState.InviteSuccess -> {
                    sent = true
                    // A sent invite refreshes the user with startTimer true, and the message
                    // depends on whether the user's status was Repeated.
                    updateUser(user, true).run {
                        val message = if (user.status == ExecutorState.Repeated) {
                            stringProvider.getSuccessRepeatMessage()
                        } else {
                            stringProvider.getSuccessMessage()
                        }
                        mutableState.value = VacancyExecutorsViewModelState.InviteSuccessState(message)
                    }
                }

                is InviteState.InviteError -> {
                    mutableState.value = VacancyExecutorsViewModelState.InviteErrorState(state.message)
                }

                is InviteState.InviteExistError -> {
                    mutableState.value = VacancyExecutorsViewModelState.InviteErrorState(state.message)
                }

                is InviteState.InviteNetworkError -> {
                    mutableState.value =
                        VacancyExecutorsViewModelState.InviteErrorState(stringProvider.getErrorConnection())
                }

                is InviteState.InviteLazy -> {
                    sent = true
                    // A lazy invite refreshes the user with startTimer false.
                    updateUser(user, false).run {
                        mutableState.value =
                            VacancyExecutorsViewModelState.InviteSuccessState(stringProvider.lazyInvite())
                    }
                }
            }
        }.invokeOnCompletion {
            // Runs after every outcome, including errors and cancellation, so the List state, the
            // count text and ClearState are emitted each time; count itself changes only for a
            // first invite that was sent.
            if (!isRepeat && sent) {
                setupCount()
            }
            mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
            mutableState.value = VacancyExecutorsViewModelState.SetupInvitesCount(stringProvider.countInvites(
                count,
                countMax,
            ))
            mutableState.value = VacancyExecutorsViewModelState.ClearState
        }
    }

    /**
     * Only acts in Lazy state, and any result other than InviteLazy is just logged.
     */
    fun inviteExecutorLazy(user: ExecutorItem) {
        if (currentState != ExecutorInviteState.Lazy) return
        viewModelScope.launch {
            mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.Loading)
            when (interactor.inviteExecutorLazy(executors, user)) {
                is InviteState.InviteLazy -> {
                    updateUser(user, false)
                    mutableState.value = VacancyExecutorsViewModelState.InviteSuccessState(stringProvider.lazyInvite())
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType,
                    )
                }
            }
        }.invokeOnCompletion {
            // Runs whatever the result, but in Lazy state setupCount re-reads the interactor's
            // count rather than adding one.
            setupCount()
            mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
            mutableState.value = VacancyExecutorsViewModelState.SetupInvitesCount(stringProvider.countInvites(
                count,
                countMax,
            ))
            mutableState.value = VacancyExecutorsViewModelState.ClearState
        }
    }

    /**
     * Example in Default state: count 3 becomes 4 after an invite, and setupCount(-1) after a
     * delete brings it back to 3.
     */
    private fun setupCount(step: Int = 1) {
        // In Default state the count is kept locally and moves by step per call: up for an invite,
        // down for a delete. In Lazy state it is read again from the interactor, so repeated calls
        // do not accumulate.
        count = when (currentState) {
            ExecutorInviteState.Default -> {
                count + step
            }

            ExecutorInviteState.Lazy -> {
                interactor.getInviteCount(currentState, executors.vacancyId)
            }
        }
    }

    /**
     * In the All list only the user's row is reset; in the other lists the interactor deletes the
     * executor and returns the refreshed list for query.
     */
    fun deleteExecutor(query: String, item: ExecutorItem) {
        viewModelScope.launch {
            if (currentType == VacancyExecutorsType.All) {
                updateUser(item)
            } else {
                when (val state = interactor.deleteExecutor(query, item, executors.vacancyId)) {
                    is VacancyExecutorsSearchState.VacancyExecutorsCompleted -> {
                        canLoadMore = false
                        mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
                        mutableState.value = VacancyExecutorsViewModelState.SetupListCompleted(state.list)
                        // The refreshed list is handled like a first load, so status refreshes
                        // restart for the Invited list.
                        updateUsers(true, state.list)
                    }

                    VacancyExecutorsSearchState.VacancyExecutorsEmpty -> {
                        canLoadMore = false
                        mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.EmptyFirst)
                    }

                    else -> {
                        Timber.d(
                            LogsMessages.NoActionRequired.message,
                            LogsTypes.Error,
                        )
                    }
                }
            }
        }.invokeOnCompletion {
            // Count drops by one after every outcome, including the All branch and the logged
            // results; in Lazy state it is re-read instead.
            setupCount(-1)
            mutableState.value = VacancyExecutorsViewModelState.SetupInvitesCount(stringProvider.countInvites(
                count,
                countMax,
            ))
        }
    }

    /**
     * Passes the invite state and vacancy id to the interactor; goBack uses the same call.
     */
    fun readyExecutors() {
        interactor.goBackInvites(currentState, executors.vacancyId)
    }


    /**
     * Requests a status refresh for one user. The interactor may call back with an updated user
     * and a restart flag, which re-enters this method and launches a new coroutine each time; only
     * UpdateSuccess reaches the UI, and other results are dropped.
     */
    private fun updateUser(user: ExecutorItem, startTimer: Boolean) {
        viewModelScope.launch {
            // The interactor calls back to refresh the user again later
            when (val state = interactor.updateUser(
                executors.vacancyId,
                user,
                currentState,
                startTimer,
            ) { updatedUser, restart ->
                updateUser(updatedUser, restart)
            }) {
                is UpdateState.UpdateSuccess -> {
                    mutableState.value = VacancyExecutorsViewModelState.SetupUser(
                        state.user.phone, state.user.id, state = state.status
                    )
                }
            }
        }
    }

    /**
     * Overload with no callback that passes ExecutorState.Default to the interactor;
     * deleteExecutor uses it for the All list.
     */
    private fun updateUser(user: ExecutorItem) {
        viewModelScope.launch {
            when (val state = interactor.updateUser(
                executors.vacancyId,
                user,
                ExecutorState.Default,
            )) {
                is UpdateState.UpdateSuccess -> {
                    mutableState.value = VacancyExecutorsViewModelState.SetupUser(
                        state.user.phone, state.user.id, state = state.status
                    )
                }
            }
        }
    }

    fun goBack() {
        readyExecutors()
    }

    /**
     * Same limit check as a first inviteExecutor; only when the limit is not hit does the
     * interactor get the query, state and executors.
     */
    fun goInvite(query: String) {
        if (interactor.isWhiteListV2Feature() && count == countMax) {
            mutableState.value = VacancyExecutorsViewModelState.InviteErrorState(stringProvider.errorInvite())
        } else {
            interactor.goInvite(query, currentState, executors)
        }
    }

    /**
     * The copy message is emitted before the interactor is called.
     */
    fun goCopyUserId(id: Int) {
        viewModelScope.launch {
            mutableState.value = VacancyExecutorsViewModelState.SetupSuccess(stringProvider.copy())
            interactor.goToCopyUserId(id)
        }
    }

    fun goBusyUser() {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = VacancyExecutorsViewModelState.SetupSheet(stringProvider.busy())
        }
    }

    /**
     * Fetches the next page with the stored page number. Unlike search, Error and Empty only stop
     * paging without changing the screen state, and no per-user refresh is started.
     */
    private fun loadExecutors(search: String) {
        jobMore = viewModelScope.launch {
            when (val state =
                interactor.findExecutors(executors, currentState, currentType, search, page)) {
                is VacancyExecutorsSearchState.VacancyExecutorsError -> {
                    canLoadMore = false
                }

                is VacancyExecutorsSearchState.VacancyExecutorsSuccess -> {
                    page++
                    canLoadMore = true
                    mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
                    mutableState.value = VacancyExecutorsViewModelState.SetupList(state.list)
                }

                VacancyExecutorsSearchState.VacancyExecutorsEmpty -> {
                    canLoadMore = false
                }

                is VacancyExecutorsSearchState.VacancyExecutorsCompleted -> {
                    canLoadMore = false
                    mutableState.value = VacancyExecutorsViewModelState.SetupState(VacancyExecutorsState.List)
                    mutableState.value = VacancyExecutorsViewModelState.SetupListCompleted(state.list)
                }
            }
        }
        // Hides the bottom loader when the load ends, also when a new search or loadMore cancels
        // it.
        jobMore.invokeOnCompletion { mutableState.value = VacancyExecutorsViewModelState.SetupBottomLoad(false) }
    }
}
