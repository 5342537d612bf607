// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// where media bytes come from; only its factory type is named.
package androidx.media3.datasource

interface DataSource {
    interface Factory
}
