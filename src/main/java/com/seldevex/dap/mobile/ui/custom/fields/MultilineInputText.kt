/*
 * Wraps an inflated text field and a subtitle line into one form control with its own validity
 * state. The constructor inflates the layout, copies the styled attributes into fields and
 * attaches a text watcher. onFinishInflate then applies those saved values, so the attributes only
 * take effect once inflation finishes. Edits flow from the watcher to the optional listener
 * together with the tag, and an invalid field turns valid again as soon as it holds any text.
 * changeValidity switches the subtitle and field colours between the error and normal states.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.MultilineTextFieldBinding
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import timber.log.Timber

class MultilineInputText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: MultilineTextFieldBinding
    private var subhint: String? = ""
    private var subtitle: String? = ""
    /**
     * False only after changeValidity(false); the watcher reads it to decide whether typing should
     * clear the error state.
     */
    private var isValid: Boolean = true
    /**
     * When true, onFinishInflate forces the field to plain text input; when false, the inputType
     * from the layout is kept.
     */
    private var needSetupTypeClassText: Boolean = true
    private var needScrollVertical = false
    var listener: ITextListener? = null
    /**
     * Passed back unchanged with each listener call, so one listener can tell several fields
     * apart.
     */
    var tag: Int = 0

    var text: String? = ""

    init {
        binding = MultilineTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
        // Attributes are read by index from the MultilineInputText styleable, and a missing
        // boolean falls back to the default given here; the typed array must be recycled once
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.MultilineInputText, 0, 0).apply {
            subhint = getString(1)
            subtitle = getString(0)
            needSetupTypeClassText =
                getBoolean(4, true)
            needScrollVertical = getBoolean(2, false)
            recycle()
        }
        addListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            textfieldTitle.hint = subhint
            textfieldTitle.setText(textfieldTitle.text)
            if (needSetupTypeClassText) {
                textfieldTitle.inputType = InputType.TYPE_CLASS_TEXT
            }
            // Done replaces the Enter key action, and turning off horizontal scrolling makes long
            // text wrap instead of running off to the side.
            textfieldTitle.imeOptions = EditorInfo.IME_ACTION_DONE
            textfieldTitle.setHorizontallyScrolling(false)
            if (needScrollVertical) {
                // This adds the flag to any inputType set above, keeping its class.
                textfieldTitle.inputType = textfieldTitle.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                textfieldTitle.isSingleLine = false
                textfieldTitle.scrollBarStyle = SCROLLBARS_INSIDE_INSET
                textfieldTitle.isVerticalScrollBarEnabled = true
                textfieldTitle.setOverScrollMode(OVER_SCROLL_ALWAYS)
                // While focused, keep the parent from stealing the touch so the field itself scrolls
                textfieldTitle.setOnTouchListener { view, event ->
                    if (textfieldTitle.hasFocus()) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        // Only ACTION_SCROLL is consumed, after interception is handed back to the
                        // parent; every other action returns false so the field's own touch
                        // handling still runs.
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_SCROLL -> {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                return@setOnTouchListener true
                            }

                            else -> return@setOnTouchListener false
                        }
                    }
                    // An unfocused field leaves the parent free to intercept, so the surrounding
                    // page scrolls as usual.
                    false
                }
            }
            textSubtitle.text = subtitle ?: ""
            // A null or blank subtitle removes the line from the layout instead of leaving empty
            // space.
            textSubtitle.isGone = subtitle.isNullOrBlank()
        }
    }

    private fun addListeners() {
        with(binding) {
            textfieldTitle.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Only the error state is cleared here; typing never makes the field invalid,
                    // and deleting all the text leaves the state unchanged.
                    if (!isValid) {
                        if (!textfieldTitle.text.isNullOrEmpty()) {
                            changeValidity(valid = true)
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    Timber.d("beforeTextChanged - no need action")
                }

                override fun afterTextChanged(s: Editable?) {
                    // Fires after every change, including changes made by setupText, and sends the
                    // whole current text rather than the changed range.
                    listener?.textChanged(textfieldTitle.text.toString(), tag)
                }
            })
        }
    }

    fun setupInputFilters(filters: Array<InputFilter>) {
        // Replaces any filters already on the field instead of adding to them.
        binding.textfieldTitle.filters = filters
    }

    /**
     * Example: after changeValidity(false), both texts are bright_red; typing one character makes
     * the watcher call changeValidity(true), which gives a slate_gray subtitle and black field
     * text.
     */
    fun changeValidity(valid: Boolean) {
        this.isValid = valid
        binding.run {
            if (!valid) {
                textSubtitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.bright_red
                    )
                )
                textfieldTitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.bright_red
                    )
                )
            } else {
                textSubtitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.slate_gray
                    )
                )
                textfieldTitle.setTextColor(ContextCompat.getColor(root.context, R.color.black))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The enabled state of a ViewGroup does not pass to its children, so the inner field is
        // switched explicitly.
        binding.textfieldTitle.isEnabled = enabled
    }

    fun setNotEditable() {
        // Removing the key listener stops typing, and dropping focusability keeps the keyboard
        // from opening; nothing in this class restores either.
        binding.textfieldTitle.apply {
            keyListener = null
            isFocusable = false
        }
    }

    fun setupText(text: String) {
        binding.textfieldTitle.setText(text)
        // Empty text leaves the current validity as it is, so a field marked invalid stays red.
        if (text.isNotEmpty()) {
            changeValidity(valid = true)
        }
    }
}
