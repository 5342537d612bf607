package util

/** The spelling util.DateUtils3 of the app's date helpers: the same object as app.util.DateUtils3. */
typealias DateUtils3 = app.util.DateUtils3
