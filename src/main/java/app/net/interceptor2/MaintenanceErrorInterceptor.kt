/*
 * Turns every unsuccessful response into a thrown ApiException. Before throwing, it broadcasts a
 * MaintenanceEvent on the default EventBus when the failure is a 503 whose error body says
 * maintenance.
 */
package app.net.interceptor2

import org.greenrobot.eventbus.EventBus
import event.MaintenanceEvent
import jp.syvemex.app.data.repository.api.error.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection

/**
 * 503 MaintenanceError
 */
class MaintenanceErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain?.proceed(request)

        if (!response?.isSuccessful!!) {
            val e = ApiException(response)
            if (e.statusCode == HttpURLConnection.HTTP_UNAVAILABLE
                && e.error.error == "maintenance") {
                // メンテナンスがかかった
                val aEvent = MaintenanceEvent()
                // The event is posted only when something is registered for it, so with no
                // subscriber a maintenance 503 just throws.
                if (EventBus.getDefault().hasSubscriberForEvent(MaintenanceEvent::class.java)) {
                    EventBus.getDefault().post(aEvent)
                }
            }
            // Thrown for every code outside 200 to 299, maintenance or not, so the caller never
            // receives an unsuccessful Response from here.
            throw e
        }
        return response
    }

    companion object
}
