// Stand-in: the made-up name disposables.CompositeDisposable for io.reactivex.disposables.CompositeDisposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package disposables

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
