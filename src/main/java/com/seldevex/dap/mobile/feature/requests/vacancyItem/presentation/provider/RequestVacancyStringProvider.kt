/*
 * Builds the localized strings and small display models for the vacancy request item screen,
 * reading every text from the injected Context's string resources. Callers pass in a request item,
 * a time zone label or counts, and get back a formatted string, an invite RequestItem, a
 * RequestItemScreenItem or a compensation SheetItem. In the screen model, an empty string stands
 * for a hidden button. The invite resource is built once per provider and reused, while the
 * compensation resource is built anew on each call.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskPageModWindowPayResource
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.data.RequestItemScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.utils.separate
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import javax.inject.Inject

class RequestVacancyStringProvider @Inject constructor(
  private val context: Context,
) {

  private val inviteResource = TaskInviteExecutorResource()

  fun deeplinkGetTaskError(): String {
    return context.getString(R.string.requests_vacancy_string_provider_get_task_error)
  }

  fun descriptionDetails(currentItem: VacancyRequestItem?,
                         currentTimeZoneInfo: String): String {
    // Both bounds come through a nullable item, so when currentItem is null formatDate receives
    // two null times and the zone label is still appended.
    val dateRange = DateState.DateTimeRangeSimple.formatDate(context,
      currentItem?.startTime,
      currentItem?.endTime)
    return context.getString(R.string.requests_item_presenter_prepare_details_description,
      dateRange, currentTimeZoneInfo)
  }

  /**
   * The id appears twice: raw as a string, and grouped by separate() inside the caption; a missing
   * latitude or longitude becomes 0.0.
   */
  fun requestItem(vacancy: VacancyRequestItem): RequestItem {
    return RequestItem(
      vacancy.address,
      vacancy.id.toString(),
      context.getString(R.string.fragment_task_id_description, vacancy.id.separate()),
      vacancy.latitude ?: 0.0,
      vacancy.longitude ?: 0.0,
    )
  }

  /**
   * Default model with only the address title; all three button labels are empty, so no action is
   * offered.
   */
  fun screenItem(): RequestItemScreenItem {
    return RequestItemScreenItem(
      titleAddress = context.getString(R.string.fragment_request_item_address),
      buttonDelete = "",
      buttonEdit = "",
      buttonInvite = "",
    )
  }

  fun screenItem(
    completedMode: Boolean,
    vacancy: VacancyRequestItem,
    isInvite: Boolean,
  ): RequestItemScreenItem {
    return RequestItemScreenItem(
      titleAddress = context.getString(R.string.fragment_request_item_address),
      buttonDelete = if (completedMode || vacancy.vacancyStatus == VacancyRequestStatus.ACTIVE) ""
      else context.getString(R.string.fragment_request_item_delete),
      buttonEdit = if (completedMode || vacancy.vacancyStatus == VacancyRequestStatus.ACTIVE) ""
      else context.getString(R.string.fragment_request_item_edit),
      buttonInvite = if (vacancy.vacancyStatus == VacancyRequestStatus.PARTIALLY_FILLED ||
                      vacancy.vacancyStatus == VacancyRequestStatus.APPROVED) {
        if (isInvite) inviteResource.getButtonInvite() else ""
      } else "",
    )
  }

  fun headerConfirm(confirmCount: Int, allCount: Int): String {
    // The format arguments go in the order confirmed count, then total.
    return context.getString(R.string.request_item_fragment_workers_confirm,
      confirmCount, allCount)
  }

  fun headerEmpty(confirmCount: Int, allCount: Int): String {
    return context.getString(R.string.request_item_fragment_workers,
      confirmCount, allCount)
  }

  fun headerInvited(): String {
    return context.getString(R.string.request_item_fragment_workers_invited)
  }

  fun headerNeedConfirm(needConfirmCount: Int, allCount: Int): String {
    // Same argument order as the other counted headers: count needing confirmation first, then
    // total.
    return context.getString(R.string.request_item_fragment_workers_need_confirm,
      needConfirmCount, allCount)
  }

  fun compensationItem(compensation: Int): SheetItem {
    // Built on each call, unlike inviteResource; only the body text depends on the compensation
    // amount.
    val resource = TaskPageModWindowPayResource()
    return SheetItem(
      title = resource.getTitle(),
      text = resource.text(compensation),
      buttonMain = resource.getButton(),
      image = resource.getImage(),
      localImage = R.drawable.ic_payment_compensation,
    )
  }
}
