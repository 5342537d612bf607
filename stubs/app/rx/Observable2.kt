// Stand-in: the made-up name app.rx.Observable2 for io.reactivex.Observable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.rx

typealias Observable2<T> = io.reactivex.Observable<T>
