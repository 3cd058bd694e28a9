/*
 * Shows a titled counter that the minus and plus buttons step by one, never going below the
 * minimum read from the styled attributes. The value starts at that minimum in onFinishInflate.
 * Each button step redraws the number and passes it to the optional listener with the tag.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.NumberPickerFieldLayoutBinding
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener

class NumberPickerField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var binding: NumberPickerFieldLayoutBinding
    private var title: String = ""
    private var number = 0
    private var minNumber = 0

    var listener: ITextListener? = null
    var tag: Int = 0

    init {
        binding = NumberPickerFieldLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.NumberPickerField, 0, 0).apply {
            title = getString(1) ?: ""
            minNumber = getInteger(0, 0)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            textTitle.text = title
            // Any value set before inflation finishes is reset here to the minimum.
            number = minNumber
            updateText()
            minusButton.setOnClickListener {
                // With a minimum of 2, a value of 2 stays put and a value of 3 drops to 2; plus
                // has no upper bound.
                if (number > minNumber) {
                    number--
                    updateText()
                }
            }
            plusButton.setOnClickListener {
                number++
                updateText()
            }
        }
    }

    fun getNumber(): Int = number

    private fun updateText() {
        binding.textNumber.text = number.toString()
        listener?.textChanged(binding.textNumber.text, tag)
    }

    fun setupTitle(title: String) {
        this.title = title
        binding.textTitle.text = title
    }

    /**
     * Unlike the buttons, this neither checks the minimum nor notifies the listener.
     */
    fun setupNumber(number: Int) {
        this.number = number
        binding.textNumber.text = number.toString()
    }
}
