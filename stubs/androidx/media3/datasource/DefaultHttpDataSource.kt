// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// HTTP(S) media source settings (the user agent sent with the request).
package androidx.media3.datasource

class DefaultHttpDataSource private constructor() {
    class Factory : DataSource.Factory {
        var userAgent: String? = null
            private set

        fun setUserAgent(userAgent: String?): Factory {
            this.userAgent = userAgent
            return this
        }
    }
}
