/*
 * Shows the shift chat list with a two-tab switcher for current and archived shifts, driven by a
 * view model scoped to the activity. The view model's view state feeds the list adapter. Tapping
 * an item opens that shift's detail through the view model's use case. Every resume and every tab
 * switch triggers a reload.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.presentation.view

import viewbinding.ShiftsChatsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftsChatsMode
import com.seldevex.dap.mobile.feature.chats.shifts.presentation.view.adapter.ShiftsChatsAdapter
import com.seldevex.dap.mobile.feature.chats.shifts.presentation.viewModel.ShiftsChatsViewModel
import scroll.ScrollListener
import viewstate.ViewStateIdle
import viewstate.ViewStateLoaded
import viewstate.ViewStateLoading
import swipe.ChatsSwipeMenuCreator
import menu.ItemMenuClickListener
import decoration.SpacingItemDecoration
import base.BaseFragment2

class ShiftsChatsFragment : BaseFragment2<ShiftsChatsBinding>() {

    private lateinit var chatsAdapter: ShiftsChatsAdapter

    /**
     * Activity scope keeps mode, page and chats alive across recreations of this fragment's view
     * and shares them with any fragment of the same activity that requests this view model.
     */
    private val viewModel by activityViewModels<ShiftsChatsViewModel> { provideViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ShiftsChatsBinding.inflate(inflater, container, false)

        // The view's lifecycle owner stops updates once the view is destroyed; a loaded state
        // replaces the adapter's items wholesale with the state's data.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewStateIdle -> showIdle()
                ViewStateLoading -> binding!!.shiftsList.k0(DEFAULT_POSITION)
                is ViewStateLoaded -> chatsAdapter.items = state.data
                else -> showOther()
            }
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail or chat screen re-fetches with
        // whatever mode and page the view model holds at that moment.
        viewModel.loadChats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps map the adapter position back into viewModel.chats; getOrNull makes a position
        // outside the current list do nothing instead of throwing.
        chatsAdapter = ShiftsChatsAdapter { position ->
            viewModel.chats.getOrNull(position)?.let { chat ->
                viewModel.useCase.openShiftDetail(chat)
            }
        }

        val viewBinding = binding!!

        viewBinding.navbar.setupNavigationAction {
            // A null actionCallback makes the navigation action a no-op.
            actionCallback?.onAction()
        }

        viewBinding.shiftsList.apply {
            setHasFixedSize(true)
            setSwipeMenuCreator(ChatsSwipeMenuCreator(this@ShiftsChatsFragment, 2))
            setOnItemMenuClickListener(ItemMenuClickListener(this@ShiftsChatsFragment))
            t0()

            i(SpacingItemDecoration(0))
            adapter = chatsAdapter
            j(ScrollListener(viewBinding, this@ShiftsChatsFragment))
        }

        viewBinding.tabSwitcher.apply {
            // Each tab resets to the first page, sets its mode and empties the cached chats before
            // reloading, so rows from the other mode never mix into the new list; the two handlers
            // differ only in the mode.
            onSelectFirst = {
                viewModel.let {
                    it.page = DEFAULT_POSITION
                    it.mode = ShiftsChatsMode.Current
                    it.chats = arrayListOf()
                    it.loadChats()
                    it.viewState.value = ViewStateLoading
                }
            }

            onSelectSecond = {
                viewModel.let {
                    it.page = DEFAULT_POSITION
                    it.mode = ShiftsChatsMode.Archive
                    it.chats = arrayListOf()
                    it.loadChats()
                    it.viewState.value = ViewStateLoading
                }
            }
        }
    }

    companion object {
        /**
         * Serves both as the first page number on a tab switch and as the position handed to the
         * list while loading.
         */
        private const val DEFAULT_POSITION = 0
    }
}
