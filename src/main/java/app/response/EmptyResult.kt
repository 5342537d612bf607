package app.response

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
