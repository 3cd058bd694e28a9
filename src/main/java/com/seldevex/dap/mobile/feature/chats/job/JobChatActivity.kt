/*
 * Hosts the job chat navigation graph and builds its start arguments from the launching intent.
 * One of three argument shapes is chosen, checked in order: a vacancy id with room name and
 * project name, then a chat shift detail, then a work item with a client flag. Each shape also
 * carries activityWorkflowId. The graph is inflated and set with that bundle on each onCreate.
 * ViewModels are cleared on destroy only when the activity is not being recreated for a
 * configuration change.
 */
package com.seldevex.dap.mobile.feature.chats.job

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import intents.getParcelableExtraCompat
import intents.getStringExtraOrDefault

class JobChatActivity : BaseSheetActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_chat)
        val projectName = intent.getStringExtraOrDefault("projectName", "")
        // A missing extra yields NO_ID (0), and that value is still put into every bundle.
        val activityWorkflowId = intent?.getIntExtra("activityWorkflowId", NO_ID) ?: NO_ID

        // vacancyId is checked first, so a chat_shift_detail sent alongside it is ignored.
        val args = if (intent.hasExtra("vacancyId")) {

            val id = intent?.getIntExtra("vacancyId", NO_ID) ?: NO_ID
            val roomName = intent.getStringExtraOrDefault("room_name", defaultValue = "")

            bundleOf(
                "vacancyId" to id,
                "room_name" to roomName,
                "projectName" to projectName,
                "activityWorkflowId" to activityWorkflowId,
            )

        } else if (intent.hasExtra("chat_shift_detail")) {

            val chatDetail =
                intent.getParcelableExtraCompat("chat_shift_detail", ChatShiftDetail::class.java)
            bundleOf(
                "chat_shift_detail" to chatDetail,
                "activityWorkflowId" to activityWorkflowId,
            )

        } else {

            // Reached when neither vacancyId nor chat_shift_detail is present; is_client defaults
            // to false.
            val isClient = intent.getBooleanExtra("is_client", false)
            val workItem = intent.getParcelableExtraCompat("workItem", WorkItem::class.java)

            bundleOf(
                "workItem" to workItem,
                "is_client" to isClient,
                "activityWorkflowId" to activityWorkflowId,
            )

        }
        findNavController(R.id.job_chat_nav_host_fragment).also { controller ->
            val graph = controller.navInflater
                .inflate(R.navigation.navigation_job_chat_graph)
            controller.setGraph(graph, args)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ViewModels held by this activity when it is destroyed for good.
        if (!isChangingConfigurations) {
            this.viewModelStore.clear()
        }
    }

    companion object {

        private const val NO_ID = 0

    }
}
