// Stand-in: the made-up name w7.ObservableEmitter for io.reactivex.ObservableEmitter (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias ObservableEmitter<T> = io.reactivex.ObservableEmitter<T>
