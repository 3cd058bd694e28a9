/*
 * Renders TutorialScreen inside an Android View so that a dialog fragment can return it from
 * onCreateView. The item and the three callbacks are kept in mutableStateOf holders behind
 * property delegates. Because of that, a call to setup after the first composition still
 * recomposes the screen with the new values. Content reads each holder's value and passes it to
 * TutorialScreen.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class TutorialDialogContent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    // An empty TutorialsData is shown until setup supplies the real item.
    private val itemState = mutableStateOf(TutorialsData())
    private var item by itemState

    private val actionSupportState = mutableStateOf<() -> Unit>({})
    private var actionSupport by actionSupportState

    private val actionBackState = mutableStateOf<() -> Unit>({})
    private var actionBack by actionBackState

    private val actionCopyLinkState = mutableStateOf<(String) -> Unit>({})
    private var actionCopyLink by actionCopyLinkState

    @Composable
    override fun Content() {
        TutorialScreen(
            item = itemState.value,
            navigationBack = actionBackState.value,
            navigationSupport = actionSupportState.value,
            navigationCopyLink = actionCopyLinkState.value,
        )
    }

    // Each assignment writes through a delegate into its state holder, so Content picks up the new
    // item and callbacks on the next recomposition.
    fun setup(
        item: TutorialsData,
        actionSupport: () -> Unit,
        actionBack: () -> Unit,
        actionCopyLink: (String) -> Unit,
    ) {
        this.item = item
        this.actionSupport = actionSupport
        this.actionBack = actionBack
        this.actionCopyLink = actionCopyLink
    }
}
