/*
 * Declares a one-argument callable, invoked with a P1 and returning a value of type R.
 */
package app.function

/*
 * 関数型インターフェイス定義
 */
interface Function1<P1, R : Any?> : Function<R> {
    operator fun invoke(p1: P1): R
}
