/*
 * Immutable value pairing an author's type with the author's name.
 */
package ru.alneria.sdk.road_events

public data class AuthorInfo(public val type: AuthorType, public val name: String) {
    public companion object
}
