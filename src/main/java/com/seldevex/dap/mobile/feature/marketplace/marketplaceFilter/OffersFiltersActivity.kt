/*
 * Opens the offers filter sheet and starts its navigation graph on the chosen screen.
 * IntentBuilder writes the step, the view type name and the origin flag into the intent. onCreate
 * reads these back, picks the graph's start destination from the step, and hands the view type and
 * flag to that screen as start arguments.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.FiltersStepType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import extras.IntentExtras
import navigation.Navigation

class OffersFiltersActivity : BaseSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_marketplace_filter)

        val step = IntentExtras.getSerializable(intent, "filtersStep", FiltersStepType::class.java)
        val filtersViewType: String = IntentExtras.getString(intent, "filtersViewType", "")
        // The name written by createIntent is turned back into the enum here, so the string must
        // match a FiltersViewType constant exactly.
        val viewType: FiltersViewType = FiltersViewType.valueOf(filtersViewType)

        val fromOffers = intent?.getBooleanExtra("fromOffers", false) ?: false

        val navController = Navigation.findNavController(this)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.navigation_filters_graph)

        // A missing step falls back to Filters, so the filter list is the default start screen and
        // Calendar opens straight on the calendar.
        val destinationId = when (step ?: FiltersStepType.Filters) {
            FiltersStepType.Filters -> R.id.offersFilters
            FiltersStepType.Calendar -> R.id.offersCalendarFragment
        }

        // The start destination is changed on the inflated graph before setGraph, which then
        // starts that destination with the bundle as its arguments.
        navGraph.setStartDestination(destinationId)
        val bundle = bundleOf(
            "filtersViewType" to viewType,
            "fromOffers" to fromOffers
        )
        navController.setGraph(navGraph, bundle)
    }

    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: BaseActivity, stepType: FiltersStepType, type: FiltersViewType, fromOffers: Boolean): Intent {
            return Intent(context, OffersFiltersActivity::class.java).apply {
                putExtra("filtersStep", stepType)
                // The enum is stored by name so onCreate can rebuild it with valueOf.
                putExtra("filtersViewType", type.name as String)
                putExtra("fromOffers", fromOffers)
            }
        }
    }

    companion object {
        const val INITIAL_STEP_INDEX = 0
    }
}
