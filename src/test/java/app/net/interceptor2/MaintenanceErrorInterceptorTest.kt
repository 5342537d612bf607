/*
 * Sends real OkHttp requests, passed through MaintenanceErrorInterceptor alone, to a local Server,
 * and checks which answers come back as ApiException and when a MaintenanceEvent reaches the
 * EventBus. The test instance registers itself on the default bus before each test and unregisters
 * after it, so events holds only what is posted while that test runs. failure() makes one GET and
 * returns the exception it expects. The test then switches the server's maintenance mode off, on
 * and off again, and checks the event count after each answer.
 */
package app.net.interceptor2

import event.MaintenanceEvent
import jp.syvemex.app.data.repository.api.error.ApiException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import server.Server

/**
 * MaintenanceErrorInterceptor against the replacement server: every unsuccessful answer becomes an
 * ApiException, and only a 503 "maintenance" answer posts MaintenanceEvent.
 */
class MaintenanceErrorInterceptorTest {
    private lateinit var server: Server
    private val events = mutableListOf<MaintenanceEvent>()
    private val client = OkHttpClient.Builder().addInterceptor(MaintenanceErrorInterceptor()).build()

    @Subscribe
    fun onMaintenance(event: MaintenanceEvent) {
        events.add(event)
    }

    @Before
    fun start() {
        server = Server.start(0)
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        // Unregister before stopping the server so this instance stops collecting events once its
        // test is over.
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun failure(path: String): ApiException {
        try {
            client.newCall(Request.Builder().url(server.url() + path).build()).execute().close()
        } catch (e: ApiException) {
            return e
        }
        // Assert.fail is a Java void method, so Kotlin needs the throw below to leave the function
        // without a return value; that throw is never reached.
        fail("no ApiException for $path")
        throw AssertionError()
    }

    @Test
    fun only503MaintenancePostsTheEventAndEveryFailureThrows() {
        // 401 without a token: thrown, no event
        val refused = failure("api/pr/launch/user/session")
        assertEquals(401, refused.statusCode)
        assertEquals(0, events.size)

        server.setMaintenance(true)
        val maintenance = failure("api/pr/launch/user/session")
        assertEquals(503, maintenance.statusCode)
        assertEquals("maintenance", maintenance.error.error)
        // Exactly one event: the earlier 401 posted none.
        assertEquals(1, events.size)

        // a successful answer passes through untouched
        server.setMaintenance(false)
        client.newCall(Request.Builder().url(server.url() + "api/pr/launch/app_status/v2?osType=1").build())
            .execute().use { assertEquals(200, it.code) }
        // Still one: a successful answer posts nothing.
        assertEquals(1, events.size)
    }
}
