/*
 * Hosts the task-completion flow in a navigation graph and hands the activity workflow id from the
 * launching intent to the graph's start destination. Callers build the intent with newIntent.
 * onCreate sets the layout and edge handling, then setupFragment inflates the graph, fixes its
 * start destination and passes the id as start arguments.
 */
package com.seldevex.dap.mobile.feature.work.workDone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.workDoneNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class WorkDoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_done)
        val parentView = findViewById<View>(R.id.workDoneActivity)
        setupEdge(parentView)
        setupFragment()
    }

    private fun setupFragment() {
        val activityId = intent.getExtraInt(ACTIVITY_WORKFLOW_ID_KEY)

        val navController = workDoneNavController()
        val graphInflater = navController.navInflater
        val navGraph = graphInflater.inflate(R.navigation.navigation_work_done_graph)
        // The start destination is set in code, so the work-done fragment opens first whatever
        // start the graph resource declares.
        navGraph.setStartDestination(R.id.workDoneFragment)
        // The start arguments reuse the intent extra's key, so the start fragment finds the id
        // under the same name.
        navController.setGraph(
            navGraph, bundleOf(
                ACTIVITY_WORKFLOW_ID_KEY to activityId
            )
        )
    }

    companion object {
        /**
         * newIntent writes under this key and setupFragment reads from it, so both sides must use
         * this one constant.
         */
        private const val ACTIVITY_WORKFLOW_ID_KEY = "activityWorkflowId"

        fun newIntent(context: Context, activityWorkflowId: Int): Intent {
            return Intent(context, WorkDoneActivity::class.java).apply {
                putExtra(ACTIVITY_WORKFLOW_ID_KEY, activityWorkflowId)
            }
        }
    }
}
