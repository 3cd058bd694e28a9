/*
 * Hosts the work-details navigation graph. newIntent packs a work item and a task-card source into
 * the launching intent, and onCreate reads them back and gives them to the graph as start
 * arguments. The same two string keys name both the intent extras and the navigation arguments, so
 * the start fragment receives the values under the same names that were used to launch the
 * activity.
 */
package com.seldevex.dap.mobile.feature.work.workDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.workDetailsNavController
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2

class WorkDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_details)

        val view = findViewById<View>(R.id.workDetailsActivity)

        setupEdge(view)
        setupFragment()
    }

    private fun setupFragment() {
        val workItem = intent.getExtra<WorkItem>(WORK_ITEM_ID, WorkItem::class.java)

        // An absent source falls back to Other, the same default newIntent uses.
        val taskCardSource = getNullableExtra_2(intent, TASK_CARD_SOURCE, TaskStatusType::class.java)
            ?: TaskStatusType.Other

        workDetailsNavController().apply {
            val inflater = navInflater
            val graph = inflater.inflate(R.navigation.navigation_work_details_graph).apply {
                // Forces the details fragment as the start, whatever the graph resource declares.
                setStartDestination(R.id.workDetailsFragment)
            }
            val args = bundleOf(
                WORK_ITEM_ID to workItem,
                TASK_CARD_SOURCE to taskCardSource
            )
            // Passing args with the graph delivers them to the start destination as its arguments.
            setGraph(graph, args)
        }
    }

    companion object {

        /**
         * Used as both extra key and argument name, so renaming changes both sides at once.
         */
        private const val WORK_ITEM_ID = "workItem"
        private const val TASK_CARD_SOURCE = "taskCardSource"

        fun newIntent(
            context: Context,
            workItem: WorkItem,
            source: TaskStatusType = TaskStatusType.Other
        ): Intent {
            return Intent(context, WorkDetailsActivity::class.java).apply {
                putExtra(WORK_ITEM_ID, workItem)
                putExtra(TASK_CARD_SOURCE, source)
            }

        }
    }
}
