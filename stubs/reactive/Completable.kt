// Stand-in: the made-up name reactive.Completable for io.reactivex.Completable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package reactive

typealias Completable = io.reactivex.Completable
