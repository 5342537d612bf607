// Stand-in: the made-up name w7.r_2 for io.reactivex.ObservableEmitter (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias r_2<T> = io.reactivex.ObservableEmitter<T>
