/*
 * Shows one position's name and descriptions and lets the user select it. onCreateView inflates
 * the binding and subscribes to the activity-scoped view model's state. onViewCreated then reads
 * the position from the arguments, passes it to the view model, and wires the back and select
 * buttons. The texts are set only in the state observer, so they come from the view model's mapped
 * state and not from the argument directly.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPositionDetailsBinding
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel.PositionDetailsViewModel
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel.SetupPosition
import com.seldevex.dap.mobile.uikit.utils.getExtra_2

class PositionDetailsFragment : BaseMenuFragment<FragmentPositionDetailsBinding>() {

    /**
     * Scoped to the host activity, so the same instance and its last state are shared with any
     * other fragment of that activity that uses this view model class.
     */
    private val viewModel: PositionDetailsViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set before setupEdge and observeState, because both of them use it.
        setBinding(FragmentPositionDetailsBinding.inflate(inflater, container, false))

        setupEdge(binding.background, bottom = false)
        // Subscribing here means the observer exists before initView sets the state; LiveData
        // delivers that value once the view lifecycle is started.
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun observeState() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed rather
        // than when the fragment is.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupPosition -> setupPositionInfo(
                    name = state.name,
                    shortDescription = state.shortDescription,
                    longDescription = state.longDescription
                )
            }
        }
    }

    private fun initView() {
        // Read from the arguments under the key "position"; the same object is used both for
        // display and for selection.
        val position = arguments.getExtra_2("position", Position::class.java)
        viewModel.setupPosition(position)

        binding.navbar.setupNavigationAction {
            onBackClicked()
        }

        binding.buttonSelect.setOnClickListener {
            // Passes the argument object as it was read, not anything taken from the current
            // state.
            viewModel.selectPosition(position)
        }
    }

    private fun setupPositionInfo(name: String, shortDescription: String, longDescription: String) {
        binding.positionNameText.text = name
        // Hides the short text view when its description is empty; the text is still assigned
        // afterwards.
        binding.positionShortDetailsText.isGone = shortDescription.isEmpty()
        binding.positionShortDetailsText.text = shortDescription
        binding.positionExtendedDetailsText.text = longDescription
    }
}
