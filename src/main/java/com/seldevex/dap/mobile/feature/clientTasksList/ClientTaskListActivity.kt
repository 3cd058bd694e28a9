/*
 * Hosts the client task list fragment. Callers build the launch intent with one of two `newIntent`
 * overloads, one carrying a full ProjectData and one a bare project id plus a deeplink flag.
 * `onCreate` inflates the layout and applies edge handling to the root view, and `setupFragment`
 * reads those extras back to pick a fragment factory. The extra key strings written in the
 * companion and read in `setupFragment` must stay identical.
 */
package com.seldevex.dap.mobile.feature.clientTasksList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.clientTasksList.ui.FragmentClientTasksList
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class ClientTaskListActivity : BaseActivity() {

  companion object {
    fun newIntent(
      context: Context,
      project: ProjectData,
      isCompleteMode: Boolean = false
    ): Intent {
      // Puts no "projectId" or "fromDeeplink" extra, so the project's own id decides the branch in
      // setupFragment.
      return Intent(context, ClientTaskListActivity::class.java).apply {
        putExtra("project", project)
        putExtra("isCompleted", isCompleteMode)
      }
    }

    /**
     * Puts no "project" extra, which steers setupFragment to the id-based fragment path.
     */
    fun newIntent(
      context: Context,
      projectId: Int,
      isCompleteMode: Boolean = false,
      fromDeeplink: Boolean = false
    ): Intent {
      return Intent(context, ClientTaskListActivity::class.java).apply {
        putExtra("projectId", projectId)
        putExtra("isCompleted", isCompleteMode)
        putExtra("fromDeeplink", fromDeeplink)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_client_tasks_list)

    val rootLayout = findViewById<View>(R.id.clientTaskListActivity)
    setupEdge(rootLayout)

    setupFragment()
  }

  private fun setupFragment() {
    val project = intent.getExtra<ProjectData>("project", ProjectData::class.java)
    val projectId = intent.getExtraInt("projectId")
    val isCompleted = intent.getExtraBoolean("isCompleted")
    val fromDeeplink = intent.getExtraBoolean("fromDeeplink")

    // Without a passed project the fragment loads it by id
    val fragment = if (project.id > 0) {
      // The branch is decided by the id inside the project extra, not by whether a projectId extra
      // exists. For example, a project with id 7 takes this path even if projectId 12 was also
      // set.
      FragmentClientTasksList.newInstance(projectData = project, isCompleteMode = isCompleted)
    } else {
      // Only this path forwards fromDeeplink; the project-based factory call above does not take
      // it.
      FragmentClientTasksList.newInstance(
        projectId = projectId,
        isCompleteMode = isCompleted,
        fromDeeplink = fromDeeplink
      )
    }

    // replace removes any fragment already in the container, such as one restored after
    // recreation, so one task list fragment is left. commit is asynchronous, so the fragment is
    // not attached when this method returns.
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.client_task_list_fragment_container, fragment)
      .commit()
  }
}
