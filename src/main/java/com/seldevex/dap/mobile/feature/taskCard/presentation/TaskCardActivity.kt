/*
 * Opens the task card as a sheet activity that hosts a single FragmentTaskCard. Each companion
 * factory builds an Intent that carries a workflow id plus one of three groups of extras. onCreate
 * reads every extra back under the same string keys and hands all eight values to the fragment
 * through setupFragment. Extras that a factory did not set come back through the getExtra helpers
 * in whatever form those helpers give for a missing key.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class TaskCardActivity: BaseSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_task_card)
        setupEdge(findViewById(R.id.taskCardActivity))

        // These key strings must match the ones written in newIntent exactly, or the value
        // silently falls back to the helper's missing-key result.
        val activityWorkflowId = intent.getExtraInt("activityWorkflowId")
        val activityWorkflowNeedStart = intent.getExtraBoolean("activityWorkflowNeedStart")
        val pushVacancyId = intent.getExtraInt("vacancyId")
        val pushMessage = intent.getExtraString("push_message")
        // When the extra is absent or comes back null, source becomes TaskStatusType.Other, so the
        // second and third factories always yield Other.
        val source = intent.getNullableExtra("taskCardSource", TaskStatusType::class.java) ?: TaskStatusType.Other

        val activityWorkflowErrorScan = intent.getExtraBoolean("activityWorkflowErrorScan")
        val errorScanTitle = intent.getExtraString("activityErrorScanTitle")
        val errorScanMessage = intent.getExtraString("activityErrorScanMessage")

        // Without this check, a recreated activity would put a new fragment in place of the one
        // the fragment manager has just restored.
        if (savedInstanceState == null) setupFragment(
            activityWorkflowId,
            activityWorkflowNeedStart,
            pushVacancyId,
            pushMessage,
            source,
            activityWorkflowErrorScan,
            errorScanTitle,
            errorScanMessage
        )
    }

    private fun setupFragment(
        activityWorkflowId: Int,
        activityWorkflowNeedStart: Boolean,
        pushVacancyId: Int,
        pushMessage: String?,
        source: TaskStatusType,
        activityWorkflowErrorScan: Boolean,
        errorScanTitle: String?,
        errorScanMessage: String?
    ) {

        // The arguments are passed positionally in the same order that onCreate reads them;
        // swapping two parameters of the same type, such as the title and message strings, would
        // go unnoticed.
        val currentFragment = FragmentTaskCard.newInstance(
            activityWorkflowId,
            activityWorkflowNeedStart,
            pushVacancyId,
            pushMessage,
            source,
            activityWorkflowErrorScan,
            errorScanTitle,
            errorScanMessage
        )

        // Runs on first creation only; after recreation the restored fragment stays.
        supportFragmentManager.beginTransaction()
            .replace(R.id.task_card_fragment_container, currentFragment)
            .commit()
    }

    companion object {
        /**
         * The defaults let callers pass only a workflow id. This factory never sets the need-start
         * or error-scan extras.
         */
        fun newIntent(
            context: Context,
            activityWorkflowId: Int,
            pushVacancyId: Int = 0,
            pushMessage: String = "",
            source: TaskStatusType = TaskStatusType.Other
        ): Intent {
            val intent = Intent(context, TaskCardActivity::class.java)
            intent.putExtra("activityWorkflowId", activityWorkflowId)
            intent.putExtra("vacancyId", pushVacancyId)
            intent.putExtra("push_message", pushMessage)
            intent.putExtra("taskCardSource", source)
            return intent
        }

        /**
         * This factory sets only the workflow id and the start flag; vacancy, message and source
         * are left unset.
         */
        fun newIntent(context: Context, activityWorkflowId: Int, activityNeedStart: Boolean): Intent {
            val intent = Intent(context, TaskCardActivity::class.java)
            intent.putExtra("activityWorkflowId", activityWorkflowId)
            intent.putExtra("activityWorkflowNeedStart", activityNeedStart)
            return intent
        }

        /**
         * This factory always sets the error-scan flag to true and adds the title and message next
         * to it.
         */
        fun newIntent(context: Context, activityWorkflowId: Int, title: String, message: String): Intent {
            val intent = Intent(context, TaskCardActivity::class.java)
            intent.putExtra("activityWorkflowId", activityWorkflowId)
            intent.putExtra("activityWorkflowErrorScan", true)
            intent.putExtra("activityErrorScanTitle", title)
            intent.putExtra("activityErrorScanMessage", message)
            return intent
        }
    }
}
