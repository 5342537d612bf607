package jp.syvemex.app.common.extension

/** Another spelling of [util.DateUtils2], whose compareDates and now match the top-level functions of this package. */
typealias DateUtils2 = util.DateUtils2
