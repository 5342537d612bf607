/*
 * Routes a suppressed exception to Throwable.addSuppressed when the SDK level, read reflectively,
 * is unknown or at least 19, and otherwise to the inherited attachSuppressed.
 */
package app.compat

import lj.a_2 as ThrowableSupport

open class ThrowableCompat : ThrowableSupport() {

    // SDK_INT read reflectively; null off Android or when the value is not positive.
    private object SdkVersion {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    private fun isSdkAtLeast(sdkValue: Int): Boolean {
        val value = SdkVersion.sdkInt
        // A null level, as on a plain JVM, counts as new enough.
        return value == null || value >= sdkValue
    }

    override fun attachSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.attachSuppressed(cause, exception)
        }
    }
}
