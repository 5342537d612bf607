// Stand-in: the made-up name z7.c_2 for io.reactivex.disposables.Disposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package z7

typealias c_2 = io.reactivex.disposables.Disposable
