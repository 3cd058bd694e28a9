// Stand-in for the AppMetrica analytics SDK's user profile (io.appmetrica.analytics.profile): a profile is the list
// of attribute values set on it. Only the members the app calls; see io/appmetrica/analytics/AppMetrica.kt.
package io.appmetrica.analytics.profile

class UserProfile private constructor(val values: Map<String, Any>) {

    class Builder internal constructor() {
        private val values = linkedMapOf<String, Any>()

        fun apply(update: UserProfileUpdate): Builder = apply { values[update.key] = update.value }

        fun build(): UserProfile = UserProfile(values.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class UserProfileUpdate internal constructor(val key: String, val value: Any)

object Attribute {
    @JvmStatic
    fun customString(key: String): StringAttribute = StringAttribute(key)

    @JvmStatic
    fun customNumber(key: String): NumberAttribute = NumberAttribute(key)

    @JvmStatic
    fun gender(): GenderAttribute = GenderAttribute()
}

class StringAttribute internal constructor(private val key: String) {
    fun withValue(value: String): UserProfileUpdate = UserProfileUpdate(key, value)
}

class NumberAttribute internal constructor(private val key: String) {
    fun withValue(value: Double): UserProfileUpdate = UserProfileUpdate(key, value)
}

class GenderAttribute internal constructor() {
    enum class Gender { MALE, FEMALE, OTHER }

    fun withValue(value: Gender): UserProfileUpdate = UserProfileUpdate("gender", value)
}
