package app.util

/** Another spelling of [util.DateUtils3]. */
typealias DateUtils3 = util.DateUtils3
