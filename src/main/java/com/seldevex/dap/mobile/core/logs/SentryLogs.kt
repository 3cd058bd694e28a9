/*
 * Records log messages and exceptions as Sentry breadcrumbs, each tagged with a severity level, a
 * category and a type copied from the `message` of the given LogsCategories and LogsTypes values.
 * The message overloads only add a breadcrumb, which Sentry keeps in its scope and attaches to
 * events captured later. The throwable overloads add a breadcrumb with no message and then capture
 * the exception, so that breadcrumb is already in the scope when the event is built.
 */
package com.seldevex.dap.mobile.core.logs

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

object SentryLogs {
    /**
     * Unlike error and warning, which default to LogsTypes.DefaultType, debug and info default to
     * their own matching LogsTypes value.
     */
    fun debug(message: String?, logType: LogsTypes = LogsTypes.Debug, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb(message)
        breadcrumb.level = SentryLevel.DEBUG
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
    }

    fun error(message: String?, logType: LogsTypes = LogsTypes.DefaultType, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb(message)
        breadcrumb.level = SentryLevel.ERROR
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
    }

    fun info(message: String?, logType: LogsTypes = LogsTypes.Info, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb(message)
        breadcrumb.level = SentryLevel.INFO
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
    }

    fun warning(message: String?, logType: LogsTypes = LogsTypes.DefaultType, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb(message)
        breadcrumb.level = SentryLevel.WARNING
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
    }

    /**
     * The breadcrumb carries only level, category and type; the exception itself travels in the
     * captured event.
     */
    fun error(throwable: Throwable, logType: LogsTypes = LogsTypes.DefaultType, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb()
        breadcrumb.level = SentryLevel.ERROR
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
        // Must follow addBreadcrumb, otherwise the breadcrumb would only reach the next event
        // instead of this one.
        Sentry.captureException(throwable)
    }

    fun warning(throwable: Throwable, logType: LogsTypes = LogsTypes.DefaultType, category: LogsCategories = LogsCategories.Message) {
        val breadcrumb = Breadcrumb()
        breadcrumb.level = SentryLevel.WARNING
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        Sentry.addBreadcrumb(breadcrumb)
        Sentry.captureException(throwable)
    }

    /**
     * Every argument is required here; passing the data map is what selects this overload over the
     * defaulted warning(throwable) above.
     */
    fun warning(throwable: Throwable, logType: LogsTypes, category: LogsCategories, data: Map<String, Any?>) {
        val breadcrumb = Breadcrumb()
        breadcrumb.level = SentryLevel.WARNING
        breadcrumb.category = category.message
        breadcrumb.type = logType.message
        // Entries whose value is null are skipped, so mapOf("id" to 5, "name" to null) adds only
        // "id" to the breadcrumb.
        data.keys.forEach { 
            data[it].let { value ->
                if (value != null) {
                    breadcrumb.setData(it, value)
                }
            }
        }
        Sentry.addBreadcrumb(breadcrumb)
        Sentry.captureException(throwable)
    }
}
