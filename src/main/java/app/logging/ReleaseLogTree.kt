package app.logging

import mm.a_2

class ReleaseLogTree : a_2.b_2() {
    /**
     * Empty body, so every message and throwable passed here is dropped.
     */
    override fun j(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
