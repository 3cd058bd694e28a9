/*
 * Hosts the vacancy-creation navigation graph, always started at the confirm fragment, and passes
 * everything it was launched with to that fragment. newIntent writes seven extras under string
 * keys. setupFragment, run from onCreate after the layout is set, reads them back under the same
 * keys and puts them in the bundle given as the graph's start arguments. Renaming a key therefore
 * means changing it in all three places. Back presses are passed to the final-confirm fragment
 * when it is on top of the nav host; otherwise the activity closes.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.view.CreateVacancyConfirmFinalFragment
import com.seldevex.dap.mobile.helpers.extensions.createVacancyNavController
import com.seldevex.dap.mobile.uikit.utils.getExtra as getParcelableExtraOrNew
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraDouble
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class CreateVacancyConfirmActivity : BaseActivity() {

    companion object {

        /**
         * Each key written here must match the key read in setupFragment. The requirements list is
         * copied into an ArrayList because putParcelableArrayListExtra only accepts an ArrayList.
         */
        fun newIntent(
            context: Context,
            createVacancyData: CreateVacancyData,
            requirements: List<RequirementData>,
            changeMode: Boolean,
            fromProjects: Boolean,
            compensation: Double,
            cancelCompensation: Int,
            projectData: ProjectData
        ) = Intent(context, CreateVacancyConfirmActivity::class.java).apply {
            putExtra("createVacancyData", createVacancyData)
            putParcelableArrayListExtra("requirements", ArrayList(requirements))
            putExtra("changeMode", changeMode)
            putExtra("fromProjects", fromProjects)
            // The compensation argument is stored as "executorCompensation" and cancelCompensation
            // as "executorCancelCompensation", not under their parameter names.
            putExtra("executorCompensation", compensation)
            putExtra("executorCancelCompensation", cancelCompensation)
            putExtra("project", projectData)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_vacancy)
        val rootView = findViewById<View>(R.id.createVacancyActivity)
        setupEdge(rootView, false)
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

    /**
     * Takes the last child fragment of the first NavHostFragment as the current destination. Only
     * CreateVacancyConfirmFinalFragment gets to handle back itself. Any other fragment finishes
     * the activity, and so does a null at any step (no nav host, or no children), through the run
     * branch.
     */
    override fun onHandleOnBackPressed() {
        supportFragmentManager.fragments
            .firstOrNull { it is NavHostFragment }
            ?.childFragmentManager
            ?.fragments
            ?.lastOrNull()
            ?.let {
                when (it) {
                    is CreateVacancyConfirmFinalFragment -> it.goBack()
                    else -> finish()
                }
            } ?: run {
            finish()
        }
    }

    private fun setupFragment() {
        val createVacancyData = intent.getParcelableExtraOrNew(
            "createVacancyData",
            CreateVacancyData::class.java
        )
        val requirements = intent.getExtraArray(
            "requirements",
            RequirementData::class.java
        )
        val changeMode = intent.getExtraBoolean("changeMode")
        val fromProjects = intent.getExtraBoolean("fromProjects")
        val compensation = intent.getExtraDouble("executorCompensation")
        val cancelCompensation =
            intent.getExtraInt("executorCancelCompensation")
        val project = intent.getParcelableExtraOrNew("project", ProjectData::class.java)

        // The graph is inflated by hand instead of taken from the layout, so that its start
        // destination can be replaced before the graph is set.
        val navController = createVacancyNavController()
        val graph = navController.navInflater
            .inflate(R.navigation.navigation_create_vacancy_graph)
            .also { it.setStartDestination(R.id.createVacancyConfirmFragment) }
        // This bundle becomes the start destination's arguments and reuses the intent's key names.
        // The confirm fragment must read these exact keys.
        navController.setGraph(
            graph,
            bundleOf(
                "createVacancyData" to createVacancyData,
                "project" to project,
                "requirements" to requirements,
                "changeMode" to changeMode,
                "fromProjects" to fromProjects,
                "executorCompensation" to compensation,
                "executorCancelCompensation" to cancelCompensation
            )
        )
    }

}
