/*
 * Hosts the task-hours acceptance flow. The companion factories build the launching Intent with
 * either a WorkItem or a vacancy id. onCreate lays out the screen, applies edge insets with IME
 * padding, and installs a navigation graph that starts at taskHoursAcceptFragment. setupFragment
 * turns whichever extra is present into that fragment's start arguments.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class TaskHoursAcceptActivity : BaseActivity() {

    companion object {
        /**
         * Puts the whole WorkItem in the Intent. setupFragment forwards only its id.
         */
        fun newIntent(context: Context, item: WorkItem): Intent =
            Intent(context, TaskHoursAcceptActivity::class.java).apply {
                putExtra("workItem", item)
            }

        /**
         * A non-zero vacancyId takes priority over every other extra in setupFragment.
         */
        fun newIntentWithVacancyId(context: Context, vacancyId: Int): Intent =
            Intent(context, TaskHoursAcceptActivity::class.java).apply {
                putExtra("vacancyId", vacancyId)
            }
    }

    // override on create method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_hours_accept)
        val view: View = findViewById(R.id.taskHoursAcceptActivity)
        // Only the last edge option is set explicitly, the others keep their defaults
        setupEdge(view, withImePadding = true)
        setupFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this activity's view models on destroy, except across configuration changes.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    private fun setupFragment() {
        // The when below treats zero as meaning the extra is absent.
        val vacancyId = intent.getExtraInt("vacancyId")
        val workItemId = intent.getExtraInt("workItemId")
        val activity = intent.getExtra<WorkItem>("workItem", WorkItem::class.java)

        val navController = findNavController(R.id.task_hours_accept_nav_host_fragment)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.navigation_task_hours_accept_graph)
        // The start destination must be set before setGraph so that the arguments go to this
        // fragment.
        graph.setStartDestination(R.id.taskHoursAcceptFragment)
        // Priority is vacancyId, then workItemId, then the WorkItem's id. For example, an Intent
        // from newIntent carries neither id extra, so the fragment receives workItemId equal to
        // item.id.
        navController.setGraph(graph,
            when {
                vacancyId != 0 -> bundleOf("vacancyId" to vacancyId)
                workItemId != 0 -> bundleOf("workItemId" to workItemId)
                else -> bundleOf("workItemId" to activity.id)
            }
        )
    }
}
