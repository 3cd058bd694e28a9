/*
 * Shows the director-selection screen by placing one of two fragments when the activity is first
 * created. Callers launch it through a newIntent overload, which stores one director under
 * "projectDirector" or a list under "projectDirectors". onCreate asks the view model whether
 * several directors are enabled and passes the matching extra to SelectDirectorsFragment or
 * FragmentProjectSelectDirector. The caller must pick the overload that matches that setting, or
 * the chosen fragment's key holds no extra.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ProjectSelectDirectorViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArray

class ProjectSelectDirectorActivity : BaseActivity() {

    val viewModel: ProjectSelectDirectorViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_select_director)
        val projectSelectDirectorActivity: View = findViewById(R.id.projectSelectDirectorActivity)
        setupEdge(projectSelectDirectorActivity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would place a second copy.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        val directorData = intent.getExtra<DirectorData>("projectDirector", DirectorData::class.java)
        val directorsData = intent.getExtraArray("projectDirectors", DirectorData::class.java)

        // Both extras are read above, but only the one matching the view model's flag reaches a
        // fragment.
        val fragment: Fragment = if (viewModel.isSeveralDirectorsEnabled()) {
            SelectDirectorsFragment.newInstance(directorsData)
        } else {
            FragmentProjectSelectDirector.newInstance(directorData)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.project_select_director_fragment_container, fragment)
            .commit()
    }

    companion object {
        fun newIntent(context: Context, director: DirectorData): Intent =
            Intent(context, ProjectSelectDirectorActivity::class.java).apply {
                putExtra("projectDirector", director)
            }

        fun newIntent(context: Context, directors: List<DirectorData>): Intent =
            Intent(context, ProjectSelectDirectorActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type, which also requires DirectorData to be Parcelable.
                putParcelableArrayListExtra("projectDirectors", ArrayList(directors))
            }
    }
}
