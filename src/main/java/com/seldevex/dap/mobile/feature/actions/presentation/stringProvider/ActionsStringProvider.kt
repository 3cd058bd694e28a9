/*
 * Builds the text-bearing items for the actions screen. The screen title comes from
 * ProfileActionsResource, and the segment picker labels are read from string resources through the
 * injected Context. The picker always holds the same three segments in the same order: active,
 * finished, archived. The given ActionType only decides which one of them is flagged as selected.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileActionsResource
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.feature.actions.presentation.view.data.ActionsScreenItem
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

internal class ActionsStringProvider @Inject constructor(private val context: Context) {

    fun getScreenItem(): ActionsScreenItem =
        ActionsScreenItem(
            ProfileActionsResource().getTitle(),
        )

    /**
     * Maps the status to the picker state with that status's segment flagged. For example,
     * Finished gives active=false, finished=true, archived=false.
     */
    fun getSegmentPickerItem(status: ActionType): List<SegmentItem> {
        return when (status) {
            ActionType.Active -> getActiveSegmentPicker()
            ActionType.Finished -> getFinishedSegmentPicker()
            ActionType.Archived -> getArchivedSegmentPicker()
            // Undefined yields an empty list instead of three segments with none selected.
            ActionType.Undefined -> emptyList()
        }
    }

    /**
     * The labels are read again from the Context on every call, so each call returns a new list
     * with the current locale's text.
     */
    private fun getActiveSegmentPicker(): List<SegmentItem> {
        return listOf(
            SegmentItem(context.getString(R.string.actions_segment_picker_active), true),
            SegmentItem(context.getString(R.string.actions_segment_picker_finished), false),
            SegmentItem(context.getString(R.string.actions_segment_picker_archived), false),
        )
    }

    private fun getFinishedSegmentPicker(): List<SegmentItem> {
        return listOf(
            SegmentItem(context.getString(R.string.actions_segment_picker_active), false),
            SegmentItem(context.getString(R.string.actions_segment_picker_finished), true),
            SegmentItem(context.getString(R.string.actions_segment_picker_archived), false),
        )
    }

    private fun getArchivedSegmentPicker(): List<SegmentItem> {
        return listOf(
            SegmentItem(context.getString(R.string.actions_segment_picker_active), false),
            SegmentItem(context.getString(R.string.actions_segment_picker_finished), false),
            SegmentItem(context.getString(R.string.actions_segment_picker_archived), true),
        )
    }
}
