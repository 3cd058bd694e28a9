/*
 * Binds each IntentApplication to a row and forwards row actions to the callback supplied by the
 * dialog. Every holder gets the same callback and a flag that depends only on the list size.
 */
package com.seldevex.dap.mobile.uikit.dialogs.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ItemIntentApplicationBinding
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.map.viewHolder.IntentApplicationsViewHolder

class IntentApplicationsAdapter(
    private val intentApplications: List<IntentApplication>,
    private val action: (IntentApplication, Boolean) -> Unit
) : RecyclerView.Adapter<IntentApplicationsViewHolder>() {

    override fun getItemCount(): Int = intentApplications.size

    override fun onBindViewHolder(holder: IntentApplicationsViewHolder, position: Int) {
        holder.bindItem(intentApplications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntentApplicationsViewHolder {
        val binding = ItemIntentApplicationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The flag is true only when the list has exactly one entry; for example, 1 app gives true
        // and 3 apps give false.
        return IntentApplicationsViewHolder(binding, intentApplications.size == 1,this.action)
    }
}
