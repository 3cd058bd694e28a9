// Stand-in for the old AppMetrica push library (com.yandex.metrica.push): it records that push
// support was set up; the library's own push display is not reproduced (the app shows its pushes
// itself, see firebase/MetricaMessagingService.kt).
package com.yandex.metrica.push

import android.app.Activity
import android.content.Context

object YandexMetricaPush {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun init(activity: Activity) {
        context = activity.applicationContext
    }
}
