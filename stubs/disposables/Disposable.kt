// Stand-in: the made-up name disposables.Disposable for io.reactivex.disposables.Disposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package disposables

typealias Disposable = io.reactivex.disposables.Disposable
