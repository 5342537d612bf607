// Stand-in: the made-up name app.reactive.Completable for io.reactivex.Completable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.reactive

typealias Completable = io.reactivex.Completable
