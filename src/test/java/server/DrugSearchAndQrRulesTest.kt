package server

import android.app.Application
import api3.OauthApi
import api3.QrInvitationApi
import api3.UserApi
import app.approach.UserSearchCondition
import app.content.change.DrugDocumentRequest
import app.content.change.SearchFilter
import app.drug.model.SortOrder
import app.drug.search2.AttachmentRef
import app.drugsearch.api.DrugSearchApi
import app.drugsearch.api.NewDrugApi
import jp.syvemex.app.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The rules the drug search and the QR invitation rest on, through the app's own Retrofit interfaces. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrugSearchAndQrRulesTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun retrofit(base: String, token: String?) = Retrofit.Builder().baseUrl(server.url() + base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun api(loginId: String): Retrofit {
        val app = RuntimeEnvironment.getApplication()
        val token = retrofit("uaa/", null).create(OauthApi::class.java).getOauthToken(loginId, "Passw0rd!", 1,
            clientId = app.getString(R.string.CLIENT_ID), clientSecret = app.getString(R.string.CLIENT_SECRET))
            .blockingFirst().body()!!.oauthToken
        return retrofit("api/", token)
    }

    @Test
    fun suggestPageRefineSortAndMaintenance() {
        val search = api("doctor1").create(DrugSearchApi::class.java)
        // suggestions: a header per kind, then the brand names and the generic name that contain the word
        val suggested = search.suggestText("loxo").blockingFirst().body()!!
        assertEquals(listOf(true, false, false, false, true, false), suggested.map { it.isHeader })
        assertEquals("Loxoprofen sodium", suggested.last().drugName)

        // the generic name selects its three drugs; the generic filter, the sort by price and paging apply
        val request = DrugDocumentRequest().apply {
            drugs = listOf(AttachmentRef("1149019F1560", "Loxoprofen sodium", "generic_name"))
            condition = SearchFilter().apply { genericFlagFilter = 1; sort = SortOrder("price", "desc") }
            limit = 1
            page = 1
        }
        val result = search.pagingDrugSearch(request).blockingFirst().body()!!
        assertEquals(2, result.static!!.totalCount)
        assertEquals("Loxoprofen Na Tablets 60mg Towa", result.drugs.single().basic!!.name)

        // while the data tree says the drug search is in maintenance, it answers 503
        server.tree().set("maintenance/drugSearch", mapOf("enable" to true, "code" to "DS"))
        assertEquals(503, search.suggestText("loxo").blockingFirst().code())
    }

    @Test
    fun newDrugPopupShowsWhatTheUserHasNotSeenOnce() {
        val newDrugs = api("doctor1").create(NewDrugApi::class.java)
        val first = newDrugs.fetchPopupNewDrugs().blockingFirst().body()!!
        assertEquals(listOf("Xofluza Tablets 20mg", "Mounjaro Injection 2.5mg"), first.drugs)
        assertEquals(false, newDrugs.fetchPopupNewDrugs().blockingFirst().body()!!.isShowPopup)
        assertEquals(true, api("mr1").create(NewDrugApi::class.java).fetchPopupNewDrugs().blockingFirst().body()!!.isShowPopup)
    }

    @Test
    fun qrNonceIsOneTimeAndTheRestrictionIsTheServers() {
        val qr = api("mr1").create(QrInvitationApi::class.java)
        val nonce = qr.requestNonce(UserSearchCondition(officeId = "office-3", searchDrViewId = "sdv-1")).blockingFirst().body()!!
        assertEquals("04", qr.getDrStatusHistoryByViewId("sdv-1").blockingFirst().body()!!.lastStatusCode)
        assertNull(server.qrInvitation().useNonce(nonce.nonceId, "wrong"))
        assertNotNull(server.qrInvitation().useNonce(nonce.nonceId, nonce.nonceToken))
        assertNull(server.qrInvitation().useNonce(nonce.nonceId, nonce.nonceToken))

        // a limited user's request makes it "requested" (2), once; the service's lift (3) then stays
        val limited = api("qrdoctor1").create(UserApi::class.java)
        assertEquals(2, limited.requestPermission().blockingFirst().body()!!.qrInvitationFunctionRestriction)
        assertEquals(2, limited.requestPermission().blockingFirst().body()!!.qrInvitationFunctionRestriction)
        server.qrInvitation().setRestriction("user-6", 3)
        assertEquals(3, limited.requestPermission().blockingFirst().body()!!.qrInvitationFunctionRestriction)
    }
}
