/*
 * Renders one menu section: an optional clickable header and a list of items handed to a
 * MenuSectionAdapter. onFinishInflate creates the adapter and wires the header click. setupSection
 * then fills the header and the list from a MenuSectionItem, so setupSection and the itemClick
 * setter both need onFinishInflate to have run first. Header clicks and item clicks both report a
 * ScreenType through itemClick.
 */
package com.seldevex.dap.mobile.ui.custom.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.databinding.MenuSectionLayoutBinding
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.FontType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem
import com.seldevex.dap.mobile.ui.adapter.MenuSectionAdapter
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class MenuSection(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The setter forwards the callback to the adapter. Assigning it before onFinishInflate reaches
     * the uninitialized lateinit adapter and throws UninitializedPropertyAccessException.
     */
    var itemClick: ((ScreenType) -> Unit)? = null
        set(value) {
            field = value
            adapter.setItemClick(field)
        }

    private lateinit var adapter: MenuSectionAdapter

    private val binding: MenuSectionLayoutBinding =
        MenuSectionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var menuSectionItem: MenuSectionItem? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The adapter is created here rather than at construction, and it receives whatever
        // callback itemClick currently holds.
        adapter = MenuSectionAdapter().apply {
            setItemClick(itemClick)
        }

        binding.sectionItemsList.adapter = adapter

        // The listener reads menuSectionItem at click time, so it always follows the latest
        // setupSection call. A section with no header, or a header with no screenType, ignores the
        // click.
        binding.sectionHeader.menuItemLayout.setDebounceOnClickListener {
            menuSectionItem?.header?.screenType?.let { screenType ->
                itemClick?.invoke(screenType)
            }
        }
    }

    fun setupSection(sectionItem: MenuSectionItem) {
        this.menuSectionItem = sectionItem

        val header = sectionItem.header
        // A null header hides both the header row and its bottom divider.
        if (header != null) {
            binding.sectionHeader.apply {
                menuItemLayout.isVisible = true
                bottomDivider.isVisible = true
                textTitle.text = header.menuTitle
                when (header.fontType) {
                    FontType.DEFAULT -> textTitle.state = TextState.Small
                    FontType.BOLD -> textTitle.state = TextState.SmallMedium
                }
                // The badge shows only for positive counts. For example, 0 hides it and 42 shows
                // "42". 1500 fails takeIf and becomes "999+".
                textNumber.isVisible = header.number > 0
                // Counts above 999 are capped as "999+"
                textNumber.text =
                    header.number.takeIf { it <= 999 }?.toString() ?: "999+"
            }
        } else {
            binding.sectionHeader.apply {
                menuItemLayout.isVisible = false
                bottomDivider.isVisible = false
            }
        }

        // A section with null items gives the adapter an empty list, so items from a previous
        // section are replaced.
        adapter.menuItems = menuSectionItem?.items.orEmpty()
    }
}
