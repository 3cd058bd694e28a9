/*
 * A titled text field. init inflates the layout, collects the child views and reads the XML
 * attributes. onFinishInflate then applies them (margins, titles, initial text, hint, dividers,
 * password mode) and attaches the change watcher. Each edit copies the text into the public text
 * property and reports it with tag to listener. In timerMode, each edit also restarts a 1.5-second
 * countdown whose finish sends the latest text to listenerTimer. Subclasses can swap the layout by
 * overriding initLayout and initViews, which init calls before reading attributes.
 */
package com.seldevex.dap.mobile.uikit.inputs.mask

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewTextInputBinding
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextTimerListener
import com.seldevex.dap.mobile.uikit.texts.Text
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import java.lang.ref.WeakReference
import timber.log.Timber

open class TextInputField (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Typed as ViewBinding so a subclass may inflate another layout. The base initViews casts it
     * to ViewTextInputBinding, so overriding initLayout with another binding type also needs an
     * initViews override.
     */
    lateinit var binding: ViewBinding

    lateinit var checkedLayout: ConstraintLayout
    lateinit var leftTextTitle: Text
    lateinit var rightTextTitle: Text
    lateinit var textInput: EditText
    lateinit var topDivider: View
    lateinit var bottomDivider: View

    private var leftTitle: String = ""
    private var rightTitle: String = ""
    /**
     * Holds the attribute text until onFinishInflate shows it, and afterwards follows every edit.
     */
    var text: String = ""
    private var hint: String = ""
    private var valid: Boolean = true

    /**
     * Values in dp, converted to pixels in setUpInputParams.
     */
    private var textInputMarginStart: Int = 24
    private var textInputMarginEnd: Int = 16

    private var isSecure: Boolean = false
    private var showDividers: Boolean = false
    private var showOnlyTopDivider: Boolean = false

    var listener: ITextListener? = null

    var tag: Int = 0
    private var timer: CountDownTimer? = null
    /**
     * When true, each edit restarts the countdown, so afterTimerCallback fires only after 1.5 s
     * without further typing.
     */
    var timerMode: Boolean = false

    /**
     * Held weakly, so the field does not keep the timer listener alive. If that listener is gone,
     * the finish callback is dropped.
     */
    var listenerTimer: WeakReference<ITextTimerListener>? = null

    init {
        initLayout()
        initViews()
        // Runs after initLayout and initViews but only stores values. The views are not touched
        // until onFinishInflate.
        context.obtainStyledAttributes(attrs, R.styleable.TextInputField, 0, 0).apply {
            isSecure = getBoolean(R.styleable.TextInputField_text_input_secure, false)
            leftTitle = getString(R.styleable.TextInputField_text_input_left_title) ?: ""
            rightTitle = getString(R.styleable.TextInputField_text_input_right_title) ?: ""
            text = getString(R.styleable.TextInputField_text_input_text) ?: ""
            hint = getString(R.styleable.TextInputField_text_input_hint) ?: ""
            showDividers = getBoolean(R.styleable.TextInputField_text_input_show_dividers, false)
            showOnlyTopDivider = getBoolean(R.styleable.TextInputField_text_input_show_only_top_divider, false)

            // Read as plain integers and treated as dp later.
            textInputMarginStart = getInt(R.styleable.TextInputField_text_input_margin_start, 24)
            textInputMarginEnd = getInt(R.styleable.TextInputField_text_input_margin_end, 16)

            recycle()
        }
    }

    private fun createTimer(): CountDownTimer {
        // ms until finish, ms between ticks
        return object : CountDownTimer(1500, 500) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.d("NoActionRequired")
            }

            override fun onFinish() {
                // Sends the text as it is at the finish, which is the last edit, because every
                // edit restarts the countdown.
                listenerTimer?.get()?.afterTimerCallback(text, tag)
            }
        }
    }

    private fun repeatTimer() {
        // Cancelling first stops the old countdown, so only the newest one can call back. For
        // example, edits at 0 ms and 1000 ms give a single callback at about 2500 ms.
        timer?.cancel()
        timer = null
        timer = createTimer()
        timer?.start()
    }

    private fun setupHint(title: String?) {
        textInput.hint = title
    }

    private fun setupLeftTitle(title: String?) {
        leftTextTitle.text = title.orEmpty()
    }

    open fun addListeners() {
        textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                text = textInput.text.toString()
                listener?.textChanged(text, tag)
                if (timerMode) repeatTimer()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Timber.d("TextInputField - beforeTextChanged - no need action")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("TextInputField - onTextChanged - no need action")
            }
        })
    }

    open fun initLayout() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ViewTextInputBinding.inflate(inflater, this, true)

    }

    open fun initViews() {
        leftTextTitle = (binding as ViewTextInputBinding).leftTextTitle
        rightTextTitle = (binding as ViewTextInputBinding).rightTextTitle
        textInput = (binding as ViewTextInputBinding).textInput
        topDivider = (binding as ViewTextInputBinding).topDivider
        bottomDivider = (binding as ViewTextInputBinding).bottomDivider
        checkedLayout = (binding as ViewTextInputBinding).checkFieldLayout
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Limits input to 255 characters. setupFilters replaces the whole array, which drops this
        // limit unless the new array includes it again.
        textInput.filters = arrayOf(InputFilter.LengthFilter(255))

        setUpInputParams()

        setupLeftTitle(leftTitle)
        setupRightTitle(rightTitle)
        // Runs before addListeners, so the initial text is not reported to listener.
        setupText(text)
        setupHint(hint)

        // With both flags true, only the top divider shows. showDividers alone shows both
        // dividers, and with neither flag set both are hidden.
        topDivider.visibility = if (showDividers || showOnlyTopDivider) View.VISIBLE else View.GONE
        bottomDivider.visibility = if (showDividers && !showOnlyTopDivider) View.VISIBLE else View.GONE

        // Only turns password mode on. A field that is not secure keeps the layout's input type.
        if (isSecure) {
            textInput.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            textInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        addListeners()
    }

    open fun setupRightTitle(title: String) {
        rightTextTitle.text = title
        // An empty title hides the view, so it takes no space.
        rightTextTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * After onFinishInflate, setText fires the watcher, so listener receives this text and, in
     * timerMode, the countdown restarts.
     */
    fun setupText(text: String) {
        textInput.setText(text)
        this.text = text
    }

    fun setInputType(type: Int) {
        textInput.inputType = type
    }

    open fun setUpInputParams() {
        // The cast requires the input to sit directly in a ConstraintLayout.
        val params = textInput.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = this.textInputMarginStart.getPxFromDp(context)
        params.marginEnd = this.textInputMarginEnd.getPxFromDp(context)
        textInput.layoutParams = params
    }

    fun setKeyListener(keyListener: KeyListener) {
        textInput.keyListener = keyListener
    }

    fun setupFilters(filters: Array<InputFilter>) {
        textInput.filters = filters
    }

    companion object
}
