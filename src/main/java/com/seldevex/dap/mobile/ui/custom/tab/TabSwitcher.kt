/*
 * Provides a LinearLayout with up to three radio-button tabs configured from XML attributes. The
 * init block reads the initial selection and three label texts from the TabSwitcher styleable, and
 * onFinishInflate applies them to the inflated binding and attaches listeners. Callers set the
 * onSelect callbacks to react to user choices, and selectedTab follows the most recently checked
 * button. The first button corresponds to Left, the second to Right and the last to Center, both
 * when setting the initial check and in the listeners.
 */
package com.seldevex.dap.mobile.ui.custom.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.TabSwitcherLayoutBinding

class TabSwitcher@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    var selectedTab = TabState.Left
    /**
     * Inflates the layout and attaches it to this view immediately, so binding views exist before
     * onFinishInflate runs.
     */
    private val binding = TabSwitcherLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onSelectFirst: (() -> Unit)? = null
    var onSelectSecond: (() -> Unit)? = null
    var onSelectLast: (() -> Unit)? = null

    private var firstButtonText = ""
    private var secondButtonText = ""
    private var lastButtonText: String = ""

    init {
        selectedTab = TabState.Left
        secondButtonText = ""
        lastButtonText = ""

        // The TypedArray must be recycled after reading, which happens once all four values are
        // copied into fields.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSwitcher, 0, 0)

        // An attribute value matching no TabState id, such as 5, falls back to Left through
        // fromParams.
        selectedTab = TabState.fromParams(typedArray.getInt(R.styleable.TabSwitcher_selected, selectedTab.id))
        firstButtonText = typedArray.getString(R.styleable.TabSwitcher_left_button_text) ?: ""
        // The right_button_text attribute supplies the second button's label, not the last one's.
        secondButtonText = typedArray.getString(R.styleable.TabSwitcher_right_button_text) ?: ""
        lastButtonText = typedArray.getString(R.styleable.TabSwitcher_last_button_text) ?: ""

        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupTabs()

        // Checked states are set before listeners are attached, so the initial selection never
        // fires the onSelect callbacks.
        binding.firstRadioButton.isChecked = selectedTab == TabState.Left
        binding.secondRadioButton.isChecked = selectedTab == TabState.Right
        binding.lastRadioButton.isChecked = selectedTab == TabState.Center

        // Each listener reacts only to a button becoming checked, so unchecking a button updates
        // nothing and fires no callback.
        binding.firstRadioButton.setOnCheckedChangeListener { _, value ->
            if (value) {
                selectedTab = TabState.Left
                onSelectFirst?.invoke()
            }
        }
        binding.secondRadioButton.setOnCheckedChangeListener { _, value ->
            if (value) {
                selectedTab = TabState.Right
                onSelectSecond?.invoke()
            }
        }
        binding.lastRadioButton.setOnCheckedChangeListener { _, value ->
            if (value) {
                selectedTab = TabState.Center
                onSelectLast?.invoke()
            }
        }
    }

    fun selectedFirst(): Boolean = binding.firstRadioButton.isChecked

    /**
     * Checking the second button programmatically goes through its listener, setting selectedTab
     * to Right and invoking onSelectSecond if it is set.
     */
    fun selectSecond() {
        binding.secondRadioButton.isChecked = true
    }

    private fun setupTabs() {
        // Tabs without text are hidden; the second tab gets the center background when a last tab is shown
        binding.lastRadioButton.visibility = if (lastButtonText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.firstRadioButton.visibility = if (firstButtonText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.secondRadioButton.visibility = if (secondButtonText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.secondRadioButton.setBackgroundResource(
            if (lastButtonText.isNotEmpty()) R.drawable.switch_tab_background_selector_center
            else R.drawable.switch_tab_background_selector_right)
        binding.firstRadioButton.text = firstButtonText
        binding.secondRadioButton.text = secondButtonText
        binding.lastRadioButton.text = lastButtonText
    }

}
