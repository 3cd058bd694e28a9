/*
 * Hosts the completed-work flow. When created, it loads its layout, applies edge handling to the
 * root view, and starts the navigation graph with arguments taken from the launching intent.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.workNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class CompletedWorkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_completed_work)
        setupEdge(findViewById(R.id.completedWorkActivity))
        setupFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models when the activity is destroyed for good; a configuration change
        // keeps them for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    companion object {
        /**
         * Builds a launch intent that holds only the work item id, so the workItem extra is not
         * set.
         */
        fun newIntent(context: Context, workItemId: Int): Intent =
            Intent(context, CompletedWorkActivity::class.java).apply {
                putExtra("workItemId", workItemId)
            }
    }

    private fun setupFragment() {
        // workItem is read as nullable because intents built by newIntent do not include it.
        val workItem = intent.getNullableExtra("workItem", WorkItem::class.java)
        val workItemId = intent.getExtraInt("workItemId")
        // Both extras go to the graph under the same keys, so its destinations read workItem and
        // workItemId from their arguments.
        workNavController().setGraph(
            R.navigation.navigation_completed_work_graph,
            bundleOf("workItem" to workItem, "workItemId" to workItemId)
        )
    }
}
