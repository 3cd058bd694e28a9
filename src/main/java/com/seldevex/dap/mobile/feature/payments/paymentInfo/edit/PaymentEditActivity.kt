/*
 * Hosts the payment-edit flow. It inflates its layout, applies edge handling and then starts the
 * navigation graph with the card number taken from its launch intent. Callers build that intent
 * with newIntent, which stores the number under the same key the graph arguments use.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.databinding.ActivityPaymentEditInfoBinding
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class PaymentEditActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentEditInfoBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentEditInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdge(binding.paymentEditInfoActivity)
        setUpNavigation()
    }

    private fun setUpNavigation() {
        // The graph start arguments pass this value on unchanged, whatever the caller put in the
        // extra.
        val cardNumber = intent.getExtraString(CARD_NUMBER_EXTRA)
        // The lookup needs the inflated layout, so this must run after setContentView.
        navController = findNavController(R.id.payment_edit_info_nav_host_fragment)
        navController.setGraph(
            R.navigation.navigation_payment_edit_info_graph,
            bundleOf(CARD_NUMBER_EXTRA to cardNumber),
        )
    }

    companion object {
        /**
         * Serves as both the intent extra key and the graph argument name, so the start
         * destination reads the number under this key.
         */
        private const val CARD_NUMBER_EXTRA: String = "cardNumber"

        fun newIntent(context: Context, cardNumber: String): Intent =
            Intent(context, PaymentEditActivity::class.java).apply {
                putExtra(CARD_NUMBER_EXTRA, cardNumber)
            }
    }
}
