package com.seldevex.dap.mobile.deeplink.domain.parser

/**
 * 딥링크 파싱 결과: 성공(DeeplinkParseSuccess) 또는 실패(DeeplinkParseError).
 */
sealed class DeeplinkParseResult
