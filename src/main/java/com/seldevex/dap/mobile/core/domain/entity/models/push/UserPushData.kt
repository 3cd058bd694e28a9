/*
 * Holds a user's push settings, the push token, the phone number and identifiers, so that a stored
 * copy can be compared with a fresh one.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.push

data class UserPushData(
    val pushAllowed: Boolean = true,
    val galvenorUUID: String? = null,
    val pushToken: String? = null,
    val phone: String? = null,
    val uuid: String? = null,
) {

    /**
     * Возвращает <b>true</b>, если хотя бы одно поле отличается от данных  из аргумента
     */
    fun isNotSame(item: UserPushData): Boolean {

        // Checks all five constructor properties, so the result matches !equals for this data
        // class.
        return (this.pushAllowed != item.pushAllowed
                || this.galvenorUUID != item.galvenorUUID
                || this.pushToken != item.pushToken
                || this.phone != item.phone
                || this.uuid != item.uuid)

    }

}
