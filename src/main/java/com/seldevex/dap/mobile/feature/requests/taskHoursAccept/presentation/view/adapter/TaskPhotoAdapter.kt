/*
 * Shows job photos in a RecyclerView, with one TaskPhotoViewHolder per row. Every holder gets the
 * same callback, so a tap on any photo reports that photo to the adapter's owner. Assigning a new
 * list to items replaces the data and passes the old and new lists to autoNotify.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.databinding.ItemImageTaskBinding
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.viewHolder.TaskPhotoViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

import kotlin.properties.Delegates

class TaskPhotoAdapter(private val itemChecked: (PhotoJobData) -> Unit) : RecyclerView.Adapter<BaseViewHolder<PhotoJobData>>() {

    /**
     * autoNotify compares old and new entries with equals, through the o == n lambda, rather than
     * by reference.
     */
    var items by Delegates.observable<List<PhotoJobData>>(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PhotoJobData> {
        val binding = ItemImageTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskPhotoViewHolder(binding, itemChecked)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<PhotoJobData>, position: Int) {
        holder.bindItem(items[position])
    }
}
