package entity

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
