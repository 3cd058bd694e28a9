/*
 * Collects Activity and Context helpers for navigation, the keyboard, resources, the app version
 * and broadcast registration. Each nav-controller accessor looks up a NavController by a fixed
 * host fragment id, so it only works in an activity whose layout contains that host.
 * clearNavOption builds options that clear the back stack down to a route.
 */
package com.seldevex.dap.mobile.helpers.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import java.util.Locale
import timber.log.Timber

/**
 * CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance of the target and
 * delivers the intent to that instance instead of creating a new one.
 */
fun Activity.onReturnToActivity(activity: Class<*>) {
    val intent = Intent(this, activity)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
}

fun Activity.hideSoftKeyboard() {
    // Nothing happens without a focused view, because its window token is needed to close the
    // input method.
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

fun Context.getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
    // Plurals always follow Russian rules, whatever the device locale, because resources are read
    // from a copied configuration set to that locale; quantity 2, for example, picks the "few"
    // form.
    val desiredLocale = Locale.forLanguageTag("ru")
    val config = Configuration(resources.configuration)
    config.setLocale(desiredLocale)
    val res = createConfigurationContext(config).resources
    return res.getQuantityString(id, quantity, *formatArgs)
}

fun Context.getCurrentVersion(): String {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // A null versionName and an unknown package both yield an empty string.
        return packageInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e(e)
        return ""
    }
}

/**
 * On Android 13 and later the receiver is registered as not exported, so other apps cannot send to
 * it; older releases use the call without a flag.
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerNotExportedReceivers(receiver: BroadcastReceiver?, filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerExportedReceivers(receiver: BroadcastReceiver?, filter: IntentFilter) {
    // The version split is the same as above, but the receiver is marked exported so other apps
    // may broadcast to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

fun Activity.passportNavController(): NavController = findNavController(R.id.passport_nav_host_fragment)

fun Activity.createVacancyNavController(): NavController = findNavController(R.id.create_vacancy_nav_host_fragment)

fun Activity.mainNavController(): NavController = findNavController(R.id.main_nav_host_fragment)

fun Activity.workNavController(): NavController = findNavController(R.id.completed_work_nav_host_fragment)

fun Activity.projectPhotoTypeNavController(): NavController = findNavController(R.id.select_photo_type_nav_host_fragment)

fun Activity.workDoneNavController(): NavController = findNavController(R.id.work_done_nav_host_fragment)

fun Activity.workAcceptNavController(): NavController = findNavController(R.id.work_accept_nav_host_fragment)

fun Activity.workDetailsNavController(): NavController = findNavController(R.id.work_details_nav_host_fragment)

fun Activity.rateNavController(): NavController = findNavController(R.id.rate_nav_host_fragment)

fun Activity.daysOfWeekNavController(): NavController = findNavController(R.id.days_of_week_nav_host_fragment)

fun Activity.positionsNavController(): NavController = findNavController(R.id.positions_nav_host_fragment)

fun Activity.projectWizardNavController(): NavController = findNavController(R.id.project_description_wizard_nav_host_fragment)

fun Activity.filtersNavController(): NavController = findNavController(R.id.filters_nav_host_fragment)

/**
 * Pops the back stack up to and including the given route, which defaults to RoleSelect, and keeps
 * a duplicate destination from stacking on top.
 */
fun clearNavOption(id: String = "RoleSelect") = NavOptions.Builder()
    .setLaunchSingleTop(true)
    .setPopUpTo(id, true)
    .build()
