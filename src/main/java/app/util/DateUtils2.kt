package app.util

/** Another spelling of [util.DateUtils2]. */
typealias DateUtils2 = util.DateUtils2
