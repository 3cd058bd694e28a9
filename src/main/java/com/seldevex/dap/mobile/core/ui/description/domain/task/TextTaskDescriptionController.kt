/*
 * Shows the vacancy's project description as one padded TextView that replaces whatever the
 * container held. Both overloads build the same view, and the callback given to the action
 * overload is never invoked.
 */
package com.seldevex.dap.mobile.core.ui.description.domain.task

import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.description.ITaskDescriptionController
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

class TextTaskDescriptionController : ITaskDescriptionController {

    companion object {

    }

    override fun appendDescription(
        container: ViewGroup,
        work: WorkItem,
        action: () -> Unit
    ) {
        createDescription(container, work)
    }

    override fun appendDescription(
        container: ViewGroup,
        work: WorkItem
    ) {
        createDescription(container, work)
    }

    private fun createDescription(container: ViewGroup, work: WorkItem) {

        // A missing vacancy or description becomes an empty string, so the container still gets an
        // empty padded view rather than no view.
        val text = work.vacancy?.projectDescription ?: ""

        val view = TextView(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Equal padding on all four edges, with 16 passed through getPxFromDp for each side.
            setPadding(
                16.getPxFromDp(context),
                16.getPxFromDp(context),
                16.getPxFromDp(context),
                16.getPxFromDp(context)
            )
            // Set before setText so that email addresses, phone numbers and web URLs in the text
            // become links when the text is applied.
            autoLinkMask = Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or
                    Linkify.WEB_URLS
            setText(text)
            // Applied last, so the style sets the text appearance on the fully configured view.
            TextViewCompat.setTextAppearance(this, R.style.TextStyle_RegularBlack)
        }
        container.apply {
            removeAllViews()
            addView(view)
        }
    }

}
