/*
 * Turns navigation requests from the vacancy request item screen into actions on the given
 * ActivityRequestsItem, which is the only state held. Screens whose outcome the caller needs are
 * started through launchWithResult with a launcher the caller supplies, while editing and the map
 * are started without a result. Inviting by id shows a bottom sheet on the activity's fragment
 * manager instead. The map route builds a geo URI, pins it to one maps package and falls back to
 * an unpinned chooser when that package cannot handle it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.router

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.InviteExecutorFragment
import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRouter
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity

class RequestsVacancyRouter(
  private val activity: ActivityRequestsItem,
) : IRequestsVacancyRouter {

  /**
   * Closing the activity is the whole back action; nothing is returned to a caller here.
   */
  override fun routBack() = activity.finish()

  override fun routCopy(text: String) = activity.openCopyLink(text)

  override fun routCancellationReason(result: ActivityResultLauncher<Intent>) {
    activity.launchWithResult(result, CancellationReasonActivity
      .newIntent(activity))
  }

  override fun routMap(latitude: Double, longitude: Double, address: String) {
    val uri = getGoogleMapUri(latitude, longitude, address)
    val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
      // isHuaweiBuild is a compile-time false constant, so the Google Maps package is the one
      // picked.
      setPackage(if (isHuaweiBuild) "com.huawei.maps.app"
                 else "com.google.android.apps.maps")
    }
    // resolveActivity gives null when no installed app matches the pinned intent; the fallback
    // drops the package so any geo handler can be chosen, with an empty chooser title.
    if (mapIntent.resolveActivity(activity.packageManager) != null) {
      activity.startActivity(mapIntent)
    } else {
      activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), ""))
    }
  }

  override fun routTaskHoursAccept(item: WorkItem, result: ActivityResultLauncher<Intent>) {
    activity.launchWithResult(result, TaskHoursAcceptActivity
        .newIntent(activity, item))
  }

  /**
   * The id goes into CheckExecutor as vacancyId. "InviteSheet" is the fragment manager tag.
   */
  override fun routInviteExecutor(id: Int) {
    // The invite resource is created fresh on every call, so the sheet content does not depend on
    // earlier invites.
    InviteExecutorFragment.newInstance(
      TaskInviteExecutorResource().getItem(),
      CheckExecutor(vacancyId = id.toLong())).show(
      activity.supportFragmentManager,
      "InviteSheet",
    )
  }

  override fun routInviteExecutor(
    executors: Executors,
    count: Int,
    countMax: Int,
    result: ActivityResultLauncher<Intent>,
  ) {
    // This overload passes the executors and both counts to the executors screen and expects its
    // result through the launcher.
    activity.launchWithResult(result, VacancyExecutorsActivity
      .newIntent(activity, executors, count = count, countMax = countMax))
  }

  override fun routRequestChange(item: VacancyRequestItem, projectData: ProjectData) {
    // changeMode true opens the vacancy editor on the existing item; it is a plain start, so no
    // result comes back here.
    activity.startActivity(NewVacancyActivity.newIntent(
      activity, projectData, item, changeMode = true))
  }

  override fun routWorker(item: WorkItem, result: ActivityResultLauncher<Intent>) {
    activity.launchWithResult(result, RequestWorkerActivity.newIntent(activity, item))
  }

  /**
   * The coordinates in q set the point, and the encoded name in parentheses is its label. For
   * example, 55.75, 37.62 and "Main St" give geo:0,0?q=55.75,37.62(Main%20St).
   */
  private fun getGoogleMapUri(latitude: Double, longitude: Double, locationName: String): Uri {
    // Uri.encode leaves parentheses as they are, so they are percent-encoded by hand to keep a
    // name like "A (B)" from ending the label early.
    val encodedName = Uri.encode(locationName).replace("(", "%28").replace(")", "%29")
    return Uri.parse("geo:0,0?q=$latitude,$longitude($encodedName)")
  }

  companion object {
    /**
     * Being false and constant, this flag fixes the map package choice at build time.
     */
    private const val isHuaweiBuild = false
  }
}
