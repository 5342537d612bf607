package app.result

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
