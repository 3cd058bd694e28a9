/*
 * Hosts the project wizard's navigation graph. The two newIntent factories write extras; in
 * onCreate, setupFragment reads them and builds the arguments for the graph's start destination. A
 * nonzero projectId sends the id, changeMode and fromDeeplink. Otherwise a parcelable project and
 * changeMode are sent. The extra keys double as argument keys, so the start fragment reads the
 * same strings.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.findNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.uikit.utils.getExtra as getParcelableExtraOrNew
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class ProjectActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project)
        setupEdge(findViewById<View>(R.id.projectActivity))
        // Must follow setContentView, because findNavController looks up the nav host fragment in
        // the inflated layout.
        setupFragment()
    }

    private fun setupFragment() {
        val changeMode = intent.getExtraBoolean(changeModeKey)
        // The first newIntent never writes this key, so its intents take the projectId == 0 branch
        // only if getExtraInt gives 0 for a missing extra. A projectId of 0 passed to the second
        // newIntent also lands there, and its fromDeeplink is dropped.
        val projectId = intent.getExtraInt(projectIdKey)
        val fromDeeplink = intent.getExtraBoolean(fromDeeplinkKey)
        val navController = findNavController(R.id.project_nav_host_fragment)

        val inflater = navController.navInflater
        val graph: NavGraph = inflater.inflate(R.navigation.navigation_project_graph)
        // Set before setGraph so the arguments below reach projectFragment rather than the graph's
        // declared start.
        graph.setStartDestination(R.id.projectFragment)

        val args = if(projectId == 0) {
            // Named apart from the framework's own Intent.getExtra(String, Object), which would
            // hand back the class itself when the extra is missing.
            val project = intent.getParcelableExtraOrNew(
                projectKey,
                ProjectData::class.java
            )
            // project is empty when newIntent was called with its default. fromDeeplink is not
            // forwarded on this path.
            bundleOf(projectKey to project, changeModeKey to changeMode)
        } else {
            bundleOf(projectIdKey to projectId, changeModeKey to changeMode, fromDeeplinkKey to fromDeeplink)
        }
        // Passing args here hands them to the start destination as its arguments.
        navController.setGraph(graph, args)
    }

    companion object {
        /**
         * Shared by the intent extras and the fragment argument bundles.
         */
        private const val projectKey = "project"
        private const val projectIdKey = "projectId"
        private const val changeModeKey = "changeMode"
        private const val fromDeeplinkKey = "fromDeeplink"

        /**
         * Used for a new project (project left null) or an existing one passed as a whole object.
         */
        fun newIntent(context: Context, project: ProjectData? = null, changeMode: Boolean = false): Intent {
            val intent = Intent(context, ProjectActivity::class.java)
            intent.putExtra(projectKey, project)
            intent.putExtra(changeModeKey, changeMode)
            return intent
        }

        /**
         * Used when only the id is known, such as from a deeplink; the screen receives the id
         * rather than the project.
         */
        fun newIntent(context: Context, projectId: Int, changeMode: Boolean, fromDeeplink: Boolean): Intent {
            val intent = Intent(context, ProjectActivity::class.java)
            intent.putExtra(projectIdKey, projectId)
            intent.putExtra(changeModeKey, changeMode)
            intent.putExtra(fromDeeplinkKey, fromDeeplink)
            return intent
        }
    }
}
