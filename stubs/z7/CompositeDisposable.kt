// Stand-in: the made-up name z7.CompositeDisposable for io.reactivex.disposables.CompositeDisposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package z7

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
