/*
 * Backs the adapter's item list with a Kotlin observable delegate, so each assignment hands the
 * old and new lists to ItemsDiffer, which dispatches the changes to the adapter.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.adapter

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatParticipantItem
import diffing.ItemsDiffer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ItemsObservableProperty(
  initialValue: List<ChatParticipantItem>,
  private val adapter: ParticipantsAdapter
) : ObservableProperty<List<ChatParticipantItem>>(initialValue) {

  override fun afterChange(
    property: KProperty<*>,
    oldValue: List<ChatParticipantItem>,
    newValue: List<ChatParticipantItem>
  ) {
    // Items are compared with ==, which is equals on ChatParticipantItem.
    ItemsDiffer.dispatch(adapter, oldValue, newValue) { old, new -> old == new }
  }
}
