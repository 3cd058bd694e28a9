/*
 * Enum of log text templates whose %s slots, as in String.format, take arguments in order;
 * UserUnauthorized has two, while ImageProcessing has none.
 */
package com.seldevex.dap.mobile.core.logs

enum class LogsMessages(val message: String){
    NoActionRequired("No action required: %s"),
    NoActionRequiredSheet("No action required - sheet type not used: %s"),
    NoActionRequiredDialog("No action required - dialog type not used: %s"),
    UserUnauthorized("User unauthorized: %s %s"),
    ImageProcessing("Image processing"),
    IncorrectViewModelState("Incorrect ViewModel state: %s"),
    GenericOpenWebView("Web View open"),
    LMSOpenWebView("Web View with LMS Open")
}
