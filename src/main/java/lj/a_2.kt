/*
 * Attaches a suppressed exception through a Throwable method found once by reflection, and
 * supplies a default parallelism provider; both are open so subclasses can replace them.
 */
package lj

import java.lang.reflect.Method

open class a_2 {
    open fun attachSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found no such method, ?. skips the call and nothing is attached.
        a_3.b?.invoke(cause, exception)
    }

    open fun getParallelismProvider(): app.random.ParallelismProvider = app.random.ThreadLocalRandomSource()

    // Throwable methods looked up by reflection; null when not present
    private object a_3 {
        @JvmField
        val b: Method?

        @JvmField
        val c: Method?

        init {
            val methods = Throwable::class.java.methods
            b = methods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            c = methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }

}
