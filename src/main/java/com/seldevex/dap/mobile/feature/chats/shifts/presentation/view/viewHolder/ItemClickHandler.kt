/*
 * Calling the handler passes the holder's position to its onItemClick; if that callback is null,
 * nothing happens.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.presentation.view.viewHolder

private class ItemClickHandler(private val holder: ShiftsChatsViewHolder) {
    operator fun invoke() {
        holder.onItemClick?.invoke(holder.position)
    }
}
