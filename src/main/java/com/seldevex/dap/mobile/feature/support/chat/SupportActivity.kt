/*
 * Hosts the support chat in a single fragment. newIntent writes the initial message, message type,
 * preset text and activity id as extras, and on a fresh start setupFragment reads them back under
 * the same keys and passes them to FragmentSupport. The application's currentScreen holds SUPPORT
 * from onCreate until onDestroy resets it to null.
 */
package com.seldevex.dap.mobile.feature.support.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.support.chat.ui.FragmentSupport
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class SupportActivity : BaseActivity() {

    companion object {

        /**
         * Defaults give a plain launch with no message and activity id 0; the extra keys written
         * here must match the ones read in setupFragment.
         */
        fun newIntent(
            context: Context,
            initMessage: String = "",
            initMessageType: SupportInitMessageType = SupportInitMessageType.Default,
            presetMessage: String = "",
            activityId: Int = 0,
        ): Intent = Intent(context, SupportActivity::class.java).apply {
            putExtra("message", initMessage)
            // Stored as the tag rather than the enum, so SupportInitMessageType.getValue can map
            // it back and fall back to Default for an unknown value.
            putExtra("support_init_message_type", initMessageType.tag)
            putExtra("support_preset_message", presetMessage)
            putExtra("activityWorkflowId", activityId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_support)

        val root = findViewById<View>(R.id.supportRoot)
        super.setupEdge(root, false, false, true)
        if (savedInstanceState == null) setupFragment()
        BaseApplication.INSTANCE.currentScreen = ScreenType.SUPPORT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so the application stops reporting the support screen once this activity is
        // destroyed.
        BaseApplication.INSTANCE.currentScreen = null
    }

    private fun setupFragment() {
        val message = intent.getExtraString("message")

        val initMessageTypeValue = intent.getExtraString("support_init_message_type")
        val initMessageType = SupportInitMessageType.getValue(initMessageTypeValue)

        val presetMessage = intent.getExtraString("support_preset_message")
        val activityId = intent.getExtraInt("activityWorkflowId")

        val newFragment: Fragment = FragmentSupport.newInstance(
            fromMenu = false,
            initMessage = message,
            initMessageType = initMessageType,
            presetMessage = presetMessage,
            activityId = activityId
        )

        // Runs on first creation only; after recreation the restored fragment stays.
        supportFragmentManager.beginTransaction()
            .replace(R.id.support_fragment_container, newFragment)
            .commit()
    }
}
