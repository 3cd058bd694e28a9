/*
 * Hosts the project requirements screen. newIntent packs a project item and director data into the
 * launch intent under the keys "project" and "projectDirector". onCreate inflates the layout,
 * applies edge handling to the root view and puts a requirements fragment built from those two
 * extras into the container. The fragment does the screen's work, while the activity only passes
 * data along and sets keyboard behaviour.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateProjectItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.projectRequirements.ui.FragmentProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ActivityProjectRequirements : BaseActivity() {
    companion object {
        /**
         * Build the launch intent here so that the extra keys match the ones setupFragment reads
         * back.
         */
        fun newIntent(
            context: Context,
            projectItem: CreateProjectItem,
            directorData: DirectorData
        ) : Intent {
            val intent = Intent(context, ActivityProjectRequirements::class.java)
            intent.putExtra(
                "project",
                projectItem
            )
            intent.putExtra(
                "projectDirector",
                directorData
            )

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_requirements)
        setupEdge(findViewById(R.id.projectRequirementsActivity))
        setupFragment()
    }

    override fun onResume() {
        super.onResume()
        // Pans the window instead of resizing it when the keyboard opens, and this is set again on
        // every resume.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun setupFragment() {
        // The keys and classes must match those written in newIntent.
        val project = intent.getExtra<CreateProjectItem>("project", CreateProjectItem::class.java)
        val projectDirector = intent.getExtra<DirectorData>("projectDirector", DirectorData::class.java)
        val fragment = FragmentProjectRequirements.newInstance(
            project,
            projectDirector
        )
        // This runs on every onCreate, including after recreation, and replace swaps out any
        // fragment already in the container instead of stacking a second one.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.project_requirements_fragment_container,
                fragment
            )
            .commit()
    }
}
