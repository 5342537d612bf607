package app.group

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
