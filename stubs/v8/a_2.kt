// Stand-in: the made-up name v8.a_2 for io.reactivex.subjects.BehaviorSubject (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package v8

typealias a_2<T> = io.reactivex.subjects.BehaviorSubject<T>
