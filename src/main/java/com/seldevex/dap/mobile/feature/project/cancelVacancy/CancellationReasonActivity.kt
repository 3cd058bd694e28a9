/*
 * Hosts the cancellation reason screen by inflating its layout and passing the layout's root view
 * to the base class's edge setup.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity

class CancellationReasonActivity: BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen starts with nothing passed in.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CancellationReasonActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cancellation_reason)

        val main = findViewById<View>(R.id.cancellationReasonActivity)

        setupEdge(main)

    }
}
