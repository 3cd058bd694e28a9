/*
 * Shows ProjectData rows in a RecyclerView. Assigning a new list to items diffs it against the old
 * one through autoNotify, and each holder gets onItemClick to report taps.
 */
package com.seldevex.dap.mobile.feature.projects.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.databinding.ItemProjectLayoutBinding
import com.seldevex.dap.mobile.feature.projects.ui.viewHolder.ProjectsViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import kotlin.properties.Delegates

class ProjectsAdapter(private val onItemClick: (ProjectData) -> Unit ) : RecyclerView.Adapter<ProjectsViewHolder>() {

    /**
     * Only assigning a new list triggers the observer, so mutating the list in place would skip
     * the notifications. Rows count as the same when ProjectData equals.
     */
    internal var items: List<ProjectData>  by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProjectsViewHolder(ItemProjectLayoutBinding.inflate(inflater, parent, false), onItemClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProjectsViewHolder, position: Int) {
        // The tag is set to the position at bind time, before the row's data is bound.
        holder.setTag(position)
        holder.bindItem(items[position])
    }
}
