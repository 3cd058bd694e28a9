/*
 * Hosts the rating flow by setting the layout and edge handling, then handing launch extras to the
 * rate navigation graph. The work item, client company and project brand are read from the intent
 * and passed as arguments to the graph, whose start destination is the rate fragment. newIntent
 * writes the same three keys, so the string keys here and there must stay identical.
 */
package com.seldevex.dap.mobile.feature.work.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.rateNavController
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class RateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate)
        val rateActivity = findViewById<View>(R.id.rateActivity)
        setupEdge(rateActivity)
        setupFragment()
    }

    private fun setupFragment() {
        // Each extra is read as nullable, so a missing key yields null rather than stopping setup.
        val workItem = intent.getNullableExtra("workItem", WorkItem::class.java)
        val clientCompany = intent.getNullableExtra("clientCompany", ClientCompany::class.java)
        val brand = intent.getNullableExtra("projectBrand", ProjectBrand::class.java)
        val navController = rateNavController()
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_rate_graph)
            navGraph.setStartDestination(R.id.rateFragment)
        // When a company is present, all three values are passed and brand may still be null.
        // Without a company, only workItem is passed, so the fragment gets no company or brand
        // keys at all.
        val bundle = if(clientCompany != null) {
            bundleOf("clientCompany" to clientCompany,
                "projectBrand" to brand,
                "workItem" to workItem)
        } else bundleOf("workItem" to workItem)
        // Setting the graph with this bundle delivers it as the start destination's arguments.
        navController.setGraph(navGraph, bundle)
    }

    companion object {
        /**
         * Always sets all three extras, so the company-less branch in setupFragment applies only
         * to intents that lack clientCompany.
         */
        fun newIntent(context: Context, item: WorkItem, company: ClientCompany,
                      brand: ProjectBrand): Intent {
            val intent = Intent(context, RateActivity::class.java)
            intent.putExtra("workItem", item)
            intent.putExtra("clientCompany", company)
            intent.putExtra("projectBrand", brand)
            return intent
        }
    }
}
