/*
 * Pairs a read-only string key with a string value; the empty companion can take extension
 * functions.
 */
package app.connection

class KeyValue(val key: String, val value: String) {
    companion object
}
