/*
 * Shows the final confirmation screen and sends the user onward. Both the OK button and goBack
 * pass the vacancy id and project from the navigation arguments to the view model's goToMain. The
 * view model is scoped to the activity through activityViewModels and created by viewModelFactory,
 * so fragments of the same activity share one instance.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCreateVacancyConfirmFinalBinding
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.viewModel.CreateVacancyConfirmFinalViewModel

class CreateVacancyConfirmFinalFragment : BaseMenuFragment<FragmentCreateVacancyConfirmFinalBinding>() {


    private val viewModel by activityViewModels<CreateVacancyConfirmFinalViewModel> { viewModelFactory }

    /**
     * Parsed lazily from the fragment arguments on first access, which happens in goBack or the
     * click listener.
     */
    private val args: CreateVacancyConfirmFinalFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding has to be set here, because setupEdge and the return value both read it.
        this.setBinding(FragmentCreateVacancyConfirmFinalBinding.inflate(inflater, container, false))
        setupEdge(binding.view, top = false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Public, so code outside the fragment can trigger the same exit as the OK button.
     */
    fun goBack() {
        viewModel.goToMain(args.vacancyId, args.project)
    }

    private fun initView() {
        binding.buttonOk.setOnClickListener {
            viewModel.goToMain(args.vacancyId, args.project)
        }
    }

}
