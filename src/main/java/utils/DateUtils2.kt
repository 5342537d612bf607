package utils

/** Another spelling of [util.DateUtils2]. */
typealias DateUtils2 = util.DateUtils2
