// Stand-in: the made-up name v8.b_2 for io.reactivex.subjects.PublishSubject (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package v8

typealias b_2<T> = io.reactivex.subjects.PublishSubject<T>
