/*
 * Hosts RequestWorkerFragment and chooses how to build it from the launching Intent's extras. The
 * two newIntent helpers set either a WorkItem under "workItem" or an id under "workItemId".
 * setupFragment reads those keys back, plus a "vacancyId" key that neither helper sets, so the
 * string keys must match on both sides.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.requests.workActivity.ui.RequestWorkerFragment
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class RequestWorkerActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, item: WorkItem): Intent {
            return Intent(context, RequestWorkerActivity::class.java).apply {
                putExtra("workItem", item)
            }
        }

        fun newIntent(context: Context, itemId: Int): Intent {
            return Intent(context, RequestWorkerActivity::class.java).apply {
                putExtra("workItemId", itemId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_worker)

        val view = findViewById<View>(R.id.requestWorkerActivity)

        setupEdge(view, false)

        // A non-null bundle means the system is restoring the activity, and its fragment manager
        // brings back the existing fragment.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        // Keys are tested in the order vacancyId, workItemId, then the WorkItem fallback, so an
        // Intent carrying several of them uses the first match.
        val fragment: Fragment = when {
            intent.extras?.containsKey("vacancyId") == true -> {
                val vacancyId = intent.getExtraInt("vacancyId", -1)
                RequestWorkerFragment.newInstanceWithVacancyId(vacancyId)
            }
            intent.extras?.containsKey("workItemId") == true -> {
                val workItemId = intent.getExtraInt("workItemId", -1)
                RequestWorkerFragment.newInstance(workItemId)
            }
            else -> {
                // Reached when neither id key is present; the extra may come back null if the
                // Intent was built without newIntent.
                val workItem = intent.getNullableExtra("workItem", WorkItem::class.java)
                RequestWorkerFragment.newInstance(workItem)
            }
        }

        // Runs on first creation only; after recreation the restored fragment stays.
        supportFragmentManager.beginTransaction()
            .replace(R.id.request_worker_fragment_container, fragment)
            .commit()
    }
}
