// Stand-in: the made-up name scheduler.Schedulers for io.reactivex.schedulers.Schedulers (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package scheduler

typealias Schedulers = io.reactivex.schedulers.Schedulers
