/*
 * Declares a zero-argument callable whose invoke operator returns a value of type R.
 */
package app.function

/*
 * 関数型インターフェイス定義
 */
interface Function0<R : Any?> : Function<R> {
    operator fun invoke(): R
}
