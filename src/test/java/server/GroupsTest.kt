package server

import android.app.Application
import api.group.ArticleApi
import api.group.ArticleSeenApi
import api.group.GroupInsideApi
import api3.OauthApi
import api3.PostApprovalApi
import app.article.ArticleTypeFilter
import app.article.GroupInfo
import app.article.MemberRef
import app.article.PostArticleRequest
import app.article.RequestArticleSeenEntity
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.request.ApprovalRequest
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The replacement server's group rules through the app's own group APIs: unread counts after a
 * post and after reading, who may see a group, and the approval of a post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun retrofit(base: String, token: String? = null): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.url() + base).client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun <T> api(loginId: String, type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val token = retrofit("uaa/").create(OauthApi::class.java).getOauthToken(
            loginId, "Passw0rd!", 1, clientId = app.getString(R.string.CLIENT_ID),
            clientSecret = app.getString(R.string.CLIENT_SECRET)
        ).blockingFirst().body()!!.oauthToken
        return retrofit("api/", token).create(type)
    }

    private fun node(path: String) = server.tree().get(path)

    @Test
    fun unreadCountsAfterPostAndAfterReading() {
        val thread = "user/ou-1/groups/g-handling"
        val before = (node("$thread/unseenCount") as Number).toInt()
        val posterBefore = node("user/ou-2/groups/g-handling/unseenCount")
        api("mr1", ArticleApi::class.java).createHandlingArticle(
            PostArticleRequest("g-handling", "Samples arrive Monday", null, listOf("ou-1"), emptyList())
        ).blockingFirst()
        assertEquals(before + 1, (node("$thread/unseenCount") as Number).toInt())
        assertEquals(2, (node("$thread/toUnseen") as Number).toInt())
        assertEquals("Samples arrive Monday", node("$thread/lastArticle"))
        assertEquals(posterBefore, node("user/ou-2/groups/g-handling/unseenCount"))

        val seen = api("doctor1", ArticleSeenApi::class.java)
        val unseen = (node("$thread/listUnseen") as Map<*, *>).keys.map { it.toString() }
        seen.markArticlesSeen("g-handling", RequestArticleSeenEntity(unseen)).blockingFirst()
        assertEquals(0, (node("$thread/unseenCount") as Number).toInt())
        assertEquals(0, (node("$thread/toUnseen") as Number).toInt())
        val summary = seen.updateArticleSummaryInfo("g-handling", ArticleTypeFilter(ArrayList(unseen), null))
            .blockingFirst().body()!!
        assertEquals(unseen, summary.articleIds)
        assertEquals(listOf("ou-1"), seen.getArticleSeenMembers(unseen[0]).blockingFirst().body()!!.officeUserIds)
    }

    @Test
    fun onlyMembersSeeAGroup() {
        val created = api("doctor1", GroupInsideApi::class.java).createGroupInside(GroupInfo().apply {
            groupName = "Night shift"
            members = arrayListOf(MemberRef().apply { officeUserId = "ou-3" })
        }).blockingFirst().body()!!.groupId!!
        assertEquals("Night shift", node("user/ou-3/groups/$created/title"))
        assertEquals(2L, node("member/$created/ou-1/authority"))
        assertNull(node("user/ou-2/groups/$created"))
        val outsider = api("mr1", ArticleApi::class.java)
        assertEquals(403, outsider.getMemberListTotal(created).blockingFirst().code())
        assertEquals(403, outsider.createHandlingArticle(
            PostArticleRequest(created, "hello", null, emptyList(), emptyList())).blockingFirst().code())
        assertNull(node("group/$created/articles"))
    }

    @Test
    fun approvalPublishesOrRejectsAPost() {
        val poster = api("provisional1", PostApprovalApi::class.java)
        fun submit(text: String) = poster.submitApproval(ChatRequestBody().apply {
            type = "article"
            article = ArticlePost(groupId = "g-dept", contents = text)
        }).blockingFirst()
        submit("Please approve")
        submit("Not this one")
        val approver = api("doctor1", PostApprovalApi::class.java)
        val waiting = approver.listApprovedPosts(true, false, "ou-1", 0, 20, "article").blockingFirst().body()!!.approvePosts!!
        assertEquals(2, waiting.size)
        // the poster can't approve its own post
        assertEquals(403, poster.approvePost(ApprovalRequest().apply {
            approvePostId = waiting[0].id; status = "APPROVE" }).blockingFirst().code())
        approver.approvePost(ApprovalRequest().apply { approvePostId = waiting[0].id; status = "APPROVE" }).blockingFirst()
        approver.approvePost(ApprovalRequest().apply {
            approvePostId = waiting[1].id; status = "REJECT"; rejectComment = "No" }).blockingFirst()
        assertEquals("Please approve", node("user/ou-1/groups/g-dept/lastArticle"))
        val mine = poster.listApprovedPosts(false, false, "ou-3", 0, 20, "article").blockingFirst().body()!!.approvePosts!!
        assertEquals(listOf("APPROVE", "REJECT"), mine.map { it.status })
        assertEquals(409, approver.approvePost(ApprovalRequest().apply {
            approvePostId = waiting[1].id; status = "APPROVE" }).blockingFirst().code())
    }
}
