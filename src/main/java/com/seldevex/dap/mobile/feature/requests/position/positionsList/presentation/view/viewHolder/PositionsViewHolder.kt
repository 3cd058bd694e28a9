/*
 * Shows one Position as a select field titled with its name, and reports a tap on that field with
 * the bound Position through itemClick.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.databinding.ItemPositionBinding
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

class PositionsViewHolder(
    private val binding: ItemPositionBinding,
    private var itemClick: (Position) -> Unit
) : BaseViewHolder<Position>(binding.root) {

    private var tag: Int = 0

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: Position) {
        binding.selectField.setupTitle(item.name)
        // setOnClickListener replaces any earlier listener, so a recycled holder reports only the
        // item it was last bound to.
        binding.selectField.setOnClickListener {
            itemClick.invoke(item)
        }
    }

}
