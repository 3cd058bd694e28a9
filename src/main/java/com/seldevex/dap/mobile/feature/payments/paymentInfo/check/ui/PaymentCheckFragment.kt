/*
 * Shows a payment check image. The fragment uses the activity-scoped PaymentCheckViewModel and
 * passes it the checkUrl argument. It renders a SetupCheck state by loading that URL into an image
 * view. Observation starts in onCreateView once the binding exists, and the URL is sent in
 * onViewCreated, so the observer is in place before the state is produced.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.check.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCheckBinding
import com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel.PaymentCheckViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel.SetupCheck
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class PaymentCheckFragment : BaseMenuFragment<FragmentCheckBinding>() {

    /**
     * Activity-scoped, so the same instance outlives this fragment, and its last state is
     * redelivered when observation starts again.
     */
    private val viewModel: PaymentCheckViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before observeState and the return, since both read binding.
        setBinding(FragmentCheckBinding.inflate(inflater, container, false))
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        with(binding.navbar) {
            setupNavigationAction {
                onBackClicked()
            }
            setupTitle(getString(R.string.fragment_payment_check_info_title))
            setupSubtitle(getString(R.string.fragment_payment_check_info_subtitle))
        }
        // The argument key must match the one the caller put in the fragment arguments.
        viewModel.setupCheckUrl(arguments.getExtraString("checkUrl"))
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and never
        // touch a stale binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupCheck -> loadCheck(state.url)
            }
        }
    }

    /**
     * Loads the result of imageUrl() applied to the given URL, not the raw string.
     */
    private fun loadCheck(url: String) = ImageViewLoader.loadImage(binding.imageCheck, url.imageUrl())


}
