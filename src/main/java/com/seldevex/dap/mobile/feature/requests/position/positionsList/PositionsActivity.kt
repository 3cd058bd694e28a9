/*
 * Hosts the positions list screen. It receives an address through its launch intent, inflates the
 * positions navigation graph with the position fragment as start, and hands the address to that
 * start destination as an argument.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.positionsNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class PositionsActivity : BaseActivity() {

    companion object {
        /**
         * The "address" extra key must match the one read in setupFragment, or the start
         * destination gets no address.
         */
        fun newIntent(context: Context, address: String): Intent {
            val intent = Intent(context, PositionsActivity::class.java)
            intent.putExtra("address", address)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_positions)

        setupEdge(findViewById(R.id.positionsActivity), false)
        setupFragment()
    }

    override fun onResume() {
        super.onResume()
        // Pans the window instead of resizing it when the keyboard opens, and reapplies this on
        // every resume.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun setupFragment() {
        val address = intent.getExtraString("address")
        positionsNavController().also { navController ->
            val graph =
                navController.navInflater.inflate(R.navigation.navigation_positions_graph)
            graph.setStartDestination(R.id.positionFragment)

            navController.setGraph(graph, bundleOf("address" to address))
        }
    }
}
