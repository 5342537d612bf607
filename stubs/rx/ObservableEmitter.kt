// Stand-in: the made-up name rx.ObservableEmitter for io.reactivex.ObservableEmitter (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package rx

typealias ObservableEmitter<T> = io.reactivex.ObservableEmitter<T>
