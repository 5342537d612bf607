// Stand-in: the made-up name schedulers.Schedulers for io.reactivex.schedulers.Schedulers (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package schedulers

typealias Schedulers = io.reactivex.schedulers.Schedulers
