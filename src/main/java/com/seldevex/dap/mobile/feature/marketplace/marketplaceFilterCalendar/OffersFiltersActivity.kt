/*
 * Bottom-sheet host activity that opens the filters navigation graph on the calendar screen.
 * newIntent stores the filter type by its enum name, together with the fromOffers flag, as extras.
 * onCreate inflates the layout, applies edge handling to the root view, and then calls
 * setupFragment. setupFragment reads those extras back and passes them to the graph as its start
 * arguments.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.extensions.filtersNavController
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class OffersFiltersActivity : BaseSheetActivity() {

    companion object {
        fun newIntent(context: Context, type: FiltersViewType, fromOffers: Boolean): Intent {
            val intent = Intent(context, OffersFiltersActivity::class.java)

            // Stored as the enum name so that valueOf in setupFragment can rebuild the value; both
            // places must use exactly the same keys.
            intent.putExtra("filtersViewType", type.name)
            intent.putExtra("fromOffers", fromOffers)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marketplace_filter)
        val root: View = findViewById(R.id.marketplaceFilterActivity)
        setupEdge(root)
        setupFragment()
    }

    private fun setupFragment() {
        // valueOf throws IllegalArgumentException if the stored name matches no FiltersViewType
        // constant.
        val type = FiltersViewType.valueOf(intent.getExtraString("filtersViewType"))
        val fromOffers = intent.getExtraBoolean("fromOffers")

        val controller: NavController = filtersNavController()
        val graph: NavGraph = controller.navInflater.inflate(R.navigation.navigation_filters_graph)
        // Replaces the start destination declared in the graph, so this activity opens on the
        // calendar screen.
        graph.setStartDestination(R.id.offersCalendarFragment)
        controller.setGraph(graph, bundleOf("filtersViewType" to type, "fromOffers" to fromOffers))
    }
}
