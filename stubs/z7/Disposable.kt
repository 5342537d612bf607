// Stand-in: the made-up name z7.Disposable for io.reactivex.disposables.Disposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package z7

typealias Disposable = io.reactivex.disposables.Disposable
