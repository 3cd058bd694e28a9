/*
 * A composite text field built on ConstraintLayout: it inflates a bound layout, reads titles,
 * text, hint, divider flags, secure mode and margins from XML attributes, and applies them to the
 * child views in onFinishInflate. The constructor calls initLayout before initViews because
 * initViews casts binding to TextInputLayoutBinding, so a subclass that inflates another binding
 * must override both. Every edit passes through one TextWatcher. It copies the text into the text
 * property and notifies listener with the tag. In timer mode it also restarts a countdown whose
 * finish reports the latest text to listenerTimer.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.databinding.TextInputLayoutBinding
import com.seldevex.dap.mobile.helpers.extensions.getPixelsFromDp
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.texts.Text
import timber.log.Timber
import java.lang.ref.WeakReference

open class TextInputField : ConstraintLayout {

    /**
     *
     * General class properties
     */
    protected lateinit var binding: ViewBinding

    /**
     *
     * Views properties
     */
    lateinit var textInput: EditText

    /**
     *
     * View content
     */
    var text: String = ""
    private lateinit var topDivider: View
    private lateinit var leftTextTitle: Text
    private lateinit var rightTextTitle: Text

    private lateinit var bottomDivider: View

    /**
     *
     * Timer
     */
    private var timer: CountDownTimer? = null
    /**
     * When true, each edit restarts the countdown, so listenerTimer hears only after 1500 ms pass
     * with no further edits.
     */
    private var timerMode: kotlin.Boolean = false
    /**
     * Held weakly so the field does not keep its listener alive; if the listener has been
     * collected, the timer finish is silently dropped.
     */
    var listenerTimer: WeakReference<TextTimerListener>? = null
    /**
     *
     * Listener
     */
    var listener: ITextListener? = null

    /**
     *
     * Value
     */
    private var leftTitle: String = ""
    private var rightTitle: String = ""
    private var hint: String = ""
    private var valid: kotlin.Boolean = true
    /**
     * These margins are in dp and are converted to pixels in setUpInputParams; 24 and 16 are also
     * the fallbacks used when the attributes are absent.
     */
    private var textInputMarginStart = 24
    private var textInputMarginEnd = 16
    /**
     * Sent unchanged with both listener callbacks, so one callback can tell several fields apart.
     */
    var tag: Int = 0

    /**
     *
     * Text change listener
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {
            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }

        override fun beforeTextChanged(s: CharSequence?, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {
            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the EditText itself rather than s, which keeps text equal to what is
            // displayed.
            text = textInput.text.toString()
            listener?.textChanged(text, tag)
            if (timerMode) {
                repeatTimer()
            }
        }
    }
    private var isSecure: kotlin.Boolean = false
    private var showDividers: kotlin.Boolean = false
    private var showOnlyTopDivider: kotlin.Boolean = false
    private lateinit var checkedLayout: ConstraintLayout


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
        initViews()
        // Attributes are read here by styleable index but only pushed into the views in
        // onFinishInflate, once the inflated children are ready.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TextInputField, 0, 0)
        isSecure = styledAttributes.getBoolean(6, false)

        leftTitle = styledAttributes.getString(1) ?: ""
        rightTitle = styledAttributes.getString(5) ?: ""
        text = styledAttributes.getString(9) ?: ""
        hint = styledAttributes.getString(0) ?: ""

        showDividers = styledAttributes.getBoolean(7, false)
        showOnlyTopDivider = styledAttributes.getBoolean(8, false)
        textInputMarginStart = styledAttributes.getInt(3, 24)
        textInputMarginEnd = styledAttributes.getInt(2, 16)
        styledAttributes.recycle()
    }


    open fun initViews() {
        val binding = binding as TextInputLayoutBinding

        leftTextTitle = binding.leftTextTitle
        rightTextTitle = binding.rightTextTitle
        textInput = binding.textInput
        topDivider = binding.topDivider
        bottomDivider = binding.bottomDivider
        checkedLayout = binding.checkFieldLayout
    }

    open fun initLayout() {
        binding = TextInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun setUpInputParams() {
        val set = textInput.layoutParams as LayoutParams
        set.marginStart = textInputMarginStart.toFloat().getPixelsFromDp(context)
        set.marginEnd = textInputMarginEnd.toFloat().getPixelsFromDp(context)
        textInput.layoutParams = set
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Caps input at 255 characters; setupFilters replaces this whole array, so the cap is lost
        // unless it is passed again.
        textInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
        setUpInputParams()
        setupLeftTitle(leftTitle)
        setupRightTitle(rightTitle)
        setupText(text)
        setupHint(hint)
        // If both flags are true, only the top divider shows; if only showDividers is true, both
        // show; if both are false, neither shows.
        topDivider.visibility = if (showDividers || showOnlyTopDivider) VISIBLE else GONE
        bottomDivider.visibility = if (showDividers && !showOnlyTopDivider) VISIBLE else GONE
        if (isSecure) {
            textInput.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            textInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // The watcher is attached last, so the setupText call above does not notify listener or
        // start a timer during setup.
        addListeners()
    }

    open fun setupRightTitle(title: String) {
        rightTextTitle.text = title
        rightTextTitle.visibility = if (title.isNotEmpty()) VISIBLE else GONE
    }

    protected open fun addListeners() {
        textInput.addTextChangedListener(textWatcher)
    }

    fun setInputType(type: kotlin.Int) {
        textInput.inputType = type
    }

    private fun setupLeftTitle(title: String) {
        leftTextTitle.text = title
    }

    /**
     * This call runs after listeners are attached, so it goes through the watcher and can notify
     * listener and restart the timer.
     */
    fun setupText(text: String) {
        textInput.setText(text)
        this.text = text
    }

    /**
     * The watcher is detached, so neither listener nor the timer reacts. The text property keeps
     * its previous value until the next watched edit.
     */
    fun setupInputTextWithoutTriggerChangeListener(text: String) {
        textInput.removeTextChangedListener(textWatcher)
        textInput.setText(text)
        // Reattaching through addListeners means a subclass override of addListeners runs again on
        // each call.
        addListeners()
    }

    private fun setupHint(hint: String) {
        textInput.hint = hint
    }

    fun setupFilters(filters: Array<InputFilter>) {
        textInput.filters = filters
    }

    fun setupTimerMode(mode: kotlin.Boolean) {
        this.timerMode = mode
    }

    private fun repeatTimer() {
        // This cancel-and-recreate debounces the timer. For example, edits at 0 ms and 1000 ms
        // produce a single callback near 2500 ms.
        timer?.cancel()
        timer = null
        timer = createTimer()
        timer?.start()
    }

    private fun createTimer(): CountDownTimer {
        // The countdown runs 1500 ms with 500 ms ticks, and the ticks only log.
        return object : CountDownTimer(1500, 500) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }

            override fun onFinish() {
                // Reads text when the countdown finishes, so the callback gets the latest value,
                // not the value from when the timer started.
                listenerTimer?.get()?.afterTimerCallback(text, tag)
            }
        }
    }

    /**
     * Only focus and clicks are turned off; the text can still be changed from code.
     */
    fun disable() {
        this.isFocusable = false
        this.isClickable = false
        textInput.isFocusable = false
        textInput.isClickable = false
    }
}
