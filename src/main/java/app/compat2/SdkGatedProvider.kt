/*
 * Chooses the ParallelismProvider by platform level. It returns a ThreadLocalRandomSource when
 * SDK_INT is unknown or at least 34, and otherwise keeps the parent's choice. SDK_INT is read by
 * reflection once, on first use of the holder.
 */
package app.compat2

import app.compat.ThrowableCompat
import app.random.ParallelismProvider
import app.random2.ThreadLocalRandomSource

// SDK_INT に応じて代替 provider を選択するプロバイダ
class SdkGatedProvider : ThrowableCompat() {
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val v = SdkVersionHolder.instance.sdkInt
        // Null counts as passing, so when the Build class cannot be loaded the replacement is
        // used.
        return (v == null) || (v >= minSdk)
    }

    // SDK_INT が取得できないか 34 以上なら差し替え、それ以外は親の provider を返す
    override fun getParallelismProvider(): ParallelismProvider {
        return if (isSdkAtLeast(34)) ThreadLocalRandomSource() else super.getParallelismProvider()
    }

    // リフレクションで取得した SDK_INT（取得できない、または 0 以下なら null）
    private class SdkVersionHolder private constructor() {
        val sdkInt: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (t: Throwable) { null }

        companion object { val instance = SdkVersionHolder() }
    }
}
