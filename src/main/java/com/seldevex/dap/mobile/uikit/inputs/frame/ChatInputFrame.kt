/*
 * A chat message bar that inflates its layout into itself and wires a text field to clear, add and
 * send buttons. Each edit copies the text into inputString, tints the clear icon white when the
 * text is empty and red otherwise, and enables send only for non-empty text. Send passes
 * inputString to sendAction and then empties the field, while add only calls addAction. The
 * watcher and all click handlers are attached in onFinishInflate, so a frame that is not inflated
 * from XML gets none of them.
 */
package com.seldevex.dap.mobile.uikit.inputs.frame

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewInputChatFrameBinding
import timber.log.Timber

class ChatInputFrame(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var inputString: String = ""
    /**
     * Mirrors the send button state. The button stays clickable at half alpha, so this flag is
     * what actually blocks sending.
     */
    private var sendButtonEnabled: Boolean = false

    private var binding: ViewInputChatFrameBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewInputChatFrameBinding.inflate(inflater, this, true)
    }

    private fun addTextListeners() {
        binding.let { binding ->
            binding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    inputString = binding.inputEditText.text.toString()

                    var clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear)
                    var color = if (inputString.isEmpty()) {
                        ContextCompat.getColor(context, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(context, R.color.color_bright_red)
                    }
                    // MULTIPLY scales the icon's own colors by the chosen color, so white leaves
                    // it as drawn and red tints it.
                    clearIcon?.colorFilter = PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    binding.btnClear.setImageDrawable(clearIcon)

                    setSendBtnEnabled(inputString.isNotEmpty())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    Timber.d("beforeTextChanged - no need action")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Timber.d("onTextChanged - no need action")
                }
            })
        }
    }

    fun setInputString(input: String) {
        binding.inputEditText.setText(input)
        // Also assigned directly, because the watcher that would copy the text exists only after
        // onFinishInflate.
        inputString = input
    }

    fun setSendBtnEnabled(enabled: Boolean) {
        sendButtonEnabled = enabled
        binding.sendButton.let { btn ->
            btn.alpha = if (enabled) 1f else 0.5f
        }
    }

    fun clear() {
        // Emptying through setText also fires the watcher once it is attached, which disables send
        // and whitens the clear icon.
        binding.inputEditText.setText("")
        inputString = ""
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextListeners()
        binding.let { binding ->
            binding.btnClear.setOnClickListener {
                binding.inputEditText.setText("")
                inputString = ""
            }
            binding.addButton.setOnClickListener {
                addAction?.invoke()
            }
            binding.sendButton.setOnClickListener {
                if (sendButtonEnabled) {
                    sendAction?.invoke(inputString)
                    // Runs after the callback, so sendAction receives the text before it is wiped.
                    clear()
                }
            }
        }
    }

    /**
     * Both callbacks are optional. While one is null, its button does nothing.
     */
    var addAction: (() -> Unit)? = null
    var sendAction: ((String) -> Unit)? = null
}
