/*
 * Binds a MenuSectionItem by handing it to the layout's menu section view. The screen-type
 * callback is passed through to that view again on every bind.
 */
package com.seldevex.dap.mobile.ui.viewholders

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.databinding.MenuSectionItemBinding
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem

class MenuSectionViewHolder(
    private val binding: MenuSectionItemBinding,
    private val itemClick: (screenType: ScreenType) -> Unit
) : BaseViewHolder<MenuSectionItem>(binding.root)  {

    private var tag: Int = 0

    /**
     * Stores the tag in this class's own field, without calling the base implementation.
     */
    override fun setTag(tag: Int){
        this.tag = tag
    }

    override fun bindItem(item: MenuSectionItem) {
        binding.apply {
            menuSection.setupSection(item)
            menuSection.itemClick = itemClick
        }
    }
}
