package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.SettingGroupNotificationActivity
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import server.Server

/** The group jobs from the start: doctor1 signs in and opens the CM tab's group page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GroupJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun <T : View> views(v: View, type: Class<T>, out: MutableList<T> = ArrayList()): List<T> {
        if (type.isInstance(v)) out.add(type.cast(v))
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), type, out)
        return out
    }

    private fun texts(v: View) = views(v, TextView::class.java).map { it.text.toString() }

    private fun pages(v: View) = views(v, WebView::class.java).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /** Footer tab 3 (CM), then the container's tab 1: the handling group list. */
    private fun groupPage(main: Activity): Fragment {
        val root = main.window.decorView
        views(root, TabLayout::class.java).first { it.id == R.id.footer_tabs }.getTabAt(3)!!.select()
        settle(2000)
        views(root, TabLayout::class.java).first { it.id == R.id.chat_tabs }.getTabAt(1)!!.select()
        settle(2000)
        return (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.first { it is HandlingGroupListFragment }
    }

    private fun tapRow(from: Activity, list: RecyclerView, text: String, opens: Boolean = true): Activity {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { text in texts(it) || pages(it).any { p -> text in p } }.performClick()
        if (!opens) return from
        return open(await { shadowOf(from).nextStartedActivity }).also { settle(2000) }
    }

    private fun http(path: String, body: String, token: String? = null): String {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", if (token == null) "application/x-www-form-urlencoded" else "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun token(user: String) = JSONObject(http("uaa/oauth/token", "grant_type=password&username=$user&password=Passw0rd%21" +
        "&client_id=syvemex-android&client_secret=syvemex-android-secret")).getString("access_token")

    private fun get(path: String, token: String) = (java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.bufferedReader().readText()

    /** The header's "+" offers a new handling group and opens its editor. */
    private fun newGroup(main: Activity): Activity {
        val bar = views(main.window.decorView, CommonToolbar::class.java).first { "Handling groups" in texts(it) }
        bar.menu.getItem(1).actionView!!.performClick()
        settle(500)
        val options = views(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).first { it.adapter != null }
        val editor = tapRow(main, options, "New handling group").also { assertEquals("EditHandlingGroupActivity", it.javaClass.simpleName) }
        // the MR picker's "invite by mail": a search for an address sends that address the invitation
        await { editor.requireViewById<TextView>(R.id.tvTotalMember).text.takeIf { it == "1" } }
        editor.requireViewById<View>(R.id.tvMrMember).performClick()
        val picker = open(await { shadowOf(editor).nextStartedActivityForResult }.intent)
        picker.requireViewById<View>(R.id.tvEmail).performClick()
        val invite = open(await { shadowOf(picker).nextStartedActivityForResult }.intent)
        invite.requireViewById<CustomSearchView>(R.id.searchView).editText.run { setText("mr2@example.com"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        await { server.accounts().sentMails().firstOrNull { it["to"] == "mr2@example.com" && it["type"] == "invite_member" } }
        return editor
    }

    /** Job 27: the new group is saved and listed; its settings' "edit" renames it and adds a member of the office. */
    private fun createAndEditAGroup(main: Activity, list: RecyclerView, editor: Activity) {
        val done = { a: Activity -> views(a.window.decorView, CommonToolbar::class.java).first().menu.getItem(0).actionView!!.performClick() }
        editor.requireViewById<TextView>(R.id.edtGroupName).text = "Night shift"
        done(editor)
        val g = await { (server.tree().get("group") as Map<*, *>).entries.firstOrNull { "name=Night shift" in "${it.value}" }?.key }
        assertEquals("Night shift", await { server.tree().get("user/ou-1/groups/$g/title") })
        await { texts(list).takeIf { "Night shift" in it } }
        val articles = tapRow(main, list, "Night shift")
        views(articles.window.decorView, CommonToolbar::class.java).first().menu.getItem(1).actionView!!.performClick()
        await { articles.findViewById<View>(R.id.btn_edit_group) }.performClick()
        val edit = open(await { shadowOf(articles).nextStartedActivityForResult }.intent).also { settle(2000) }
        edit.requireViewById<View>(R.id.tvInside).performClick()
        val pick = await { shadowOf(edit).nextStartedActivityForResult }
        val staff = open(pick.intent)
        val rows = staff.requireViewById<RecyclerView>(R.id.rvMember)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1800)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).any { t -> t.startsWith("Tanaka") } }
            .requireViewById<View>(R.id.tvSelect).performClick()
        done(staff)
        shadowOf(edit).receiveResult(pick.intent, shadowOf(staff).resultCode, shadowOf(staff).resultIntent)
        edit.requireViewById<TextView>(R.id.edtGroupName).text = "Night shift team"
        done(edit)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes).performClick()
        await { server.tree().get("user/ou-3/groups/$g/title")?.takeIf { it == "Night shift team" } }
        assertEquals(true, server.tree().get("member/$g/ou-3") != null)
        await { texts(list).takeIf { "Night shift team" in it } }
        articles.finish()
    }

    /** The editor's page answers the screen's script with its text and HTML, as the WebView would. */
    private fun typeInEditor(editor: WebView, text: String, html: String) =
        shadowOf(editor).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(JSONArray(listOf(text, html)).toString()))

    @Test
    fun readAndCommentInTheHandlingGroup() {
        val main = signIn("doctor1", "Passw0rd!").also { settle(2000) }
        val list = groupPage(main).requireView().findViewById<RecyclerView>(R.id.rcv_list)!!
        await { texts(list).takeIf { "Kita Pharma handling" in it } }
        // the row shows the server's preview of the unread article addressed to doctor1
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("mr1", "New leaflet for Drug A is out.")))
        createAndEditAGroup(main, list, newGroup(main))
        pinUnpinAndUndo(groupPage(main))
        val detail = tapRow(main, list, "Kita Pharma handling")
        assertEquals("GroupArticleDetailActivity", detail.javaClass.simpleName)
        await { texts(detail.window.decorView).takeIf { "Thanks, please bring two copies." in it } }
        // the article's formatted text, and its writer by name
        assertTrue(pages(detail.window.decorView).any { "New leaflet for <b>Drug A</b> is out." in it })
        await { texts(detail.window.decorView).takeIf { "Suzuki Aya" in it } }
        // having read it, the group has nothing unread for doctor1
        await { server.tree().get("user/ou-1/groups/g-handling/unseenCount")?.takeIf { (it as Number).toInt() == 0 } }

        detail.requireViewById<View>(R.id.btn_post_comment).performClick()
        typeInEditor(detail.requireViewById(R.id.et_post_comment), "See you at 3", "See you at <b>3</b>")
        await { server.tree().get("article/g-handling")?.takeIf { "latestComment={content=See you at 3" in it.toString() } }
        editAndDeleteMyComment(detail)
        seenListNamesTheReader(detail)
        articleListShowsTheGroupsArticlesAndAPostReachesIt(main, groupPage(main) as HandlingGroupListFragment)
        ringOnlyForPostsToMe(main)
        searchFindsTheGroupAndThePersonWhoWroteIt(main)
        noticesListThePostsThatReachedMe(main)
        unreadListShowsThePostsToMe(main)
        commentOfAnotherMemberComesIntoTheOpenDetail(detail)
    }

    /** Job 23: mr1's comment comes into doctor1's open detail, with no edit button for doctor1. */
    private fun commentOfAnotherMemberComesIntoTheOpenDetail(detail: Activity) {
        http("api/pr/group/handling/article/${detail.intent.getStringExtra("KEY_ARTICLE_ID")}/comment", """{"text":"Two copies it is"}""", token("mr1"))
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val row = await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { "Two copies it is" in it } } }
        assertEquals(false, row.requireViewById<View>(R.id.imb_edit).isShown)
    }

    /** Job 22, the unread list: mr1's five posts to doctor1 bring the group page's "to me" row, which lists them; one tapped is read. */
    private fun unreadListShowsThePostsToMe(main: Activity) {
        val mr1 = token("mr1")
        repeat(5) { http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"To you $it","toUserIds":["ou-1"]}""", mr1) }
        val list = groupPage(main).requireView().requireViewById<RecyclerView>(R.id.rcv_list)
        await { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1800)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tv_unseen_to) != null && it.findViewById<View>(R.id.iv_pin) == null } }.performClick()
        val unread = open(await { shadowOf(main).nextStartedActivity?.takeIf { "GroupUnseenArticleList" in it.component!!.className } })
        val rows = unread.requireViewById<RecyclerView>(R.id.rv_content)
        await { rows.adapter?.itemCount?.takeIf { it >= 5 } }
        val read = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "contents=To you 0" in "${it.value}" }.key
        assertEquals(true, server.tree().get("user/ou-1/groups/g-handling/listToUnseen/article/$read"))
        assertEquals("GroupArticleDetailActivity", tapRow(unread, rows, "To you 0").javaClass.simpleName)
        await { (server.tree().get("user/ou-1/groups/g-handling/listToUnseen/article/$read") == null).takeIf { it } }
    }

    /** Job 21: a row's pin pins the group; a second tap unpins it, and the bar's undo pins it again. */
    private fun pinUnpinAndUndo(page: Fragment) {
        val list = page.requireView().requireViewById<RecyclerView>(R.id.rcv_list)
        val pinned = { server.tree().get("user/ou-1/groups/g-handling/isPinned") }
        val pin = { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1800)
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Kita Pharma handling" in texts(it) }.requireViewById<View>(R.id.iv_pin).performClick() }
        pin()
        await { pinned()?.takeIf { it == true } }
        pin()
        await { pinned()?.takeIf { it == false } }
        settle(500)
        page.requireView().requireViewById<View>(R.id.tv_un_pin_undo).performClick()
        await { pinned()?.takeIf { it == true } }
    }

    /** Job 25: the article's seen count opens who has seen it: doctor1, under "Seen" once its section is opened. */
    private fun seenListNamesTheReader(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.tv_seen_people).performClick()
        val seen = open(await { shadowOf(detail).nextStartedActivity }).requireViewById<RecyclerView>(R.id.rv_people_seen)
        val shown = { seen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); seen.layout(0, 0, 1080, 1800); texts(seen) }
        await { shown().takeIf { "Seen" in it } }!!.also { seen.getChildAt(0).performClick() }
        await { shown().takeIf { "Sato Ken" in it } }
    }

    /** Job 23: the posted comment shows under the article; its edit button's editor replaces its text, and its delete button, confirmed, deletes it. */
    private fun editAndDeleteMyComment(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val row = { html: String -> rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { html in it } } }
        await { row("See you at <b>3</b>") }!!.requireViewById<View>(R.id.imb_edit).performClick()
        val started = await { shadowOf(detail).nextStartedActivityForResult }
        val editor = open(started.intent).also { settle(1000) }
        views(editor.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(editor.requireViewById(R.id.edt_compose), "See you at 4", "See you at <b>4</b>")
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes).performClick()  // sent with nobody picked to receive it
        settle(1000)
        shadowOf(detail).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        await { server.tree().get("comment")?.takeIf { "content=See you at 4," in it.toString() } }
        await { row("See you at <b>4</b>") }!!.requireViewById<View>(R.id.imb_delete).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes).performClick()
        await { server.tree().get("comment")?.takeIf { "See you at" !in it.toString() } }
        await { (row("See you at") == null).takeIf { it } }
    }

    /** Job 26: the group page's notice button lists the posts that reached doctor1, each under its writer's name. */
    private fun noticesListThePostsThatReachedMe(main: Activity) {
        System.setProperty("robolectric.createActivityContexts", "true")  // the rows read the display's width
        groupPage(main)
        views(main.window.decorView, CommonToolbar::class.java).first { "Handling groups" in texts(it) }.menu.getItem(0).actionView!!.performClick()
        val info = open(await { shadowOf(main).nextStartedActivity?.takeIf { "GroupMessageInfo" in it.component!!.className } })
        await { texts(info.window.decorView).takeIf { "mr1: New leaflet for Drug A is out." in it && "Suzuki Aya" in it } }
    }

    /** The list's search bar: the group and the person whose article holds the word, then that person's contents. */
    private fun searchFindsTheGroupAndThePersonWhoWroteIt(main: Activity) {
        val bar = groupPage(main).requireView().requireViewById<CustomSearchView>(R.id.sv_search)
        bar.editText.setText("leaflet")
        bar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = open(await { shadowOf(main).nextStartedActivityForResult?.takeIf { "Search" in it.intent.component!!.className } }.intent)
        val rows = search.requireViewById<RecyclerView>(R.id.rcv_expend)
        await { (search as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchGroupFragment>()
            .single().presenter.aggregates.takeIf { it.isNotEmpty() } }
        for (header in listOf("People", "Groups")) {  // both sections open collapsed
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { header in texts(it) }.performClick()
            settle(300)
        }
        rows.layout(0, 0, 1080, 1800)
        assertTrue(texts(rows).toString(), "Kita Pharma handling" in texts(rows))
        val person = tapRow(search, rows, "mr1")
        await { texts(person.window.decorView).takeIf { "...leaflet for Drug A is out." in it && "Kita Pharma handling" in it } }
    }

    /** The group's notification settings, opened as the article list's settings open them: "Posts addressed to me". */
    private fun ringOnlyForPostsToMe(main: Activity) {
        val settings = open(SettingGroupNotificationActivity.createIntent(main, "ou-1", "g-handling")).also { settle(2000) }
        settings.requireViewById<View>(R.id.layout_ring_to).performClick()
        await { server.tree().get("member/g-handling/ou-1/onlyToUserFlag")?.takeIf { it == true } }
    }

    /** Job 24: in the survey's detail doctor1 picks "Friday"; the server records the answer and the choice counts it. */
    private fun answerTheSurvey(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val choices = { views(rows.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1800) }, RecyclerView::class.java)
            .firstOrNull { it.id == R.id.rv_item_choice && it.childCount > 0 } }
        val friday = await { choices()?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.firstOrNull { "Friday" in texts(it) } } }
        friday.requireViewById<View>(R.id.rb_check).performClick()
        await { server.tree().get("surveys")?.takeIf { "contents=Monday}, c2={answered={ou-1=true}" in it.toString() } }
        assertEquals(listOf("Friday", "1"), texts(choices()!!.getChildAt(1)).filter { it.isNotEmpty() })
        detail.finish()
    }

    /** The group's article list, opened with the group row's extras, lists its articles; "+" posts one to the server. */
    private fun articleListShowsTheGroupsArticlesAndAPostReachesIt(main: Activity, page: HandlingGroupListFragment) {
        val group = await { page.presenter.getGroupUsers().firstOrNull { it.id == "g-handling" } }
        val list = open(GroupArticleListActivity.newIntent(main, group)).also { settle(3000) }
        val rows = list.requireViewById<RecyclerView>(R.id.rv_content)
        await { rows.adapter?.itemCount?.takeIf { it > 0 } }
        val seen = { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 8000)
            texts(rows) + pages(rows) }
        assertTrue(seen().toString(), seen().any { "New leaflet for Drug A is out." in it })
        // the commented article's count names its first commenter
        await { seen().takeIf { s -> s.any { it.endsWith("さんがコメントしました") && it.length > 12 } } }
        // the survey's row shows its question and choices; a tap on the row opens the survey's detail
        await { seen().takeIf { "Briefing day" in it && "Friday" in it } }
        answerTheSurvey(tapRow(list, rows, "Briefing day").also { assertEquals("GroupArticleDetailActivity", it.javaClass.simpleName) })
        // another member's post comes into the open list
        val mr1 = token("mr1")
        http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"Briefing moved to Monday"}""", mr1)
        await { seen().takeIf { s -> s.any { "Briefing moved to Monday" in it } } }
        // one row each for the server's articles: the live post is listed once
        assertEquals((server.tree().get("article/g-handling") as Map<*, *>).size, rows.adapter!!.itemCount)

        list.requireViewById<View>(R.id.fab_create_article).performClick()
        val started = await { shadowOf(list).nextStartedActivityForResult }
        val post = open(started.intent).also { settle(2000) }
        // the AI button: the server's answer to a prompt goes into the editor
        post.requireViewById<View>(R.id.btnTextAI).performClick()
        settle(500)
        val ai = (post as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TextAIInputDialog>().single().requireView()
        ai.requireViewById<TextView>(R.id.edtInput).text = "bring two leaflets"
        ai.requireViewById<View>(R.id.btnSendPrompt).performClick()
        await { ai.requireViewById<TextView>(R.id.tvGeminiAnswer).text.takeIf { "Bring two leaflets." in it } }
        ai.requireViewById<View>(R.id.btnExportGeminiContentInside).performClick()
        assertTrue("Bring two leaflets." in shadowOf(post.requireViewById<WebView>(R.id.edt_compose)).lastEvaluatedJavascript)
        // addressed to mr1 only, picked from the recipient button's member list
        post.requireViewById<View>(R.id.btn_to_user).performClick()
        val pick = await { shadowOf(post).nextStartedActivityForResult }
        val to = open(pick.intent)
        tapRow(to, to.requireViewById(R.id.rv_search_result), "Suzuki Aya", opens = false)
        to.onBackPressed()
        shadowOf(post).receiveResult(pick.intent, shadowOf(to).resultCode, shadowOf(to).resultIntent)
        // job 24: the camera button's gallery; the picked photo goes with the post
        post.requireViewById<View>(R.id.btn_camera).performClick()
        settle(500)
        val options = views(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).first { it.adapter != null }
        tapRow(post, options, post.getString(R.string.COMMON_SELECT_GALLERY), opens = false)
        val gallery = await { shadowOf(post).nextStartedActivityForResult }
        val photo = java.io.File(post.cacheDir, "leaflet.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(post).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        views(post.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(post.requireViewById(R.id.edt_compose), "Stock arrives Friday", "Stock arrives <i>Friday</i>")
        settle(2000)
        shadowOf(list).receiveResult(started.intent, shadowOf(post).resultCode, shadowOf(post).resultIntent)
        val sent = await { (server.tree().get("article/g-handling") as Map<*, *>).entries.firstOrNull { "contents=Stock arrives Friday" in "${it.value}" } }
        assertTrue("${sent.value}", "toUsers={0=ou-2}" in "${sent.value}")
        // the photo and its thumbnail are in the group's storage, and mr1 finds it among the group's files
        val fileId = ((sent.value as Map<*, *>)["attachments"] as Map<*, *>).keys.single()
        assertNotNull(server.files().get("group/g-handling/$fileId"))
        assertNotNull(server.files().get("group/g-handling/thumb_$fileId"))
        assertTrue(get("api/dr/gr/attachments?groupId=g-handling", mr1).contains("$fileId"))
        // the article's detail finds the photo in the group's storage and shows it
        await { seen().takeIf { s -> s.any { "Stock arrives" in it } } }
        val detail = tapRow(list, rows, "Stock arrives")
        await { views(detail.window.decorView, RecyclerView::class.java).firstOrNull { it.id == R.id.rv_attached_files && (it.adapter?.itemCount ?: 0) > 0 } }
        // mr1 gets it among the posts addressed to it (the server writes the members' lists after the article); provisional1, a member not picked, does not
        assertEquals(true, await { server.tree().get("user/ou-2/groups/g-handling/listToUnseen/article/${sent.key}") })
        assertEquals(null, server.tree().get("user/ou-3/groups/g-handling/listToUnseen"))
    }
}
