/*
 * Lists the kinds of photo the app handles, each with a string value.
 */
package com.seldevex.dap.mobile.core.images.model

/**
 * Each constant's value is spelled exactly like its own name, so value and name are
 * interchangeable.
 */
enum class PhotoType(val value: String) {
    Check("Check"),
    PassportRecognizedFailed("PassportRecognizedFailed"),
    PassportSecondPage("PassportSecondPage"),
    PassportThirdPage("PassportThirdPage"),
    Registration("Registration"),
    PhotoWithPassport("PhotoWithPassport"),
    Signature("Signature"),
    Avatar("Avatar"),
    PhotoCheck("PhotoCheck"),
    Comment("Comment"),
    Chat("Chat"),
    ChatPhoto("ChatPhoto"),
    DocumentPhoto("DocumentPhoto"),
    DocumentPassPhoto("DocumentPassPhoto");
}
