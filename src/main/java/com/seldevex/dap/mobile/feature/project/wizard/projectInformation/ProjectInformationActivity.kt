/*
 * Hosts the project information screen. It reads either a project or a projectId with a
 * fromDeeplink flag from its launch intent. It passes them as start arguments to the navigation
 * graph, whose start destination is the project information fragment. Each newIntent builder sets
 * only one of these inputs, so the keys it leaves out fall back to defaults.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ProjectInformationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_information)

        setupEdge(findViewById(R.id.projectInformationRoot))

        setupFragment()
    }

    private fun setupFragment() {
        // The id-based newIntent sets no project extra, so this has nothing to read in that case.
        val project = intent.getExtra<ProjectData>("project", ProjectData::class.java)
        // This is 0 when the key is missing, as with the project-based newIntent; the elvis
        // operator also covers a null intent.
        val projectId = intent?.getIntExtra("projectId", 0) ?: 0
        val fromDeeplink = intent?.getBooleanExtra("fromDeeplink", false) ?: false

        val navController =
            findNavController(R.id.project_information_nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_project_information_graph)
        // Setting this before setGraph overrides whatever start destination the graph file
        // declares.
        navGraph.setStartDestination(R.id.projectInformationFragment)
        // The bundle becomes the start fragment's arguments. All three keys are always present,
        // with defaults of 0 and false for the id and flag when the intent lacked them.
        navController.setGraph(
            navGraph,
            bundleOf(
                "project" to project,
                "projectId" to projectId,
                "fromDeeplink" to fromDeeplink,
            ),
        )
    }

    companion object {
        /**
         * Without projectId or fromDeeplink, setupFragment passes 0 and false for them.
         */
        fun newIntent(context: Context, project: ProjectData): Intent {
            return Intent(context, ProjectInformationActivity::class.java).apply {
                putExtra("project", project)
            }
        }

        fun newIntent(context: Context, projectId: Int, fromDeeplink: Boolean): Intent {
            return Intent(context, ProjectInformationActivity::class.java).apply {
                putExtra("projectId", projectId)
                putExtra("fromDeeplink", fromDeeplink)
            }
        }
    }
}
