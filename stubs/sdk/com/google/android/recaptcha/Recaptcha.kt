// Stand-in for the reCAPTCHA client (com.google.android.recaptcha), an anti-bot check for sign-in:
// it lets the app's code run. A client is made for a non-blank site key and issues a fresh
// token per execute: "<siteKey>.<action>.<random uuid>". No risk assessment happens;
// whoever receives the token can only see which key and action it was issued for.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        require(siteKey.isNotBlank()) { "reCAPTCHA site key is blank" }
        return object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction): Result<String> =
                Result.success("$siteKey.${action.action}.${UUID.randomUUID()}")
        }
    }
}
