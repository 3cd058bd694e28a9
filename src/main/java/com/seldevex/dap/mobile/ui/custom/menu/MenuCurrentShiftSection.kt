/*
 * A compound view showing a single count badge that is hidden when the count is zero or below.
 */
package com.seldevex.dap.mobile.ui.custom.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.seldevex.dap.mobile.databinding.MenuCurrentSectionBinding

class MenuCurrentShiftSection(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = MenuCurrentSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text is updated even when the badge is hidden. For example, -2 is stored as "-2" but not
     * shown.
     */
    fun setupNumber(count: Int) = with(binding) {
        textNumber.isVisible = count > 0
        textNumber.text = count.toString()
    }
}
