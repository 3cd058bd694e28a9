/*
 * Builds a labelled input row around a RegularEditText, with a subtitle, an optional indicator
 * icon and an optional right-side text and icon. Property initializers inflate the binding first,
 * init then copies the XML attributes into fields, and onFinishInflate pushes those fields onto
 * the views and attaches the listeners, so attribute values reach the views only at that step.
 * Validity is shown by colour: changeValidity turns the subtitle and text red or back to gray and
 * black. The text watcher clears the invalid state once the user types non-empty text, and it
 * reports every change to listener together with tag.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewDetailedInputFieldBinding
import com.seldevex.dap.mobile.uikit.inputs.editTexts.RegularEditText
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import timber.log.Timber

open class DetailedInputText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var hint: String? = ""
    private var subtitle: String? = ""
    private var textRightValue: String? = ""
    /**
     * Writing this directly changes no colours; changeValidity both sets it and recolours the
     * views.
     */
    public var isValid: Boolean = true
    private var isEditable: Boolean = true
    private var singleLine: Boolean = true
    private var rightMargin: Int = 16
    private var isSecure: Boolean = false
    private var hasIndicator: Boolean = false
    private var iconDrawable: Drawable? = null
    private var hasRightText = false
    private var hasRightTextIcon = false

    /**
     * Both callbacks are read when the click happens, so they can be assigned after inflation;
     * while they are null, clicks do nothing.
     */
    var onTextClick: (() -> Unit)? = null
    var onRightTextAndImageClick: (() -> Unit)? = null
    var text: String? = ""
    private val binding: ViewDetailedInputFieldBinding =
        ViewDetailedInputFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * A container's enabled state is not passed down to its children, so the inner text field is
     * switched separately.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textfieldTitle.isEnabled = enabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            textfieldTitle.hint = hint
            textfieldTitle.setText(text)
            textSubtitle.text = subtitle ?: ""

            if (isSecure) {
                // Both flags are needed, because the password variation only has meaning together
                // with the text class; the transformation method masks the characters that are
                // shown.
                textfieldTitle.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                textfieldTitle.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            if (!isEditable) {
                makeReadOnly()
            }

            // INVISIBLE, not GONE, so the icon's space is kept and the row does not shift when
            // there is no indicator.
            icon.visibility = if (hasIndicator) VISIBLE else INVISIBLE

            iconDrawable?.let {
                icon.setImageDrawable(iconDrawable)
            }

            // For multi-line mode the line limit and ellipsis are removed, and both the text field
            // and layoutMain switch to WRAP_CONTENT so the row grows with the text.
            if (!singleLine) {
                textfieldTitle.apply {
                    maxLines = Integer.MAX_VALUE
                    isSingleLine = false
                    ellipsize = null

                    val layoutParams = binding.textfieldTitle.layoutParams as LayoutParams
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                    binding.layoutMain.layoutParams.height = LayoutParams.WRAP_CONTENT
                }
            }

            // The right text uses GONE, unlike the icon, so it takes no space when hidden.
            textRight.visibility = if (hasRightText) View.VISIBLE else View.GONE
            textRight.text = textRightValue ?: ""
            (textfieldTitle.layoutParams as LayoutParams).let { params ->
                params.rightMargin = rightMargin.getPxFromDp(context)
                textfieldTitle.layoutParams = params
            }

            rightTextIcon.visibility = if (hasRightTextIcon) View.VISIBLE else View.GONE

            textRight.setOnClickListener {
                onRightTextAndImageClick?.invoke()

            }

            rightTextIcon.setOnClickListener {
                onRightTextAndImageClick?.invoke()

            }

            // Listeners are added after the setText call above, so the initial XML text is not
            // reported to listener, but later setupText calls are.
            addListeners()
        }
    }

    var tag: Int = 0

    var listener: ITextListener? = null

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.DetailedInputText, 0, 0
        ).apply {
            isSecure = getBoolean(R.styleable.DetailedInputText_detailed_input_text_secure, false)
            isEditable = getBoolean(R.styleable.DetailedInputText_detailed_input_text_editable, true)
            // getString returns null when an attribute is missing, so text, hint, subtitle and
            // textRightValue can be null; onFinishInflate falls back to "" only for the subtitle
            // and the right text.
            text = getString(R.styleable.DetailedInputText_detailed_input_text_title)
            hint = getString(R.styleable.DetailedInputText_detailed_input_text_hint)
            subtitle = getString(R.styleable.DetailedInputText_detailed_input_text_header)
            hasIndicator = getBoolean(R.styleable.DetailedInputText_detailed_input_text_has_indicator, false)
            iconDrawable = getDrawable(R.styleable.DetailedInputText_detailed_input_text_icon)
            singleLine = getBoolean(R.styleable.DetailedInputText_detailed_input_text_title_single_line, true)
            hasRightText = getBoolean(R.styleable.DetailedInputText_detailed_input_text_has_right_text, false)
            textRightValue = getString(R.styleable.DetailedInputText_detailed_input_text_right_text_value)
            rightMargin = getInteger(R.styleable.DetailedInputText_detailed_input_text_right_margin, 16)
            hasRightTextIcon = getBoolean(R.styleable.DetailedInputText_detailed_input_text_has_right_text_icon, false)
            // The TypedArray is recycled only after every value has been copied into a field.
            recycle()
        }
    }

    /**
     * Combines TYPE_NULL input, a null key listener and no focus so that no keyboard opens; taps
     * on the field then call onTextClick.
     */
    public fun makeReadOnly() {
        with(binding.textfieldTitle) {
            setupInputType(InputType.TYPE_NULL)
            isClickable = true
            setOnClickListener {
                onTextClick?.invoke()
            }
            setTextIsSelectable(false)
            keyListener = null // this makes it read only
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // The text view can no longer take focus, so taps are handled on the text view and on layoutMain.
        binding.layoutMain.setOnClickListener {
            onTextClick?.invoke()
        }
    }

    /**
     * Sends the same action to text taps and to right text or icon taps, replacing any earlier
     * callbacks.
     */
    public fun setAction(action: () -> Unit) {
        onTextClick = action
        onRightTextAndImageClick = action
    }

    /**
     * Called once from onFinishInflate; an override replaces this watcher unless it calls super.
     */
    public open fun addListeners() {
        val textField = binding.textfieldTitle
        textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Timber.d("beforeTextChanged - no need action")
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only an invalid field with non-empty text is reset; for example, after
                // changeValidity(false), typing "a" restores the normal colours, while clearing
                // the field leaves it red.
                if (isValid || textField.text.isNullOrEmpty()) return

                changeValidity(true)
            }

            override fun afterTextChanged(s: Editable) {
                listener?.textChanged(textField.text.toString(), tag)
            }
        })
    }

    public fun changeImage(res: Int) {
        binding.icon.setImageResource(res)
    }

    /**
     * Overwrites any text colour that was set elsewhere on the subtitle or the text field.
     */
    public fun changeValidity(valid: Boolean) {
        isValid = valid

        if (!valid) {
            binding.textSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_red))
            binding.textfieldTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_red))
        } else {
            binding.textSubtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_gray_medium
                )
            )
            binding.textfieldTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_black_solid))
        }
    }

    /**
     * Exposes the inner edit text so that callers can configure what this class does not wrap.
     */
    public val textFieldTitle: RegularEditText
        get() = binding.textfieldTitle

    /**
     * Sets the same property that makeReadOnly clears.
     */
    public fun setKeyListener(keyListener: KeyListener) {
        binding.textfieldTitle.setKeyListener(keyListener)
    }

    public fun setupHeader(text: String) {
        binding.textSubtitle.text = text
    }

    public fun setupInputType(inputType: Int) {
        binding.textfieldTitle.setInputType(inputType)
    }

    public fun setupInputFilters(filters: Array<InputFilter>) {
        binding.textfieldTitle.filters = filters
    }

    /**
     * Only non-empty text clears the invalid state; setting "" leaves the validity unchanged.
     * Either call fires the text watcher.
     */
    public fun setupText(text: String) {
        binding.textfieldTitle.setText(text)
        if (text.isNotEmpty()) {
            changeValidity(true)
        }
    }

    public fun setupSubDetailText(text: String) {
        binding.textRight.text = text
    }

    companion object
}
