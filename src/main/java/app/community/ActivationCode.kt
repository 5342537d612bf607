/*
 * Holds an activation code string together with an enable flag that defaults to false.
 */
package app.community

class ActivationCode {
    var code: String? = null
    var enable: Boolean = false

}
