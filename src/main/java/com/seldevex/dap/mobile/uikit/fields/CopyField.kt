/*
 * Shows a tappable titled row that copies stored text to the system clipboard and then runs an
 * optional callback. The title comes from the copy_field_title XML attribute. The text to copy and
 * the callback are supplied through setupCopiedText and setupAction.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewCopyFieldBinding

class CopyField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewCopyFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String = ""
    /**
     * This is the text put on the clipboard on tap. It is never shown in the view.
     */
    private var copiedText: String = ""
    private var action: (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CopyField, 0, 0).apply {
            title = getString(R.styleable.CopyField_copy_field_title) ?: ""
            recycle()
        }
    }

    private fun copyText() {
        (binding.title.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, copiedText))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.root.setOnClickListener {
            // The copy runs before the action, so the callback sees the clipboard already updated.
            copyText()
            action?.invoke()
        }
        setupTitle(title)
    }

    fun setupAction(action: (() -> Unit)?) {
        this.action = action
    }

    fun setupCopiedText(text: String) {
        copiedText = text
    }

    fun setupTitle(text: String) {
        // Both the field and the view are written, so they stay in step whether this is called
        // from onFinishInflate or by a caller.
        title = text
        binding.title.text = text
    }
}
