package jp.syvemex.app.presentation.fragment.group

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.activity.SplashActivity
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.PostGroupArticleActivity
import jp.syvemex.app.presentation.activity.group.SettingGroupNotificationActivity
import jp.syvemex.app.presentation.widget.AttachmentView
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.GroupActionButton
import jp.syvemex.app.presentation.widget.ImagePreviewView
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.drawsPhoto
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.util.DateFormatter
import java.text.SimpleDateFormat
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/** The group jobs from the start: doctor1 signs in and opens the CM tab's group page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        tap((0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { text in texts(it) || pages(it).any { p -> text in p } })
        if (!opens) return from
        return open(await { shadowOf(from).nextStartedActivity }).also { settle(2000) }
    }

    private fun http(path: String, body: String, token: String? = null, method: String = "POST"): String {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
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

    /** The confirmation's yes button, once the dialog is laid out. */
    private fun yes() = settle(300).let { ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes) }

    private val done = { a: Activity -> tap(views(a.window.decorView, CommonToolbar::class.java).first().menu.getItem(0).actionView!!) }

    /** Taps the member row's select button in a picker's list; gives its word before and after. */
    private fun select(picker: Activity, name: String): String {
        val rows = picker.requireViewById<RecyclerView>(R.id.rvMember)
        await { rows.adapter?.itemCount?.takeIf { it > 0 } }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1800)
        val button = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).any { t -> t.startsWith(name) } }
            .requireViewById<TextView>(R.id.tvSelect)
        val before = button.text.toString()
        tap(button)
        return "$before > ${button.text}"
    }

    /** Opens a picker from the editor, lets [steps] pick, and hands the choice back. */
    private fun pick(editor: Activity, opener: Int, steps: (Activity) -> Unit) {
        tap(editor.requireViewById<View>(opener))
        val request = await { shadowOf(editor).nextStartedActivityForResult }
        val picker = open(request.intent)
        steps(picker)
        done(picker)
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(500)
    }

    /** The header's "+" opens a new handling group's editor; staff, an MR and a member invited by mail are picked. */
    private fun newGroup(main: Activity): Activity {
        val bar = views(main.window.decorView, CommonToolbar::class.java).first { "Handling groups" in texts(it) }
        tap(bar.menu.getItem(1).actionView!!)
        settle(500)
        val options = views(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).first { it.adapter != null }
        val editor = tapRow(main, options, "New handling group").also { assertEquals("EditHandlingGroupActivity", it.javaClass.simpleName) }
        await { editor.requireViewById<TextView>(R.id.tvTotalMember).text.takeIf { it == "1" } }
        pick(editor, R.id.tvInside) { assertEquals("Add > Member", select(it, "Tanaka")) }
        pick(editor, R.id.tvMrMember) { picker ->
            // "All" lists the MRs of the offices doctor1 handles; the company list narrows them to one office
            await { texts(picker.requireViewById(R.id.rvMember)).takeIf { "Suzuki Aya" in it } }
            tap(picker.requireViewById<View>(R.id.tvDepartmentName))
            val toOffices = await { shadowOf(picker).nextStartedActivityForResult }
            val offices = open(toOffices.intent)
            tap(await { views(offices.window.decorView, TextView::class.java).firstOrNull { it.id == R.id.tvOfficeName && it.text == "Kita Pharma" } })
            shadowOf(picker).receiveResult(toOffices.intent, shadowOf(offices).resultCode, shadowOf(offices).resultIntent)
            await { texts(picker.requireViewById(R.id.rvMember)).takeIf { "Kita Pharma" in it } }   // the office's MRs, with its name
            select(picker, "Suzuki Aya")
            // "invite by mail": a search for an address sends that address the invitation and lists its user to add
            tap(picker.requireViewById<View>(R.id.tvEmail))
            val toInvite = await { shadowOf(picker).nextStartedActivityForResult }
            val invite = open(toInvite.intent)
            invite.requireViewById<CustomSearchView>(R.id.searchView).editText.run { setText("mr2@example.com"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            await { server.accounts().sentMails().firstOrNull { it["to"] == "mr2@example.com" && it["type"] == "invite_member" } }
            select(invite, "Sato Ken")
            done(invite)
            shadowOf(picker).receiveResult(toInvite.intent, shadowOf(invite).resultCode, shadowOf(invite).resultIntent)
        }
        assertEquals("4", editor.requireViewById<TextView>(R.id.tvTotalMember).text.toString())
        return editor
    }

    /** The new group is saved with its members and listed; its settings' "edit" renames it and drops a member. */
    private fun createAndEditAGroup(main: Activity, list: RecyclerView, editor: Activity) {
        editor.requireViewById<TextView>(R.id.edtGroupName).text = "Night shift"
        done(editor)
        val g = await { (server.tree().get("group") as Map<*, *>).entries.firstOrNull { "name=Night shift" in "${it.value}" }?.key }
        for (ou in listOf("ou-1", "ou-2", "ou-3", "ou-5")) assertEquals("Night shift", await { server.tree().get("user/$ou/groups/$g/title") })
        assertNotNull(server.tree().get("member/$g/ou-5"))
        await { texts(list).takeIf { "Night shift" in it } }
        val articles = tapRow(main, list, "Night shift")
        tap(views(articles.window.decorView, CommonToolbar::class.java).first().menu.getItem(1).actionView!!)
        tap(await { articles.findViewById<View>(R.id.btn_edit_group)?.takeIf { it.width > 0 } })
        val edit = open(await { shadowOf(articles).nextStartedActivityForResult }.intent).also { settle(2000) }
        pick(edit, R.id.tvInside) { select(it, "Tanaka") }
        edit.requireViewById<TextView>(R.id.edtGroupName).text = "Night shift team"
        done(edit)
        tap(yes())
        await { server.tree().get("user/ou-2/groups/$g/title")?.takeIf { it == "Night shift team" } }
        assertEquals(null, server.tree().get("member/$g/ou-3"))
        assertEquals(null, server.tree().get("user/ou-3/groups/$g"))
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
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Suzuki Aya", "New leaflet for Drug A is out.")))
        createAndEditAGroup(main, list, newGroup(main))
        pinUnpinAndUndo(groupPage(main))
        // doctor1 comments on the article with a file, as the app's comment route sends it
        server.files().put("group/g-handling/f-9", "%PDF-1.4".toByteArray(), "application/pdf", mapOf("name" to "samples.pdf"))
        val leaflet = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "New leaflet" in "${it.value}" }.key
        http("api/pr/group/handling/article/$leaflet/comment", """{"text":"Samples list","toUserIds":[],"attachments":[{"fileId":"f-9","mimeType":"pdf","width":1,"height":1}]}""", token("doctor1"))
        val detail = tapRow(main, list, "Kita Pharma handling")
        assertEquals("GroupArticleDetailActivity", detail.javaClass.simpleName)
        await { texts(detail.window.decorView).takeIf { "Samples list" in it } }  // the latest comment, under the article
        fileOfACommentDownloads(detail)
        // the article's formatted text, and its writer by name
        assertTrue(pages(detail.window.decorView).any { "New leaflet for <b>Drug A</b> is out." in it })
        await { texts(detail.window.decorView).takeIf { "Suzuki Aya" in it } }
        // having read it, the group has nothing unread for doctor1
        await { server.tree().get("user/ou-1/groups/g-handling/unseenCount")?.takeIf { (it as Number).toInt() == 0 } }
        // the open detail's seen count takes in that read (the server counts doctor1)
        await { detail.requireViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)?.itemView
            ?.requireViewById<TextView>(R.id.tv_seen_people)?.text?.takeIf { it == "Seen 1" } }
        likeAndConfirm(detail, leaflet as String)

        tap(detail.requireViewById<View>(R.id.btn_post_comment))
        typeInEditor(detail.requireViewById(R.id.et_post_comment), "See you at 3", "See you at <b>3</b>")
        await { server.tree().get("article/g-handling")?.takeIf { "latestComment={content=See you at 3" in it.toString() } }
        editAndDeleteMyComment(detail)
        seenListNamesTheReader(detail)
        articleListShowsTheGroupsArticlesAndAPostReachesIt(main, groupPage(main) as HandlingGroupListFragment)
        headerOpensTheScheduledPostsGroupAndTheBannersLink(main)
        ringOnlyForPostsToMe(main)
        searchFindsTheGroupAndThePersonWhoWroteIt(main)
        departmentGroupEditorShowsItsNameOverItsMembers(main)
        noticesListThePostsThatReachedMe(main)
        unreadListShowsThePostsToMe(main)
        commentOfAnotherMemberComesIntoTheOpenDetail(detail)
        scheduledCommentIsPublishedWithItsFile(detail)
    }

    /** The groups tab's header shows doctor1's scheduled post's time, whose line opens its group; the banner opens its link. */
    private fun headerOpensTheScheduledPostsGroupAndTheBannersLink(main: Activity) {
        val scheduled = JSONArray(get("api/dr/gr/article/schedules?groupId=g-handling&page=1&size=20", token("doctor1"))).getJSONObject(0)
        val list = groupPage(main).requireView().findViewById<RecyclerView>(R.id.rcv_list)!!
        val header = { list.findViewHolderForAdapterPosition(0)?.itemView }
        val line = await { header()?.findViewById<TextView>(R.id.tv_schedule)?.takeIf { it.isShown && it.text.toString() == "Posts at " + DateFormatter.format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(scheduled.getString("postTime")), "M月d日(E) HH:mm") } }
        shadowOf(main).clearNextStartedActivities()
        tap(line)
        val group = await { shadowOf(main).nextStartedActivity }
        assertEquals(GroupArticleListActivity::class.java.name, group.component?.className)
        assertEquals("g-handling", group.getStringExtra("KEY_GROUP_ID"))
        settle(600)  // the fragment's starts are open again after 500 ms
        tap(await { header()?.findViewById<View>(R.id.iv_banner)?.takeIf { it.height > 0 } })
        val link = await { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.syvemex.example/lectures", link.dataString)
        // the post deleted from its row in the group: gone from the server, and the header's line with it
        val rows = open(group).also { settle(2000) }.requireViewById<RecyclerView>(R.id.rv_content)
        tap(await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 8000); (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.startsWith("Posts at ") } } }!!.requireViewById<View>(R.id.imb_delete))
        tap(yes())
        await { JSONArray(get("api/dr/gr/article/schedules?groupId=g-handling&page=1&size=20", token("doctor1"))).takeIf { it.length() == 0 } }
        await { header()?.findViewById<View>(R.id.tv_schedule)?.takeIf { !it.isShown } }
    }

    /**
     * In the detail the article's Like likes and a second tap unlikes it; its confirm button confirms it
     * (the count and "… confirmed" drawn, one confirmation kept at the server, as mr1's app reads it); a comment's confirm
     * button confirms and unconfirms it (its count drawn), and mr1 reads its confirmations from the server.
     */
    private fun likeAndConfirm(detail: Activity, leaflet: String) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val row = { html: String -> rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> pages(r).any { html in it } } }
        val article = { row("New leaflet for <b>Drug A</b>") }
        for (liked in listOf(true, false)) {
            tap(article().requireViewById(R.id.imb_like))
            settle(1500)  // the likes are sent in batches
            assertEquals(liked, article().requireViewById<View>(R.id.imb_like).isActivated)
            assertEquals(if (liked) true else null, server.tree().get("user/ou-1/favorite/$leaflet"))
        }
        val confirmedBy = { (server.tree().get("article/g-handling/$leaflet/confirmed") as? Map<*, *>).orEmpty() }
        tap(article().requireViewById(R.id.btn_confirm))
        val kept = await { confirmedBy().takeIf { it.values.toList() == listOf("ou-1") } }
        settle(1500)
        assertEquals(kept, confirmedBy())  // written once, not again on every change
        assertEquals("1", article().requireViewById<GroupActionButton>(R.id.btn_confirm).text.toString())
        await { article().requireViewById<TextView>(R.id.tv_liked_people).text?.toString()?.takeIf { it == "Sato Kenさんが確認しました" } }
        // a comment's confirm button, and what mr1 reads of it
        val comment = { row("Thanks, please bring two copies.") }
        val mr1 = token("mr1")
        val confirmeds = { JSONObject(get("api/rtc/groups/g-handling/articles/$leaflet/comments/v2", mr1)).getJSONArray("comments")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) }.single { "two copies" in it.toString() }.getJSONArray("confirmeds").toString() } }
        tap(comment().requireViewById(R.id.btn_confirm))
        await { confirmeds().takeIf { it == "[\"ou-1\"]" } }
        await { comment().requireViewById<GroupActionButton>(R.id.btn_confirm).text.takeIf { it == "1" } }
        tap(comment().requireViewById(R.id.btn_confirm))
        await { confirmeds().takeIf { it == "[]" } }
        await { comment().requireViewById<GroupActionButton>(R.id.btn_confirm).text.takeIf { it == "0" } }
    }

    /** The preview's arrows step between the post's two photos, its title naming each; a tap on the photo hides and shows
     *  the bars; download queues the photo; the toolbar's back closes the preview. */
    private fun previewStepsTogglesDownloadsAndCloses(preview: Activity, fileId: Any?, url: String, pages: List<Attachment>) {
        val bar = preview.requireViewById<CommonToolbar>(R.id.toolbar)
        val download = preview.requireViewById<View>(R.id.imv_download)
        val title = { bar.requireViewById<TextView>(R.id.tv_title_toolbar).takeIf { it.isShown && it.height > 0 }?.text?.toString() }  // as seen
        assertEquals(setOf("leaflet.png", "stock.png"), pages.map { it.name }.toSet())
        val at = pages.indexOfFirst { it.fileId == fileId }  // the post's files in their upload order: the tapped one first or last
        val (away, home) = if (at == 0) R.id.imv_next to R.id.imv_back else R.id.imv_back to R.id.imv_next
        assertEquals(pages[at].name, await { title()?.takeIf { it.isNotEmpty() } })
        tap(preview.requireViewById(away)).also { settle(300) }
        assertEquals(pages[1 - at].name, title())
        tap(preview.requireViewById(home)).also { settle(300) }
        assertEquals(pages[at].name, title())
        settle(600)  // the selection's 300 ms debounce, then the photo is bound
        val photo = await { views(preview.requireViewById(R.id.view_page), PhotoView::class.java).firstOrNull { it.getTag(R.string.ap7002_tag) == fileId } }
        tap(photo)
        assertEquals(listOf(false, false), listOf(bar.isShown, download.isShown))
        tap(photo).also { settle(300) }
        tap(download)
        val dm = shadowOf(preview.getSystemService(DownloadManager::class.java))
        val request = shadowOf(dm.getRequest(dm.requestCount - 1L))
        assertEquals(url, request.uri.toString())
        assertTrue("${request.destination}", request.destination.toString().endsWith("/${pages[at].name}"))
        tap(views(bar, ImageButton::class.java).first())
        assertTrue(preview.isFinishing)
    }

    /** The article confirmed in its detail shows it in the list, where its confirm button takes it back.
     *  Liked in the list first, it stays drawn liked after the confirm loads it again. */
    private fun unconfirmInTheList(rows: RecyclerView, seen: () -> List<String>) {
        val leaflet = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "New leaflet" in "${it.value}" }.key
        val row = { seen(); (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> (texts(r) + pages(r)).any { "New leaflet" in it } } }
        await { row().requireViewById<TextView>(R.id.tv_liked_people).text?.toString()?.takeIf { it == "Sato Kenさんが確認しました" } }
        assertEquals("1", row().requireViewById<GroupActionButton>(R.id.btn_confirm).text.toString())
        tap(row().requireViewById(R.id.imb_like))
        await { server.tree().get("user/ou-1/favorite/$leaflet") }
        tap(row().requireViewById(R.id.btn_confirm))
        await { row().requireViewById<GroupActionButton>(R.id.btn_confirm).text.takeIf { it == "0" } }
        await { (server.tree().get("article/g-handling/$leaflet/confirmed") as? Map<*, *>).orEmpty().takeIf { it.isEmpty() } }
        settle(1500)
        assertEquals("0", row().requireViewById<GroupActionButton>(R.id.btn_confirm).text.toString())
        assertTrue(row().requireViewById<View>(R.id.imb_like).isActivated)
    }

    /** mr1's comment comes into doctor1's open detail, with no edit button for doctor1. */
    private fun commentOfAnotherMemberComesIntoTheOpenDetail(detail: Activity) {
        http("api/pr/group/handling/article/${detail.intent.getStringExtra("KEY_ARTICLE_ID")}/comment", """{"text":"Two copies it is"}""", token("mr1"))
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val row = await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { "Two copies it is" in it } } }
        assertEquals(false, row.requireViewById<View>(R.id.imb_edit).isShown)
    }

    /** In the open detail doctor1 picks a photo with the camera button (shown in the strip), writes a
     *  comment and sends it with the timer at the wheels' earliest time (15 minutes on); the server holds it, and when its time
     *  comes (moved to now, as its edit sends it) it is published with its photo: drawn under it and listed in the group's files. */
    private fun scheduledCommentIsPublishedWithItsFile(detail: Activity) {
        tap(detail.requireViewById<View>(R.id.btn_camera))
        settle(500)
        tapRow(detail, views(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).first { it.adapter != null },
            detail.getString(R.string.COMMON_SELECT_GALLERY), opens = false)
        val photo = Uri.fromFile(java.io.File(detail.cacheDir, "stock.png"))  // the post step's photo
        shadowOf(detail).receiveResult(await { shadowOf(detail).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(photo))
        val strip = detail.requireViewById<ImagePreviewView>(R.id.preview_image)
        assertEquals(listOf(photo), strip.getCurrentUri())
        val sheet = { name: String -> (detail as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.javaClass.simpleName == name }.requireView() }
        tap(detail.requireViewById<View>(R.id.btn_timer))
        settle(500)
        tap(sheet("TimerBottomSheetFragment").requireViewById(R.id.rl_timer_calendar))
        settle(500)
        tap(sheet("TimerCalendarBottomSheetFragment").requireViewById(R.id.btn_done))
        typeInEditor(detail.requireViewById(R.id.et_post_comment), "Slides for 3", "Slides for 3")
        val a = detail.intent.getStringExtra("KEY_ARTICLE_ID")
        val doctor1 = token("doctor1")
        val held = { JSONArray(get("api/dr/gr/g-handling/scheduled-comments?articleIds=$a", doctor1)).getJSONObject(0).getJSONArray("scheduledComments").optJSONObject(0) }
        val sc = await(held)
        assertEquals(0, strip.count)
        http("api/dr/gr/g-handling/scheduled-comments/${sc.getString("id")}", sc.put("postTime", "${System.currentTimeMillis()}").toString(), doctor1, "PUT")
        await { (held() == null).takeIf { it } }  // each call publishes what is due
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val drawn = await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { "Slides for 3" in it } }
                ?.let { views(it, AttachmentView::class.java).firstOrNull { v -> v.attachment?.fileId != null && drawsPhoto(v) } } }
        assertTrue(drawn.attachment!!.fileId in (server.tree().get("attachments/g-handling") as Map<*, *>).values)
    }

    /** The comment with a file is listed beside the article's older one, its file by name, and a tap downloads it. */
    private fun fileOfACommentDownloads(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val pdf = await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.takeIf { all -> all.any { r -> pages(r).any { "Thanks, please bring two copies." in it } } }
                ?.firstOrNull { r -> pages(r).any { "Samples list" in it } }?.requireViewById<RecyclerView>(R.id.rv_attached_files)?.getChildAt(0) }
        assertEquals("samples.pdf", pdf.requireViewById<TextView>(R.id.tv_name).text.toString())
        shadowOf(detail.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)  // storage allowed
        tap(pdf)
        tap(yes())
        assertEquals(server.files().downloadUrl("group/g-handling/f-9"), shadowOf(shadowOf(detail.getSystemService(DownloadManager::class.java)).getRequest(0)).uri.toString())
    }

    /** The unread list: mr1's five posts to doctor1 bring the group page's "to me" row, which lists them; one tapped is read. */
    private fun unreadListShowsThePostsToMe(main: Activity) {
        val mr1 = token("mr1")
        repeat(5) { http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"To you $it","toUserIds":["ou-1"]}""", mr1) }
        val list = groupPage(main).requireView().requireViewById<RecyclerView>(R.id.rcv_list)
        tap(await { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1800)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tv_unseen_to) != null && it.findViewById<View>(R.id.iv_pin) == null } })
        val unread = open(await { shadowOf(main).nextStartedActivity?.takeIf { "GroupUnseenArticleList" in it.component!!.className } })
        val rows = unread.requireViewById<RecyclerView>(R.id.rv_content)
        await { rows.adapter?.itemCount?.takeIf { it >= 5 } }
        val read = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "contents=To you 0" in "${it.value}" }.key
        assertEquals(true, server.tree().get("user/ou-1/groups/g-handling/listToUnseen/article/$read"))
        assertEquals("GroupArticleDetailActivity", tapRow(unread, rows, "To you 0").javaClass.simpleName)
        await { (server.tree().get("user/ou-1/groups/g-handling/listToUnseen/article/$read") == null).takeIf { it } }
    }

    /** A row's pin pins the group; a second tap unpins it, and the bar's undo pins it again. */
    private fun pinUnpinAndUndo(page: Fragment) {
        val list = page.requireView().requireViewById<RecyclerView>(R.id.rcv_list)
        val pinned = { server.tree().get("user/ou-1/groups/g-handling/isPinned") }
        val pin = { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1800)
            tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Kita Pharma handling" in texts(it) }.requireViewById(R.id.iv_pin)) }
        pin()
        await { pinned()?.takeIf { it == true } }
        pin()
        await { pinned()?.takeIf { it == false } }
        settle(500)
        tap(page.requireView().requireViewById<View>(R.id.tv_un_pin_undo))
        await { pinned()?.takeIf { it == true } }
    }

    /** The article's seen count opens who has seen it: doctor1, under "Seen" once its section is opened. */
    private fun seenListNamesTheReader(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.tv_seen_people))
        val seen = open(await { shadowOf(detail).nextStartedActivity }).requireViewById<RecyclerView>(R.id.rv_people_seen)
        val shown = { seen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); seen.layout(0, 0, 1080, 1800); texts(seen) }
        await { shown().takeIf { "Seen" in it } }!!.also { tap(seen.getChildAt(0)) }
        await { shown().takeIf { "Sato Ken" in it } }
    }

    /** The posted comment shows under the article; its edit button's editor replaces its text, and its delete button, confirmed, deletes it. */
    private fun editAndDeleteMyComment(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val row = { html: String -> rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1800)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { html in it } } }
        tap(await { row("See you at <b>3</b>") }!!.requireViewById<View>(R.id.imb_edit))
        val started = await { shadowOf(detail).nextStartedActivityForResult }
        val editor = open(started.intent).also { settle(1000) }
        views(editor.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(editor.requireViewById(R.id.edt_compose), "See you at 4", "See you at <b>4</b>")
        tap(yes())  // sent with nobody picked to receive it
        settle(1000)
        shadowOf(detail).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        await { server.tree().get("comment")?.takeIf { "content=See you at 4," in it.toString() } }
        tap(await { row("See you at <b>4</b>") }!!.requireViewById<View>(R.id.imb_delete))
        tap(yes())
        await { server.tree().get("comment")?.takeIf { "See you at" !in it.toString() } }
        await { (row("See you at") == null).takeIf { it } }
    }

    /** The group page's notice button lists the posts that reached doctor1, each under its writer's name; Mark all read reads them all. */
    private fun noticesListThePostsThatReachedMe(main: Activity) {
        System.setProperty("robolectric.createActivityContexts", "true")  // the rows read the display's width
        groupPage(main)
        val openNotices = {
            tap(views(main.window.decorView, CommonToolbar::class.java).first { "Handling groups" in texts(it) }.menu.getItem(0).actionView!!)
            open(await { shadowOf(main).nextStartedActivity?.takeIf { "GroupMessageInfo" in it.component!!.className } })
        }
        val info = openNotices()
        assertEquals(main.getString(R.string.AP3015_TITLE), info.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())
        await { texts(info.window.decorView).takeIf { "Suzuki Aya: New leaflet for Drug A is out." in it } }
        // The All page's rows and the Unread page's: each row's background (the unread tint or not)
        val rows = { a: Activity -> views(a.window.decorView, RecyclerView::class.java).filter { it.id == R.id.rv_group_message_info }.map { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
            (0 until list.childCount).map { (list.getChildAt(it).background as? ColorDrawable)?.color == a.getColor(R.color.ap3015_color_unseen) } } }
        await { rows(info).first().takeIf { true in it } }
        // Mark all read, enabled while notices are unread, marks them read at the server
        tap(await { info.findViewById<View>(R.id.tv_seen)?.takeIf { it.isEnabled } })
        await { (server.tree().get("user/ou-1/information") as Map<*, *>).values.all { "read=true" in "$it" }.takeIf { it } }
        // the rows lose the unread tint and the Unread page empties; left and reopened, All shows none tinted
        await { rows(info).takeIf { (all, unread) -> all.isNotEmpty() && true !in all && unread.isEmpty() } }
        // made anew by the system (as on turning the screen), the Unread page still lists only unread notices: none
        val turned = Robolectric.buildActivity(info.javaClass, info.intent).setup().recreate().get()
        await { rows(turned).takeIf { (all, _) -> all.isNotEmpty() } }
        settle(1000)
        assertTrue(rows(turned)[1].isEmpty())
        turned.finish()
        info.finish()
        val again = openNotices()
        await { rows(again).first().takeIf { it.isNotEmpty() && true !in it } }
        // on the Unread page an unread notice arrives, then one already read (read on another device): the row shown opens, and marks read, the unread one
        views(again.window.decorView, TabLayout::class.java).first().getTabAt(1)!!.select()
        settle(500)
        val notice = ((server.tree().get("user/ou-1/information") as Map<*, *>).values.first() as Map<*, *>).toMutableMap()
        for ((id, text) in listOf("n-new" to "Sent after it.", "n-read" to "Read on the tablet.")) {
            notice.putAll(mapOf("body" to mapOf("default" to "Suzuki Aya: $text"), "sentAt" to System.currentTimeMillis(), "read" to (id == "n-read")))
            server.tree().set("information/$id", notice.toMap())
            server.tree().set("user/ou-1/information/$id", notice.toMap())
            await { rows(again); texts(again.window.decorView).takeIf { "Suzuki Aya: $text" in it } }
        }
        settle(500)
        val unread = views(again.window.decorView, RecyclerView::class.java).filter { it.id == R.id.rv_group_message_info }[1]
        tap(unread.getChildAt(0).also { assertTrue(texts(it).toString(), "Suzuki Aya: Sent after it." in texts(it)) })
        await { server.tree().get("user/ou-1/information/n-new/read")?.takeIf { it == true } }
    }

    /** The list's search bar searched for [word]: the search screen and its result list, with the [sections] opened (they open collapsed). */
    private fun searchGroupList(main: Activity, word: String, vararg sections: String): Pair<Activity, RecyclerView> {
        val bar = groupPage(main).requireView().requireViewById<CustomSearchView>(R.id.sv_search)
        bar.editText.setText(word)
        bar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = open(await { shadowOf(main).nextStartedActivityForResult?.takeIf { "Search" in it.intent.component!!.className } }.intent)
        val rows = search.requireViewById<RecyclerView>(R.id.rcv_expend)
        await { (search as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchGroupFragment>()
            .single().presenter.aggregates.takeIf { it.isNotEmpty() } }
        for (header in sections) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1800)
            tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { header in texts(it) })
            settle(300)
        }
        return search to rows
    }

    /** The list's search bar: the group and the person whose article holds the word, then that person's contents. */
    private fun searchFindsTheGroupAndThePersonWhoWroteIt(main: Activity) {
        val (search, rows) = searchGroupList(main, "leaflet", "People", "Groups")
        rows.layout(0, 0, 1080, 1800)
        assertTrue(texts(rows).toString(), "Kita Pharma handling" in texts(rows))
        val person = tapRow(search, rows, "Suzuki Aya")
        await { texts(person.window.decorView).takeIf { "...leaflet for Drug A is out." in it && "Kita Pharma handling" in it } }
        // a content row opens its article in its group
        val article = tapRow(person, person.requireViewById(R.id.list_group_result), "...leaflet for Drug A is out.")
        await { pages(article.window.decorView).takeIf { p -> p.any { "New leaflet for <b>Drug A</b> is out." in it } } }
    }

    /** A department group found by the search opens its editor from its settings' edit: the name over the members, their count labelled. */
    private fun departmentGroupEditorShowsItsNameOverItsMembers(main: Activity) {
        val (search, rows) = searchGroupList(main, "Ward", "Groups")
        val articles = tapRow(search, rows, "Internal medicine")
        writerOfAPostShowsTheirDepartment(articles)
        tap(views(articles.window.decorView, CommonToolbar::class.java).first().menu.getItem(1).actionView!!)
        tap(await { articles.findViewById<View>(R.id.btn_edit_group)?.takeIf { it.width > 0 } })
        val editor = open(await { shadowOf(articles).nextStartedActivity })
        val name = await { editor.findViewById<TextView>(R.id.edt_name_group)?.takeIf { it.text.toString() == "Internal medicine" } }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(name) < top(editor.requireViewById(R.id.rcv_member)))
        assertEquals(listOf("Members", "3"), texts(editor.requireViewById<View>(R.id.tv_number_member).parent as View))
        editor.finish()
        articles.finish()
    }

    /** A tap on the writer of the department group's post opens provisional1's profile; its Department line names her department (dept-1). */
    private fun writerOfAPostShowsTheirDepartment(articles: Activity) {
        val rows = articles.requireViewById<RecyclerView>(R.id.rv_content)
        val row = await { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 8000); (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> pages(r).any { "Ward meeting moves" in it } } }
        tap(row.requireViewById(R.id.layout_info_contributor))
        val profile = open(await { shadowOf(articles.application).nextStartedActivity?.takeIf { it.component?.className == StaffProfileActivity::class.java.name } })
        val lines = profile.requireViewById<RecyclerView>(R.id.rv_information)
        await { (0 until lines.childCount).map { texts(lines.getChildAt(it)) }.firstOrNull { "Department" in it }?.takeIf { "Internal medicine" in it } }
        profile.finish()
    }

    /** The group's notification settings, opened as the article list's settings open them: "Posts addressed to me" rings for those only; sound off hides the choices. */
    private fun ringOnlyForPostsToMe(main: Activity) {
        val settings = open(SettingGroupNotificationActivity.createIntent(main, "ou-1", "g-handling")).also { settle(2000) }
        tap(settings.requireViewById<View>(R.id.layout_ring_to))
        await { server.tree().get("member/g-handling/ou-1/onlyToUserFlag")?.takeIf { it == true } }
        http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"Price list attached"}""", token("mr1"))
        http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"Your samples are ready","toUserIds":["ou-1"]}""", token("mr1"))
        val notices = main.getSystemService(NotificationManager::class.java)!!
        val notice = { text: String -> await { shadowOf(notices).allNotifications.firstOrNull { "${it.extras.getCharSequence(Notification.EXTRA_TEXT)}".endsWith(text) } } }
        val channel = { text: String -> notice(text).channelId }
        // the push names mr1 as the app does
        assertEquals("Suzuki Aya: Price list attached", "${notice("Price list attached").extras.getCharSequence(Notification.EXTRA_TEXT)}")
        assertEquals("default", channel("Price list attached"))  // no sound of its own
        assertEquals("android.resource://jp.syvemex.app/raw/chat_sound_01", "${notices.getNotificationChannel(channel("Your samples are ready")).sound}")
        // sound off: the switch stays; when it rings and which sound go with the sound
        tap(settings.requireViewById<View>(R.id.switch_ring_notify))
        await { server.tree().get("member/g-handling/ou-1/notificationSoundFlag")?.takeIf { it == false } }
        assertEquals(listOf(true, false, false), listOf(R.id.switch_ring_notify, R.id.layout_ring_to, R.id.sound01).map { settings.requireViewById<View>(it).isShown })
    }

    /** In the survey's detail doctor1 picks "Friday"; the server records the answer and the choice counts it. */
    private fun answerTheSurvey(detail: Activity) {
        val rows = detail.requireViewById<RecyclerView>(R.id.rv_content)
        val choices = { views(rows.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1800) }, RecyclerView::class.java)
            .firstOrNull { it.id == R.id.rv_item_choice && it.childCount > 0 } }
        val friday = await { choices()?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.firstOrNull { "Friday" in texts(it) } } }
        tap(friday.requireViewById<View>(R.id.rb_check))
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
        unconfirmInTheList(rows, seen)
        // the commented article's count names its first commenter
        await { seen().takeIf { s -> s.any { it.endsWith("さんがコメントしました") && it.length > 12 } } }
        commentCountOpensTheDetail(list, rows)
        copyLinkOpensTheArticleAndWriterTheirProfile(list, rows)  // last of the three: the profile it opens is the screen in front
        // the survey's row shows its question and choices; a tap on the row opens the survey's detail
        await { seen().takeIf { "Briefing day" in it && "Friday" in it } }
        val survey = tapRow(list, rows, "Briefing day").also { assertEquals("GroupArticleDetailActivity", it.javaClass.simpleName) }
        answerTheSurvey(survey)
        // mr1's app answers Friday too; in the list Friday's count opens the detail, where it lists the two who chose it
        server.tree().set("surveys/${survey.intent.getStringExtra("KEY_ARTICLE_ID")}/questions/q1/choices/c2/answered/ou-2", true)
        val count = { r: View -> views(r, TextView::class.java).firstOrNull { it.id == R.id.tv_count && it.text == "2" } }
        tap(await { seen(); count(rows) })
        val again = open(await { shadowOf(list).nextStartedActivity }).also { settle(2000) }
        tap(await { count(again.requireViewById<RecyclerView>(R.id.rv_content).apply { measure(View.MeasureSpec.makeMeasureSpec(1080,
            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1800) }) })
        await { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.takeIf { it.containsAll(listOf("Sato Ken", "Suzuki Aya")) } }
        again.finish()
        // another member's post comes into the open list
        val mr1 = token("mr1")
        http("api/pr/group/handling/article", """{"groupId":"g-handling","text":"Briefing moved to Monday"}""", mr1)
        await { seen().takeIf { s -> s.any { "Briefing moved to Monday" in it } } }
        // one row each for the server's articles: the live post is listed once
        assertEquals((server.tree().get("article/g-handling") as Map<*, *>).size, rows.adapter!!.itemCount)
        stripAndSettingsStandOverTheList(list)

        tap(list.requireViewById<View>(R.id.fab_create_article))
        val started = await { shadowOf(list).nextStartedActivityForResult }
        val post = open(started.intent).also { settle(2000) }
        // the AI button: the server's answer to a prompt goes into the editor
        tap(post.requireViewById<View>(R.id.btnTextAI))
        settle(500)
        val ai = (post as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TextAIInputDialog>().single().requireView()
        ai.requireViewById<TextView>(R.id.edtInput).text = "bring **two** leaflets"
        tap(ai.requireViewById<View>(R.id.btnSendPrompt))
        await { ai.requireViewById<TextView>(R.id.tvGeminiAnswer).text.takeIf { "Bring two leaflets." in it } }
        settle(300)
        tap(ai.requireViewById<View>(R.id.btnExportGeminiContentInside))
        // the answer's markdown goes in as HTML
        assertTrue("Bring <strong>two</strong> leaflets." in shadowOf(post.requireViewById<WebView>(R.id.edt_compose)).lastEvaluatedJavascript)
        // addressed to mr1 only, picked from the recipient button's member list
        tap(post.requireViewById<View>(R.id.btn_to_user))
        val pick = await { shadowOf(post).nextStartedActivityForResult }
        val to = open(pick.intent)
        tapRow(to, to.requireViewById(R.id.rv_search_result), "Suzuki Aya", opens = false)
        to.onBackPressed()
        shadowOf(post).receiveResult(pick.intent, shadowOf(to).resultCode, shadowOf(to).resultIntent)
        // the camera button's gallery; the picked photo goes with the post
        tap(post.requireViewById<View>(R.id.btn_camera))
        settle(500)
        val options = views(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java).first { it.adapter != null }
        tapRow(post, options, post.getString(R.string.COMMON_SELECT_GALLERY), opens = false)
        val gallery = await { shadowOf(post).nextStartedActivityForResult }
        val photos = listOf("leaflet.png", "stock.png").map { n -> Uri.fromFile(java.io.File(post.cacheDir, n).also { f -> f.outputStream().use {
            Bitmap.createBitmap(IntArray(1200) { if (it % 40 < 20) Color.RED else Color.BLUE }, 40, 30, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it) } }) }  // two photos
        shadowOf(post).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
        val picked = post.requireViewById<ImagePreviewView>(R.id.rv_image_preview)  // the strip draws both picked photos
        await { (0..1).mapNotNull { picked.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.iv_preview) }.filter(::drawsPhoto).takeIf { it.size == 2 } }
        views(post.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(post.requireViewById(R.id.edt_compose), "Stock arrives Friday", "Stock arrives <i>Friday</i>")
        settle(2000)
        shadowOf(list).receiveResult(started.intent, shadowOf(post).resultCode, shadowOf(post).resultIntent)
        val sent = await { (server.tree().get("article/g-handling") as Map<*, *>).entries.firstOrNull { "contents=Stock arrives Friday" in "${it.value}" } }
        assertTrue("${sent.value}", "toUsers={0=ou-2}" in "${sent.value}")
        // the photo and its thumbnail are in the group's storage, and mr1 finds it among the group's files
        val fileId = ((sent.value as Map<*, *>)["attachments"] as Map<*, *>).keys.first()
        assertNotNull(server.files().get("group/g-handling/$fileId"))
        assertNotNull(server.files().get("group/g-handling/thumb_$fileId"))
        assertTrue(get("api/dr/gr/attachments?groupId=g-handling", mr1).contains("$fileId"))
        // the article's detail finds the photo in the group's storage and shows it
        await { seen().takeIf { s -> s.any { "Stock arrives" in it } } }
        // the server read the photo's size from its bytes, so the row and the detail draw the photo at it, not the placeholder
        // (the app uploads it scaled up, 4:3 as picked)
        val drawnPhoto = { v: View -> views(v, AttachmentView::class.java).firstOrNull { it.attachment?.fileId == fileId && it.height > 0 } }
        val sized = { a: AttachmentView -> a.attachment!!.let { (it.width ?: 0) > 0 && it.width!! * 3 == (it.height ?: 0) * 4 } }
        assertTrue(sized(await { seen(); drawnPhoto(rows) }))
        await { seen(); drawnPhoto(rows)?.takeIf(::drawsPhoto) }  // the photo's own pixels
        val detail = tapRow(list, rows, "Stock arrives")
        val drawn = await { detail.requireViewById<RecyclerView>(R.id.rv_content).apply { measure(View.MeasureSpec.makeMeasureSpec(1080,
            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1800) }.let(drawnPhoto) }
        assertTrue(sized(drawn))
        await { drawn.takeIf(::drawsPhoto) }
        tap(drawn)  // a tap opens it as a photo, drawn there too
        val opened = await { shadowOf(detail).nextStartedActivityForResult }.intent.also { assertEquals(ImagePreviewActivity::class.java.name, it.component?.className) }
        val preview = open(opened)
        await { views(preview.window.decorView, PhotoView::class.java).firstOrNull(::drawsPhoto) }
        previewStepsTogglesDownloadsAndCloses(preview, fileId, server.files().downloadUrl("group/g-handling/$fileId"),
            opened.getParcelableArrayListExtra("LIST_ATTACHMENT_LOADED", Attachment::class.java)!!)
        settle(600)  // the fragment's starts are open again after 500 ms
        // mr1 gets it among the posts addressed to it (the server writes the members' lists after the article); provisional1, a member not picked, does not
        assertEquals(true, await { server.tree().get("user/ou-2/groups/g-handling/listToUnseen/article/${sent.key}") })
        assertEquals(null, server.tree().get("user/ou-3/groups/g-handling/listToUnseen"))
        editMyArticle(detail)
        draftThenScheduledPost(list, rows)
    }

    /** An article's copy-link button copies its link, which opens the article; a tap on its writer opens mr1's profile. */
    private fun copyLinkOpensTheArticleAndWriterTheirProfile(list: Activity, rows: RecyclerView) {
        val leaflet = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "New leaflet" in "${it.value}" }.key
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> pages(r).any { "New leaflet for Drug A is out." in it } }
        tap(row.requireViewById(R.id.imb_copy_link))
        val link = list.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        val app = list.application
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        Robolectric.buildActivity(SplashActivity::class.java, view.setClassName(app, handler)).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()
        settle(1000)  // the splash hands the link on after 200 ms
        val article = open(await { shadowOf(app).nextStartedActivity?.takeIf { it.getStringExtra("KEY_ARTICLE_ID") == leaflet } })
        await { pages(article.window.decorView).firstOrNull { "New leaflet for <b>Drug A</b> is out." in it } }
        article.finish()
        tap(row.requireViewById(R.id.layout_info_contributor))
        val profile = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ZalleNoContainerActivity::class.java.name } }
        await { texts(open(profile).window.decorView).takeIf { "Suzuki Aya" in it } }
    }

    /** "N comments" under the article opens its detail with its comments; there a tap on the count opens no menu. */
    private fun commentCountOpensTheDetail(list: Activity, rows: RecyclerView) {
        val count = { r: RecyclerView -> r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); r.layout(0, 0, 1080, 8000)
            views(r, TextView::class.java).firstOrNull { it.id == R.id.tv_comment_count && it.isShown } }
        tap(count(rows)!!)
        val detail = open(await { shadowOf(list).nextStartedActivity }).also { settle(2000) }
        assertEquals("GroupArticleDetailActivity", detail.javaClass.simpleName)
        await { pages(detail.window.decorView).firstOrNull { "Thanks, please bring two copies." in it } }
        // the article liked in the list is drawn liked here; unliked here, the list draws it unliked
        val like = { v: RecyclerView -> count(v); (0 until v.childCount).map { v.getChildAt(it) }.first { r -> (texts(r) + pages(r)).any { "New leaflet" in it } }.requireViewById<View>(R.id.imb_like) }
        tap(await { like(detail.requireViewById(R.id.rv_content)).takeIf { it.isActivated } })
        await { like(rows).takeIf { !it.isActivated } }
        val menu = ShadowDialog.getLatestDialog()
        shadowOf(detail).clearNextStartedActivities()  // the flow's earlier starts
        tap(await { count(detail.requireViewById(R.id.rv_content)) })
        settle(500)
        assertTrue(ShadowDialog.getLatestDialog() === menu && shadowOf(detail).nextStartedActivity == null)
        detail.finish()
    }

    /** The members strip (a tap on the title) is opaque and its dim covers the list; after the live post the open
     *  settings' first row, not the "Unread articles" button over it, takes a tap there. */
    private fun stripAndSettingsStandOverTheList(list: Activity) {
        tap(list.requireViewById<View>(R.id.tv_title_toolbar))
        val members = list.requireViewById<ViewGroup>(R.id.member_view)
        val strip = await { members.getChildAt(0) }.also { settle(300) }
        assertEquals(0xFF, (strip.background as? ColorDrawable)?.alpha)
        assertEquals((members.parent as View).height, members.height)
        // before the settings ever open, the strip holds the group's members as the server lists them, each avatar whole
        val joined = JSONArray(get("api/pr/common/group_members?groupId=g-handling", token("doctor1"))).let { a -> (0 until a.length()).count { a.getJSONObject(it).getBoolean("joined") } }
        val avatars = await { views(strip, View::class.java).filter { it.id == R.id.imv_avatar && it.isShown }.takeIf { joined > 0 && it.size == joined } }
        val bar = onScreen(strip.requireViewById(R.id.rv_members))
        for (a in avatars) assertTrue("${onScreen(a)} in $bar", bar.contains(onScreen(a)))
        tap(views(list.window.decorView, CommonToolbar::class.java).first().menu.getItem(1).actionView!!)
        val row = onScreen(await { list.findViewById<View>(R.id.btn_setting_alarm)?.takeIf { it.width > 0 } })
        val button = onScreen(list.requireViewById(R.id.btn_new_article))
        assertTrue("$button", row.contains(button.centerX(), button.centerY()))
        val frame = list.requireViewById<View>(R.id.setting_view).parent as View
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            (button.centerX() - onScreen(frame).left).toFloat(), (button.centerY() - onScreen(frame).top).toFloat(), 0))
        settle(600)  // the fragment's starts are open again after 500 ms
        assertEquals(SettingGroupNotificationActivity::class.java.name, shadowOf(list).nextStartedActivityForResult?.intent?.component?.className)
    }

    /** The editor's result, as the screen that opened it under [code] gets it. */
    private fun deliver(to: Activity, code: Int, editor: Activity) = (to as FragmentActivity).supportFragmentManager.fragments
        .forEach { it.onActivityResult(code, shadowOf(editor).resultCode, shadowOf(editor).resultIntent) }

    /** One's own article's edit button in its detail opens the editor on it; the edit reaches the server and the detail. */
    private fun editMyArticle(detail: Activity) {
        tap(detail.requireViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.imb_edit))
        val editor = open(await { shadowOf(detail).nextStartedActivityForResult }.intent).also { settle(1000) }
        // the strip draws each kept photo, its remove button on it; stock.png's remove drops that photo and no other
        val strip = editor.requireViewById<ImagePreviewView>(R.id.rv_image_preview)
        val row = { n: String -> strip.findViewHolderForAdapterPosition(strip.getCurrentAttachments().indexOfFirst { it.name == n })?.itemView }
        val photo = { n: String -> row(n)?.requireViewById<View>(R.id.iv_preview)?.takeIf(::drawsPhoto) }
        await { photo("leaflet.png")?.let { photo("stock.png") } }
        val remove = row("stock.png")!!.requireViewById<View>(R.id.iv_remove)
        assertTrue(onScreen(photo("stock.png")!!).contains(onScreen(remove)))
        tap(remove)
        assertEquals(listOf("leaflet.png"), strip.getCurrentAttachments().map { it.name })
        await { photo("leaflet.png") }
        views(editor.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(editor.requireViewById(R.id.edt_compose), "Stock arrives Monday", "Stock arrives <i>Monday</i>")
        settle(1000)
        deliver(detail, 4122, editor)
        await { server.tree().get("article/g-handling")?.takeIf { "contents=Stock arrives Monday" in it.toString() } }
        assertEquals(strip.getCurrentAttachments().map { it.fileId }.toSet(), ((server.tree().get("article/g-handling") as Map<*, *>).values
            .first { "contents=Stock arrives Monday" in "$it" } as Map<*, *>)["attachments"].let { (it as Map<*, *>).keys })  // the post keeps the other
        // the open detail shows the edited text
        await { pages(detail.window.decorView).firstOrNull { "Stock arrives <i>Monday</i>" in it } }
        detail.finish()
    }

    /**
     * What is typed in a new post is kept as the draft and comes back when the editor opens again; the timer
     * button's "tomorrow morning" (picked in the editor made anew with the sheet open) makes the post a scheduled one,
     * listed with its time, whose edit button edits it.
     */
    private fun draftThenScheduledPost(list: Activity, rows: RecyclerView) {
        val newPost = { tap(list.requireViewById(R.id.fab_create_article))
            open(await { shadowOf(list).nextStartedActivityForResult }.intent).also { settle(2000) } }
        val first = newPost()
        val draft = shadowOf(first.requireViewById<WebView>(R.id.edt_compose)).getJavascriptInterface("draft")
        draft.javaClass.getMethod("onInput").invoke(draft)
        settle(100)
        typeInEditor(first.requireViewById(R.id.edt_compose), "Order more leaflets", "Order more <b>leaflets</b>")
        settle(1000)
        first.onBackPressed()
        tap(list.requireViewById(R.id.fab_create_article))
        val shown = Robolectric.buildActivity(PostGroupArticleActivity::class.java, await { shadowOf(list).nextStartedActivityForResult }.intent).setup()
        settle(2000)
        assertTrue(shadowOf(shown.get().requireViewById<WebView>(R.id.edt_compose)).lastLoadDataWithBaseURL.data.contains("Order more <b>leaflets</b>"))
        tap(shown.get().requireViewById<View>(R.id.btn_timer))
        settle(500)
        // made anew by the system with the timer sheet open (as on turning the screen), the sheet's choice still schedules the post
        val post = shown.recreate().get().also { settle(2000) }
        val editor = post.requireViewById<WebView>(R.id.edt_compose)
        tap((post as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.javaClass.simpleName == "TimerBottomSheetFragment" }.requireView().requireViewById(R.id.ll_timer_tomorrow_morning))
        views(post.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(editor, "Order more leaflets", "Order more <b>leaflets</b>")
        settle(1000)
        deliver(list, 4121, post)
        val row = { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 8000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.startsWith("Posts at ") } } }
        // the list, reloaded after the post, still shows the survey's question and choices
        await { row()?.let { views(rows, TextView::class.java).filter { it.isShown }.map { it.text.toString() } }?.takeIf { "Briefing day" in it && "Friday" in it } }
        tap(await { row() }!!.requireViewById<View>(R.id.imb_edit))
        val edit = open(await { shadowOf(list).nextStartedActivityForResult }.intent).also { settle(2000) }
        views(edit.window.decorView, CommonToolbar::class.java).first().menu.performIdentifierAction(0, 0)
        typeInEditor(edit.requireViewById(R.id.edt_compose), "Order 50 leaflets", "Order <b>50</b> leaflets")
        await { edit.isFinishing.takeIf { it } }
        val doctor1 = JSONObject(http("uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).getString("access_token")
        val schedules = JSONArray(get("api/dr/gr/article/schedules?groupId=g-handling&page=1&size=20", doctor1))
        assertEquals("Order 50 leaflets", schedules.getJSONObject(0).getString("contents"))
        // the draft went with the post
        assertEquals("{}", get("api/rtc/groups/g-handling/temp_article", doctor1))
    }
}
