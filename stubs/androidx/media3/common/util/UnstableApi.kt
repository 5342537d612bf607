// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// the opt-in marker of its unstable members, as the video screen names it.
package androidx.media3.common.util

@androidx.annotation.RequiresOptIn(level = androidx.annotation.RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
