/*
 * Hosts the description wizard inside a navigation graph. newIntent stores the description under
 * "projectDescription", and onCreate reads it back under the same key. onCreate then passes it as
 * the arguments of the step fragment, which the graph opens first. The layout must be set before
 * the root view is looked up and before the graph is built.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.projectWizardNavController
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

/**
 * Host of the description wizard: the step screen first, then the preview, which finishes this
 * activity with the edited description under "projectDescription".
 */
class ProjectDescriptionWizardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_description_wizard)
        // The root view exists only after setContentView, so this lookup must follow it.
        setupEdge(findViewById<View>(R.id.projectDescriptionWizardRoot))
        setupFragment()
    }

    private fun setupFragment() {
        val projectDescription =
            intent.getNullableExtra("projectDescription", DescriptionWizard::class.java)
                ?: DescriptionWizard()
        val navController = projectWizardNavController()
        val graph = navController.navInflater.inflate(R.navigation.navigation_project_description_wizard_graph)
        // The start destination is fixed in code before setGraph, so the step fragment opens first
        // and receives the bundle below as its arguments.
        graph.setStartDestination(R.id.projectDescriptionWizardFragment)
        navController.setGraph(graph, bundleOf("projectDescription" to projectDescription))
    }

    companion object {
        /**
         * The extra key must match the one setupFragment reads. DescriptionWizard has to be a type
         * that putExtra accepts.
         */
        fun newIntent(activity: Context, projectDescription: DescriptionWizard): Intent {
            return Intent(activity, ProjectDescriptionWizardActivity::class.java).apply {
                putExtra("projectDescription", projectDescription)
            }
        }
    }
}
