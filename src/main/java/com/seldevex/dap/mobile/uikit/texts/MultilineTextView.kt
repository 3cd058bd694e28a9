/*
 * Wraps an inflated text field and subtitle label into a configurable input view. XML attributes
 * read in init supply the hint, header and input-mode flags, which are applied to the inflated
 * field in onFinishInflate. A text watcher added at construction reports each edit, together with
 * the integer tag, to the registered ITextListener, and clears the error coloring once the field
 * holds text again. changeValidity switches the subtitle and field between red error colors and
 * their normal gray and black.
 */
package com.seldevex.dap.mobile.uikit.texts

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewMultilineTextBinding
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import timber.log.Timber

class MultilineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Inflated and attached to this layout at construction, so the bound views exist before init
     * and onFinishInflate use them.
     */
    private val binding = ViewMultilineTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only setText writes this and getText returns it; typed input is not copied here, so callers
     * receive the live text through the listener instead.
     */
    private var text: String? = ""
    private var listener: ITextListener? = null
    /**
     * Passed back with every listener callback, so one listener can tell several of these views
     * apart.
     */
    private var tag: Int = 0
    private var subhint: String? = ""
    private var subtitle: String? = ""

    /**
     * Lets onTextChanged recolor only when leaving an error state rather than on every keystroke.
     */
    private var isValid: Boolean = true

    private var needSetupTypeClassText: Boolean = true
    private var needScrollVertical: Boolean = false

    init {
        // Attributes are only stored here; they take effect later in onFinishInflate.
        with(context.obtainStyledAttributes(attrs, R.styleable.MultilineTextView, 0, 0)) {
            subhint = getString(R.styleable.MultilineTextView_multiline_input_text_hint)
            subtitle = getString(R.styleable.MultilineTextView_multiline_input_text_header)
            needSetupTypeClassText = getBoolean(R.styleable.MultilineTextView_multiline_input_text_type_class_text, true)
            needScrollVertical = getBoolean(R.styleable.MultilineTextView_multiline_input_text_scroll_vertical, false)
            recycle()
        }

        addListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding.textfieldTitle) {
            hint = subhint
            setText(this.text)
            if (needSetupTypeClassText) {
                setInputType(InputType.TYPE_CLASS_TEXT)
            }
            imeOptions = EditorInfo.IME_ACTION_DONE
            setHorizontallyScrolling(false)

            if (needScrollVertical) {
                // When vertical scrolling is requested, this replaces the plain text input type
                // set above with a multi-line one.
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                setSingleLine(false)
                setScrollBarStyle(SCROLLBARS_INSIDE_INSET)
                isVerticalScrollBarEnabled = true
                overScrollMode = View.OVER_SCROLL_ALWAYS

                // Keep the parent from intercepting touches while this field has focus
                setOnTouchListener { v, event ->
                    if (hasFocus()) {
                        // Keeps a scrolling parent from taking the drag so the field can scroll
                        // its own content; returning false below still lets the field handle the
                        // touch itself.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
            }
        }

        with(binding) {
            textSubtitle.text = subtitle ?: ""
            // The header row is hidden when no header attribute was given or it is blank.
            val visibility = if (subtitle.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            textSubtitle.visibility = visibility
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // RelativeLayout does not pass the enabled state to its children, so the inner field is
        // toggled explicitly.
        binding.textfieldTitle.isEnabled = enabled
    }

    fun setupText(text: String) {
        binding.textfieldTitle.setText(text)
        // An empty value leaves the current validity unchanged, so an error shown before stays
        // red.
        if (text.isNotEmpty()) changeValidity(true)
    }

    private fun addListeners() {
        with(binding.textfieldTitle) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    Timber.d("beforeTextChanged - no need action")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Error coloring is cleared by the first edit that leaves the field non-empty;
                    // clearing the field again does not mark it invalid.
                    if (!isValid && !this@with.text.isNullOrEmpty()) {
                        changeValidity(true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Also fires for programmatic changes such as setupText, not only for user
                    // typing.
                    listener?.textChanged("${this@with.text}", this@MultilineTextView.tag)
                }
            })
        }
    }

    /**
     * Invalid paints both subtitle and field red; valid restores a gray subtitle and black field
     * text.
     */
    fun changeValidity(valid: Boolean) {
        isValid = valid
        if (!valid) {
            with(binding.root.context) {
                binding.textSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_red))
                binding.textfieldTitle.setTextColor(ContextCompat.getColor(this, R.color.color_red))
            }
        } else {
            with(binding.root.context) {
                binding.textSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_gray_medium))
                binding.textfieldTitle.setTextColor(ContextCompat.getColor(this, R.color.color_black_solid))
            }
        }
    }

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
    }

    fun setListener(listener: ITextListener?) {
        this.listener = listener
    }

    fun getListener(): ITextListener? = listener

    fun getIntTag() = tag

    fun setTag(tag: Int) {
        this.tag = tag
    }

    fun setupInputFilters(filters: Array<InputFilter>) {
        // Replaces the field's whole filter array rather than adding to the existing filters.
        binding.textfieldTitle.filters = filters
    }
}
