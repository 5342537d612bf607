package util

/** Another spelling of [jp.syvemex.app.common.extension.StringUtils]. */
typealias StringUtils = jp.syvemex.app.common.extension.StringUtils
