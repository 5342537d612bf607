/*
 * Mutable holder for product name, theme and user data, all nullable.
 */
package app.meeting4

class AppConfig {
    var productName:String? = null
    var theme:String? = null
    var user:UserData? = null
}
