/*
 * Forwards each Timber debug, info, warning and error call to SentryLogs, after first letting the
 * base Timber.Tree handle it. Each override sends its message and varargs through prepareLog,
 * which sorts them into one ObservabilityLog subtype. The override then picks the matching
 * SentryLogs overload for that subtype. The throwable overloads of e and w send the throwable to
 * Sentry in place of the message text. With a null throwable they hand off to the message-only
 * overloads.
 */
package com.seldevex.dap.mobile.core.logs

import timber.log.Timber

class ObservabilityTimberTree(): Timber.Tree() {

    /**
     * Classifies by argument count, then by the runtime type of each argument in position.
     * Examples: no args and a message "x" gives ObservabilityMessage. No args and a null message
     * gives ObservabilityNothing. One LogsCategories arg gives ObservabilityCategory. Any count
     * above three gives ObservabilityNothing.
     */
    private fun prepareLog(message: String?, vararg args: Any?): ObservabilityLog {
        return when(args.size) {
            0 -> {
                when(message) {
                    null -> ObservabilityNothing
                    else -> ObservabilityMessage(message)
                }
            }
            1 -> {
                when(val first = args[0]) {
                    is LogsTypes -> ObservabilityType(message, first)
                    is LogsCategories -> ObservabilityCategory(message, first)
                    else -> when(message) {
                        // One arg that is neither a type nor a category counts as Unknown only
                        // when there is also no message; with a message the arg is ignored.
                        null -> ObservabilityUnknown
                        else -> ObservabilityMessage(message)
                    }
                }
            }
            // Order matters: (type, category) matches, while (category, type) or any other pair
            // becomes ObservabilityUnknown.
            2 -> {
                when(val first = args[0]) {
                    is LogsTypes -> when(val second = args[1]) {
                        is LogsCategories ->  ObservabilityTypeCategory(message, first, second)
                        else -> ObservabilityUnknown
                    }
                    else -> ObservabilityUnknown
                }
            }
            // Three args must be type, category and then a Map, in that order; anything else
            // becomes ObservabilityUnknown.
            3 -> {
                when(val first = args[0]) {
                    is LogsTypes -> {
                        when(val second = args[1]) {
                            is LogsCategories -> {
                                when(val third = args[2]) {
                                    is Map<*,*> -> {
                                        // The Map's key and value types are not checked here. Any
                                        // Map at runtime passes the is-check.
                                        return try {
                                            @Suppress("UNCHECKED_CAST")
                                            ObservabilityGeneric(message, first, second, third as Map<String, Any>)
                                        } catch (_: Throwable) {
                                            // If the cast throws, the type and category are still
                                            // reported and the map data is dropped.
                                            ObservabilityTypeCategory(message, first, second)
                                        }
                                    }
                                    else -> ObservabilityUnknown
                                }
                            }
                            else -> ObservabilityUnknown
                        }
                    }
                    else -> ObservabilityUnknown
                }
            }
            else -> ObservabilityNothing
        }
    }

    override fun d(message: String?, vararg args: Any?) {
        // Timber's own handling of the call runs before classification, so the standard log output
        // does not depend on the Sentry path.
        super.d(message, *args)
        when(val observableArgs = prepareLog(message, *args)) {
            is ObservabilityGeneric -> SentryLogs.debug(observableArgs.message, observableArgs.type, observableArgs.category)
            is ObservabilityMessage -> SentryLogs.debug(observableArgs.message)
            is ObservabilityType -> SentryLogs.debug(observableArgs.message, observableArgs.type)
            is ObservabilityCategory -> SentryLogs.debug(observableArgs.message, category = observableArgs.category)
            is ObservabilityTypeCategory -> SentryLogs.debug(observableArgs.message, observableArgs.type, observableArgs.category)
            // The Nothing and Unknown cases send a null message, tagged with a marker type so they
            // can still be told apart in Sentry.
            ObservabilityNothing -> SentryLogs.debug(null, LogsTypes.NothingType)
            ObservabilityUnknown -> SentryLogs.debug(null, LogsTypes.UnknownType)
        }
    }

    override fun e(message: String?, vararg args: Any?) {
        super.e(message, *args)
        when(val observableArgs = prepareLog(message, *args)) {
            is ObservabilityGeneric -> SentryLogs.error(observableArgs.message, observableArgs.type, observableArgs.category)
            is ObservabilityMessage -> SentryLogs.error(observableArgs.message)
            is ObservabilityType -> SentryLogs.error(observableArgs.message, observableArgs.type)
            is ObservabilityCategory -> SentryLogs.error(observableArgs.message, category = observableArgs.category)
            is ObservabilityTypeCategory -> SentryLogs.error(observableArgs.message, observableArgs.type, observableArgs.category)
            ObservabilityNothing -> SentryLogs.error(null, LogsTypes.NothingType)
            ObservabilityUnknown -> SentryLogs.error(null, LogsTypes.UnknownType)
        }
    }

    override fun i(message: String?, vararg args: Any?) {
        super.i(message, *args)
        when(val observableArgs = prepareLog(message, *args)) {
            is ObservabilityGeneric -> SentryLogs.info(observableArgs.message, observableArgs.type, observableArgs.category)
            is ObservabilityMessage -> SentryLogs.info(observableArgs.message)
            is ObservabilityType -> SentryLogs.info(observableArgs.message, observableArgs.type)
            is ObservabilityCategory -> SentryLogs.info(observableArgs.message, category = observableArgs.category)
            is ObservabilityTypeCategory -> SentryLogs.info(observableArgs.message, observableArgs.type, observableArgs.category)
            ObservabilityNothing -> SentryLogs.info(null, LogsTypes.NothingType)
            ObservabilityUnknown -> SentryLogs.info(null, LogsTypes.UnknownType)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Forwards to the vararg overload, with the tag as the message and message and throwable as arguments
        log(priority, tag, *arrayOf<Any?>(message, t))
    }

    override fun w(message: String?, vararg args: Any?) {
        super.w(message, *args)
        when(val observableArgs = prepareLog(message, *args)) {
            is ObservabilityGeneric -> SentryLogs.warning(observableArgs.message, observableArgs.type, observableArgs.category)
            is ObservabilityMessage -> SentryLogs.warning(observableArgs.message)
            is ObservabilityType -> SentryLogs.warning(observableArgs.message, observableArgs.type)
            is ObservabilityCategory -> SentryLogs.warning(observableArgs.message, category = observableArgs.category)
            is ObservabilityTypeCategory -> SentryLogs.warning(observableArgs.message, observableArgs.type, observableArgs.category)
            ObservabilityNothing -> SentryLogs.warning(null, LogsTypes.NothingType)
            ObservabilityUnknown -> SentryLogs.warning(null, LogsTypes.UnknownType)
        }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        when(t) {
            // Hands off to the message-only overload, which makes its own super.e call. This
            // branch therefore does not call super.e as well.
            null -> e(message, *args)
            else -> {
                super.e(t, message, *args)
                // Only the throwable, type and category reach Sentry here; the message text goes
                // only to the super.e call.
                when (val observableArgs = prepareLog(message, *args)) {
                    is ObservabilityGeneric -> SentryLogs.error(t, observableArgs.type, observableArgs.category)
                    is ObservabilityMessage -> SentryLogs.error(t)
                    is ObservabilityType -> SentryLogs.error(t, observableArgs.type)
                    is ObservabilityCategory -> SentryLogs.error(t, category = observableArgs.category)
                    is ObservabilityTypeCategory -> SentryLogs.error(t, observableArgs.type, observableArgs.category)
                    ObservabilityNothing -> SentryLogs.error(t, LogsTypes.NothingType)
                    ObservabilityUnknown -> SentryLogs.error(t, LogsTypes.UnknownType)
                }
            }
        }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        when(t) {
            null -> w(message, *args)
            else -> {
                super.w(t, message, *args)
                // Unlike the other overrides, this one also passes the map data of an
                // ObservabilityGeneric on to SentryLogs.
                when (val observableArgs = prepareLog(message, *args)) {
                    is ObservabilityGeneric -> SentryLogs.warning(t, observableArgs.type, observableArgs.category, observableArgs.data)
                    is ObservabilityMessage -> SentryLogs.warning(t)
                    is ObservabilityType -> SentryLogs.warning(t, observableArgs.type)
                    is ObservabilityCategory -> SentryLogs.warning(t, category = observableArgs.category)
                    is ObservabilityTypeCategory -> SentryLogs.warning(t, observableArgs.type, observableArgs.category)
                    ObservabilityNothing -> SentryLogs.warning(t, LogsTypes.NothingType)
                    ObservabilityUnknown -> SentryLogs.warning(t, LogsTypes.UnknownType)
                }
            }
        }
    }

}
