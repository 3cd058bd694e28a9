/*
 * Binds a MenuItem into one menu row: counter badge, optional subtitle, title colour and font,
 * timer icon and optional right-hand text. It extends RecyclerView.ViewHolder directly. The click
 * callback receives the tag given to setTag, read when the row is tapped rather than when it is
 * bound.
 */
package com.seldevex.dap.mobile.ui.viewholders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.MenuItemLayoutBinding
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.FontType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.HighlightedType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuItem
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.RightTextColorType
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class MenuItemViewHolder(
    private val binding: MenuItemLayoutBinding,
    private val itemClicked: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    private var tag: Int = 0

    fun setTag(tag: Int){
        this.tag = tag
    }

    fun bindItem(item: MenuItem) {
        binding.apply {
            // Counts above 999 show as "999+", so 1000 displays "999+". Zero or negative counts
            // hide the badge.
            textNumber.text = if (item.number > 999) "999+" else item.number.toString()
            textNumber.isVisible = item.number > 0
            textSubtitle.isVisible = item.menuSubtitle.isNotEmpty()
            textSubtitle.text = item.menuSubtitle
            textTitle.text = item.menuTitle
            // Every branch sets a colour on each bind, so a reused row never keeps an earlier
            // item's title colour.
            when (item.highlightedType) {
                HighlightedType.STANDARD -> textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                HighlightedType.GOLD -> textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_gold))
                HighlightedType.RED -> textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.bright_orange))
            }

            when (item.fontType) {
                FontType.DEFAULT -> textTitle.state = TextState.Small
                FontType.BOLD -> textTitle.state = TextState.SmallMedium
            }

            timerIcon.isVisible = item.hasTimer

            if (item.textRight.isNotEmpty()) {
                rightText.text = item.textRight
                rightText.isVisible = true

                when (item.rightTextColorType) {
                    RightTextColorType.GREY -> rightText.setTextColor(ContextCompat.getColor(rightText.context, R.color.gray_seventeen))
                    RightTextColorType.PURPLE -> rightText.setTextColor(ContextCompat.getColor(rightText.context, R.color.barney))
                }
            } else {
                // Hiding explicitly keeps a reused holder from showing the previous item's right
                // text.
                rightText.isVisible = false
            }

            // A null itemClicked turns taps into no-ops. The tag stays 0 until setTag is called.
            menuItemLayout.setDebounceOnClickListener {
                itemClicked?.invoke(tag)
            }

            root.id = item.id
        }
    }
}
