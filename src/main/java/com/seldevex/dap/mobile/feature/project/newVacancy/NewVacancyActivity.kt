/*
 * Hosts NewVacancyFragment and is started through one of two newIntent factories, one built from a
 * ProjectData and the other from a vacancy id. onCreate sets the layout, and on first creation
 * only, setupFragment reads the Intent extras and chooses the fragment factory by whether a
 * vacancy id extra is present. The two factories write different sets of extras: only the
 * vacancy-id factory writes FROM_DEEPLINK, and only the project factory writes PROJECT, REQUEST,
 * FROM_AFTER_CREATE and FAST_REPEAT_MODE.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.NewVacancyFragment
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class NewVacancyActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_vacancy)
        setupEdge(findViewById(R.id.newVacancyActivity))
        if (savedInstanceState == null) setupFragment()
    }

    /**
     * Runs on first creation only and builds the fragment from the Intent extras; on recreation
     * the FragmentManager restores the existing fragment.
     */
    private fun setupFragment() {
        // Falls back to a default ProjectData when the extra is absent, as it is for the
        // vacancy-id intent, so a non-null project is always at hand.
        val projectData = intent.getNullableExtra(PROJECT, ProjectData::class.java) ?: ProjectData()
        val request = intent.getNullableExtra(REQUEST, VacancyRequestItem::class.java)

        val changeMode = intent.getExtraBoolean(CHANGE_MODE)
        val repeatMode = intent.getExtraBoolean(REPEAT_MODE)
        val fromProjects = intent.getExtraBoolean(FROM_PROJECTS)
        val fromDeeplink = intent.getExtraBoolean(FROM_DEEPLINK)
        val fromAfterCreateTask = intent.getExtraBoolean(FROM_AFTER_CREATE)
        val fastRepeatMode = intent.getExtraBoolean(FAST_REPEAT_MODE)

        // The branch checks only that the key exists, not its value. The id-based fragment
        // receives no project, no request and no fastRepeatMode. For example, newIntent(context,
        // 42) writes vacancyId, so it takes this first branch.
        val newVacancyFragment = if(intent.hasExtra(VACANCY_ID)) {
            val vacancyId = intent.getExtraInt(VACANCY_ID)
            NewVacancyFragment.newInstance(
                vacancyId,
                changeMode,
                repeatMode,
                fromProjects,
                fromDeeplink,
                fromAfterCreateTask,
            )
        } else {
            NewVacancyFragment.newInstance(
                projectData,
                request,
                changeMode,
                repeatMode,
                fromProjects,
                fromDeeplink,
                fromAfterCreateTask,
                fastRepeatMode
            )
        }

        // Using replace rather than add leaves one fragment in the container. commit schedules the
        // transaction rather than running it immediately.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.new_vacancy_fragment_container, newVacancyFragment)
            .commit()
    }

    /**
     * The keys are private, so the two newIntent factories are the only code shown that writes
     * extras under the names this activity reads.
     */
    companion object {
        private const val PROJECT = "project"
        private const val VACANCY_ID = "vacancyId"
        private const val REQUEST = "request"
        private const val CHANGE_MODE = "changeMode"
        private const val REPEAT_MODE = "repeat_mode"
        private const val FROM_PROJECTS = "fromProjects"
        private const val FROM_DEEPLINK = "fromDeeplink"
        private const val FROM_AFTER_CREATE = "fromTaskTaken"
        private const val FAST_REPEAT_MODE = "FAST_REPEAT_MODE"

        fun newIntent(
            context: Context,
            project: ProjectData,
            request: VacancyRequestItem? = null,
            changeMode: Boolean = false,
            repeatMode: Boolean = false,
            fromProjects: Boolean = false,
            fromAfterCreate: Boolean = false,
            fastRepeatMode: Boolean = false
        ): Intent {
            return Intent(context, NewVacancyActivity::class.java).apply {
                putExtra(PROJECT, project)
                putExtra(CHANGE_MODE, changeMode)
                putExtra(REPEAT_MODE, repeatMode)
                putExtra(FROM_PROJECTS, fromProjects)
                putExtra(FROM_AFTER_CREATE, fromAfterCreate)
                putExtra(FAST_REPEAT_MODE, fastRepeatMode)
                // The request extra is written only when it is non-null, so a null request leaves
                // the key absent.
                request?.let { putExtra(REQUEST, it) }
            }
        }

        fun newIntent(
            context: Context,
            vacancyId: Int,
            changeMode: Boolean = false,
            repeatMode: Boolean = false,
            fromProjects: Boolean = false,
            fromDeeplink: Boolean = false
        ): Intent {
            return Intent(context, NewVacancyActivity::class.java).apply {
                // Writing this key is what sends setupFragment into its vacancy-id branch.
                putExtra(VACANCY_ID, vacancyId)
                putExtra(CHANGE_MODE, changeMode)
                putExtra(REPEAT_MODE, repeatMode)
                putExtra(FROM_PROJECTS, fromProjects)
                putExtra(FROM_DEEPLINK, fromDeeplink)
            }
        }
    }
}
