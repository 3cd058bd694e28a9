/*
 * Hosts the payment info flow. It inflates its view binding, applies edge handling to the root
 * layout, then attaches the payment info navigation graph to the nav host, whose fragments supply
 * the screens.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.databinding.ActivityPaymentInfoBinding

class PaymentInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentInfoBinding
    private lateinit var navController: NavController

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, PaymentInfoActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdge(binding.paymentInfoActivity)
        setUpNavigation()
    }

    /**
     * findNavController needs the content view to be set already, so this must run after
     * setContentView in onCreate. setGraph then shows the graph's start destination.
     */
    private fun setUpNavigation() {
        navController = findNavController(R.id.payment_info_nav_host_fragment)
        navController.setGraph(R.navigation.navigation_payment_info_graph)
    }

}
