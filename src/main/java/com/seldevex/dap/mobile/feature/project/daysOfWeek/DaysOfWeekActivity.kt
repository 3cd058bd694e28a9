/*
 * Opens the days-of-week screen and hands it the list it needs. newIntent stores the items and the
 * project name as extras. onCreate sets up the layout and edges, then setupFragment reads those
 * extras back and passes them as start arguments to the navigation graph. The keys "daysOfWeek"
 * and "projectName" must match in both places.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.extensions.daysOfWeekNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class DaysOfWeekActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, projectName: String, list: List<DayOfWeekItem>): Intent {
            val intent = Intent(context, DaysOfWeekActivity::class.java)
            // The list is copied into an ArrayList because this extra only takes an ArrayList of
            // parcelables.
            intent.putParcelableArrayListExtra("daysOfWeek", ArrayList(list))
            intent.putExtra("projectName", projectName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_days_of_week)

        val rootView = findViewById<View>(R.id.daysOfWeekActivity)
        setupEdge(rootView)
        setupFragment()
    }

    private fun setupFragment() {
        val daysOfWeek = intent.getExtraArray("daysOfWeek", DayOfWeekItem::class.java)
        val projectName = intent.getExtraString("projectName")
        val daysOfWeekNavController = this.daysOfWeekNavController()
        val daysOfWeekNavGraph = daysOfWeekNavController.navInflater.inflate(R.navigation.navigation_days_of_week_graph)
        // Sets the start destination in code, so the graph always opens on daysOfWeekFragment
        // whatever its XML declares.
        daysOfWeekNavGraph.setStartDestination(R.id.daysOfWeekFragment)
        // The items are passed as an array so they fit in a Bundle argument under the same key.
        daysOfWeekNavController.setGraph(daysOfWeekNavGraph, bundleOf("daysOfWeek" to daysOfWeek.toTypedArray(), "projectName" to projectName))
    }
}
