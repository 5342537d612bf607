package app.common

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
