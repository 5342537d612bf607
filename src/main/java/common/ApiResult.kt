package common

/** The body of a calendar write (EventApi, MySettingsApi); callers read nothing from it, as with [result.EmptyResult]. */
typealias ApiResult = result.EmptyResult
