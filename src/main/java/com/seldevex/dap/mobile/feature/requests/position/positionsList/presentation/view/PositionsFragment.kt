/*
 * Shows the positions list with a search bar, driven by a PositionsViewModel shared across the
 * activity. onCreateView binds the layout, starts observing state, passes the "address" argument
 * to setup and registers a result listener. onViewCreated then builds the adapter and the search
 * bar. State events render items, the loader or errors. Search text and item clicks go back to the
 * view model. A position sent under CHANGE_POSITION_REQUEST_KEY leaves the screen through
 * navigateBack(position).
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPositionBinding
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.adapter.PositionsAdapter
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.PositionsViewModel
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.SetupPositions
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.ui.extension.hideKeyboard
import com.seldevex.dap.mobile.uikit.navigationBar.listener.ISearchListener
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2
import java.lang.ref.WeakReference
import timber.log.Timber

class PositionsFragment : BaseMenuFragment<FragmentPositionBinding>(),
    ISearchListener {

    companion object {}

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance, including
     * its state and searchMode.
     */
    private val viewModel by activityViewModels<PositionsViewModel> { viewModelFactory }

    /**
     * Assigned only in initView, so it must not be touched before onViewCreated.
     */
    private lateinit var adapter: PositionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentPositionBinding.inflate(inflater, container, false)
        setBinding(binding)
        setupEdge(binding.searchBar, bottom = false)
        // Observing before the adapter exists is allowed because LiveData delivers values only
        // once viewLifecycleOwner is started, which comes after onViewCreated has run initView.
        observeState()
        setupData()
        setupChangePositionRequest()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    //region Setup
    private fun setupData() {
        val address = arguments.getExtraString("address")
        // The address argument is forwarded as is, and the view model's reply comes through the
        // state observed above.
        viewModel.setup(address)
    }
    //endregion

    //region Observers
    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupPositions ->
                    setupPositions(state.items)
                ShowLoader ->
                    showLoader()
                HideLoader ->
                    hideLoader()
                is ShowError ->
                    showError(state.message)
            }
        }
    }
    //endregion

    //region Initialize View
    private fun initView() {
        // A tapped item is sent to the view model, which decides the navigation to its details.
        adapter = PositionsAdapter { viewModel.navigatePosition(it) }
        binding.searchBar.run {
            setupSearchHint(getString(R.string.fragment_position_search))
            hideClearText()
            setBackEnabled()
            // Held weakly, so the search bar's reference alone does not keep this fragment
            // reachable.
            listener = WeakReference(this@PositionsFragment)
            onBackClicked = { viewModel.navigateBack() }
        }
        binding.positionsList.adapter = adapter
    }
    //endregion

    //region Search Listener
    override fun cancelClicked() {
        // Cancel hides the keyboard, leaves search mode and empties the search field.
        this@PositionsFragment.view?.hideKeyboard()
        viewModel.searchMode = false
        binding.searchBar.clearSearch()
    }

    override fun queryTextChanged(text: String) {
        // searchMode is true only while text is present, but an empty text is still passed to
        // requestSearch.
        viewModel.searchMode = text.isNotEmpty()
        viewModel.requestSearch(text)
    }
    //endregion

    //region Rendering
    private fun setupPositions(positions: List<Position>) {
        adapter.items = positions
        // The empty placeholder shows whenever the list is empty, for example after a search whose
        // prefix matches no name.
        binding.viewEmpty.visibility = if (positions.isNotEmpty())
            View.GONE else View.VISIBLE
    }
    //endregion

    //region CHANGE POSITION REQUEST
    private fun setupChangePositionRequest() {
        // Registered in onCreateView, so results sent to this key while the fragment exists are
        // handled here.
        setFragmentResultListener("CHANGE_POSITION_REQUEST_KEY") { key, bundle ->
            when (key) {
                "CHANGE_POSITION_REQUEST_KEY" -> {
                    // A bundle without a readable "position" entry is ignored, and the screen
                    // stays open.
                    val position = bundle
                        .getNullableExtra_2("position", Position::class.java)
                        ?: return@setFragmentResultListener
                    // The chosen position is passed to the view model's navigateBack overload that
                    // carries a result.
                    viewModel.navigateBack(position)
                }
                else -> {
                    // Any other key is only logged.
                    Timber.d("Invalid request key:${key}")
                }
            }
        }
    }
    //endregion
}
