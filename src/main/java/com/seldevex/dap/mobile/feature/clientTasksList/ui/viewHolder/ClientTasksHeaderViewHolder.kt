/*
 * Binds the section header row of the client task list, choosing its title and colour from the
 * needConfirm flag fixed at construction rather than from the bound item.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.ui.viewHolder

import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.databinding.ItemClientTasksHeaderLayoutBinding
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

class ClientTasksHeaderViewHolder(
    private val binding: ItemClientTasksHeaderLayoutBinding,
    private val needConfirm: Boolean
) : BaseViewHolder<GroupedVacancyRequestItem>(binding.root) {

    /**
     * Holds the value passed to setTag; bindItem does not read it.
     */
    private var tag = 0

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    /**
     * The item argument is ignored, so every header built with the same needConfirm looks the
     * same: true gives the red need-confirm title, false gives the gray archive title.
     */
    override fun bindItem(item: GroupedVacancyRequestItem) {
        binding.apply {
            val color: Int
            val title: String
            if (needConfirm) {
                color = ContextCompat.getColor(this.root.context, R.color.color_red)
                title =
                    this.root.context.getString(R.string.fragment_client_tasks_list_need_confirm)
            } else {
                color = ContextCompat.getColor(this.root.context, R.color.color_gray_medium)
                title = this.root.context.getString(R.string.fragment_client_tasks_list_archive)
            }

            // Text and colour are both set on every bind, so a reused holder never keeps values
            // from an earlier bind.
            this.title.text = title
            this.title.setTextColor(color)
        }
    }
}
