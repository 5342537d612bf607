// Stand-in: the ESL card-reader SDK's sign-in settings (the made-up name app.network.ApiConfig; the vendor's
// driver is not served): the account the app passes to DeviceModes' connect, and whether it is the test service.
package app.network

class ApiConfig(val userId: String, val password: String) {
    var isTestMode: Boolean = false
        private set

    fun enableTestMode() {
        isTestMode = true
    }
}
