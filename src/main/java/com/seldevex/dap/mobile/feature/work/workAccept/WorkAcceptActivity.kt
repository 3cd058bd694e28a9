/*
 * Hosts the work-accept flow. It sets its layout, inflates the work-accept navigation graph and
 * starts it at the work-accept fragment. That fragment gets either a full vacancy or just a
 * vacancy id, read from the launching intent.
 */
package com.seldevex.dap.mobile.feature.work.workAccept

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.workAcceptNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class WorkAcceptActivity : BaseActivity() {

    companion object {
        // The same names as WorkAcceptFragmentArgs reads, so the bundle passes straight on.
        private const val VACANCY_KEY = "vacancy"
        private const val VACANCY_ID_KEY = "vacancyId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the root view and the navigation controller are looked up
        // below.
        setContentView(R.layout.activity_work_accept)
        val view = findViewById<View>(R.id.workAcceptActivity)
        setupEdge(view)

        setupFragment()
    }

    private fun setupFragment() {
        val vacancyId = intent.getExtraInt(VACANCY_ID_KEY)
        val extraVacancy = intent.getNullableExtra(VACANCY_KEY, DetailedVacancyItem::class.java)
        val navController = workAcceptNavController()
        val graph = navController.navInflater.inflate(R.navigation.navigation_work_accept_graph)
        graph.setStartDestination(R.id.workAcceptFragment)
        // A passed vacancy wins: if one is present, only it goes into the bundle and the id is
        // dropped; otherwise only the id is sent. So the fragment receives exactly one of the two.
        val bundle = extraVacancy?.let { bundleOf(VACANCY_KEY to extraVacancy) } ?: bundleOf(VACANCY_ID_KEY to vacancyId)
        navController.setGraph(graph, bundle)
    }
}
