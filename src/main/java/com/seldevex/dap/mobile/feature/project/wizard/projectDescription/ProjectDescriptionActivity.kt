/*
 * Hosts the project description flow in a navigation graph. It reads the project description, an
 * optional category description and the fromInformation flag from the launch intent. It starts the
 * graph at projectDescriptionFragment and passes those values to it as arguments. The two
 * newIntent builders write these extras, so the string keys must match in both places.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class ProjectDescriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_description)
        val rootView = findViewById<View>(R.id.projectDescriptionRoot)
        setupEdge(rootView)
        setupFragment()
    }

    private fun setupFragment() {
        val projectDescription =
            intent.getNullableExtra("projectDescription", DescriptionWizard::class.java)
        val categoryDescription =
            intent.getNullableExtra("categoryDescription", DescriptionWizard::class.java)
        // The flag is set only by the single-description newIntent. The other builder leaves it
        // unset.
        val goToInfoScreen = intent.getExtraBoolean("fromInformation")

        val navHostFragment =
            findNavController(R.id.project_description_nav_host_fragment)
        val inflater = navHostFragment.navInflater
        val graph =
            inflater.inflate(R.navigation.navigation_project_description_graph)
        // Fixing the start destination before setGraph ensures the argument bundle goes to
        // projectDescriptionFragment.
        graph.setStartDestination(R.id.projectDescriptionFragment)
        navHostFragment.setGraph(
            graph,
            bundleOf(
                "projectDescription" to projectDescription,
                "categoryDescription" to categoryDescription,
                "fromInformation" to goToInfoScreen
            )
        )
    }

    companion object {
        /**
         * Opens the flow with no category description and marks it as coming from the information
         * screen.
         */
        fun newIntent(context: Context, description: DescriptionWizard): Intent {
            return Intent(context, ProjectDescriptionActivity::class.java).apply {
                putExtra("projectDescription", description)
                putExtra("fromInformation", true)
            }
        }

        /**
         * The category description may be null, and no fromInformation flag is written.
         */
        fun newIntent(
            context: Context,
            description: DescriptionWizard,
            categoryDescription: DescriptionWizard?
        ): Intent {
            return Intent(context, ProjectDescriptionActivity::class.java).apply {
                putExtra("projectDescription", description)
                putExtra("categoryDescription", categoryDescription)
            }
        }
    }

}
