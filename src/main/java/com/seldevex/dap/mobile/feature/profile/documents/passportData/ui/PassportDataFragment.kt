/*
 * Fragment that shows passport data from a view model shared with its host activity. It subscribes
 * to the view model's state when the view is created and asks for a fresh status on every resume.
 * Each state becomes one UI change: a loader, an error, a visibility mode, or filled-in fields.
 * Taps on the navigation bar and on the passport button are handed to the view model's goBack and
 * goToPassportDescription.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPassportDataBinding
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.PassportDataViewModel
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.SetupMode
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.SetupPassportData
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.ShowError
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.ShowLoader
import com.seldevex.dap.mobile.shared.domain.entity.PassportData

/**
 * Просмотр экрана паспортных данных
 *
 */
class PassportDataFragment : BaseMenuFragment<FragmentPassportDataBinding>() {

    /**
     * activityViewModels scopes the view model to the host activity. The same instance therefore
     * survives recreation of this fragment and is shared with other fragments of that activity.
     */
    private val viewModel: PassportDataViewModel by activityViewModels { viewModelFactory }

    companion object {
        fun newInstance(): Fragment = PassportDataFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentPassportDataBinding.inflate(inflater, container, false)
        setBinding(binding)

        // Subscribing with viewLifecycleOwner ties the observer to this view. It is removed when
        // the view is destroyed and registered again with the next view.
        observeState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up a status that changed while another screen, such as
        // the one opened by the passport button, was in front.
        viewModel.loadStatus()
    }

    private fun initView() = with(binding) {
        navbar.setupNavigationAction {
            viewModel.goBack()
        }
        buttonPassportData.setOnClickListener {
            viewModel.goToPassportDescription()
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Each state updates only its own part of the UI; any state not listed here just hides
            // the loader.
            when (it) {
                is ShowLoader -> showLoader()

                is ShowError -> showError(it.message)

                is SetupMode -> setupMode(it.mode)

                is SetupPassportData -> setupPassportData(it.passportData)

                else -> hideLoader()
            }
        }
    }

    private fun setupPassportData(passportData: PassportData) {
        binding.apply {
            // A null value is passed to setupText as an empty string.
            fieldSeriesAndNumber.setupText(passportData.serialNumber ?: "")
            fieldIssuedBy.setupText(passportData.issuedBy ?: "")
            // Both dates use the same pattern string from resources; a null date becomes an empty
            // string.
            fieldDateOfIssue.setupText(
                passportData.dateOfIssue?.format(
                    getString(R.string.passport_data_fragment_date_standard_format)
                ) ?: ""
            )
            fieldDivisionCode.setupText(passportData.divisionCode ?: "")
            fieldRegistrationAddress.setupText(passportData.addressRegistration ?: "")
            fieldRegistrationDate.setupText(
                passportData.dateRegistration?.format(
                    getString(R.string.passport_data_fragment_date_standard_format)
                ) ?: ""
            )
        }
    }

    private fun setupMode(mode: PassportViewMode) {
        binding.apply {
            when(mode) {
                PassportViewMode.ADD -> {
                    passportDataTop.isVisible = true
                    buttonPassportData.showTextRight(true)
                    buttonPassportData.isClickable = true
                    passportDataFields.isVisible = false
                }
                PassportViewMode.PENDING -> {
                    passportDataTop.isVisible = true
                    buttonPassportData.showTextRight(false)
                    buttonPassportData.showIcon(true)
                    // The click listener from initView stays attached, but with isClickable false
                    // the button cannot open the description screen in PENDING. ADD turns clicking
                    // back on.
                    buttonPassportData.isClickable = false
                    passportDataFields.isVisible = false
                }
                // SHOW changes only visibility, so the button settings left by an earlier mode
                // stay as they were.
                PassportViewMode.SHOW -> {
                    passportDataTop.isVisible = false
                    passportDataFields.isVisible = true
                }
            }
        }
    }
}
