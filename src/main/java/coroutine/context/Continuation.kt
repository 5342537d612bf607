/*
 * Receives the outcome of a suspension through resumeWith, together with the context that belongs
 * to it.
 */
package coroutine.context

public interface Continuation<in T> {
    /**
     * [コルーチンコンテキスト][CoroutineContext]は、この継続に関連付けられています。
     */
    public val context: CoroutineContext

    /**
     * 最後のサスペンションを`result`の成功または失敗で再開します。
     */
    public fun resumeWith(result: Result<T>)
}
