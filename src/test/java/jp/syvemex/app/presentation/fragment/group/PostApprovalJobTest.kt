package jp.syvemex.app.presentation.fragment.group

import android.Manifest
import android.app.DownloadManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.views
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/** doctor1, a manager, approves a colleague's article from the side menu's approval list; the group gets it and the poster sees it approved. */
@RunWith(RobolectricTestRunner::class)
class PostApprovalJobTest {

    private fun call(server: Server, path: String, body: String?, token: String? = null, method: String = "POST"): String {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            c.requestMethod = method
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (token == null) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { o -> o.write(it.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun anApproverApprovesAColleaguesArticle() {
        // activities get a display-bound context, as on a device: the notice rows read the display's width
        System.setProperty("robolectric.createActivityContexts", "true")
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!").also { settle(2000) }
            // provisional1 (same hospital, no manager) posts as the app does when its posts need approval
            val poster = JSONObject(call(server, "uaa/oauth/token", "grant_type=password&username=provisional1&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).getString("access_token")
            assertEquals("[\"ou-1\"]", JSONObject(call(server, "api/pr/re/approvers", null, poster)).getJSONArray("approvers").toString())
            server.files().put("group/g-handling/f-1", "%PDF-1.4".toByteArray(), "application/pdf", mapOf("name" to "dosage.pdf"))  // as the app's upload stores it
            val file = """{"fileId":"f-1","name":"dosage.pdf","path":"https://files.example/dosage.pdf","size":2048,"mimeType":"application/pdf"}"""
            for (text in listOf("Samples arrive Tuesday", "Dosage table for doctors", "Free lunch talk on Friday")) call(server, "api/pr/re/approve_post",
                """{"type":"ARTICLE_TYPE","article":{"groupId":"g-handling","text":"$text","contents":"$text","toUserIds":[],"toUser":[],"attachments":[$file]}}""", poster)

            val yes = { settle(300); ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes) }
            // the header's start button opens the side menu (its slide run by hand: nothing draws here)
            val header = ((main.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView)
                .findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<Toolbar>(R.id.base_header_bar))
            tap((0 until header.childCount).map { header.getChildAt(it) }.first { it is ImageButton })
            main.requireViewById<DrawerLayout>(R.id.drawer_layout).let { d -> repeat(40) { d.computeScroll(); settle(20) } }
            val menu = main.requireViewById<RecyclerView>(R.id.rv_menu)
            menu.scrollToPosition(7).also { settle(300) }
            tap(menu.findViewHolderForAdapterPosition(7)!!.itemView)
            val approvals = open(await { shadowOf(main).nextStartedActivity })
            tap(approvals.requireViewById(R.id.tv_tab_approve))
            val rows = approvals.requireViewById<RecyclerView>(R.id.rv_content)
            await { rows.adapter?.itemCount?.takeIf { it == 3 } }
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1800)
            val row = rows.getChildAt(0)
            assertEquals("Samples arrive Tuesday", row.requireViewById<TextView>(R.id.tvContent).text.toString())
            // the poster's department and the post's time
            assertEquals("診療科：Surgery 作成日時：" + java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date()),
                listOf(R.id.tvDepartment, R.id.tvTimeCreated).joinToString(" ") { row.requireViewById<TextView>(it).text.take(15) })
            // the group's other readers: doctor1, medical staff, and mr1
            assertEquals("医療従事者：1名 その他：1名", listOf(R.id.tvCountNurse, R.id.tvCountOther).joinToString(" ") { row.requireViewById<TextView>(it).text })
            // the post's file, tapped, asks to download it (storage allowed) and downloads it
            shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            tap(row.requireViewById<RecyclerView>(R.id.rvAttachedFiles).getChildAt(0))
            tap(yes())
            assertEquals("https://files.example/dosage.pdf", shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(0)).uri.toString())
            // a count lists the post's readers by name, in their two sections
            tap(row.requireViewById(R.id.tvCountNurse))
            val readers = open(await { shadowOf(approvals).nextStartedActivity }).requireViewById<RecyclerView>(R.id.rcv_staff_users)
            val names = { readers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); readers.layout(0, 0, 1080, 1800); texts(readers) }
            await { names().takeIf { "その他のスタッフ" in it } }  // both sections open collapsed
            for (header in listOf(1, 0)) names().also { tap(readers.getChildAt(header)) }
            await { names().takeIf { it.containsAll(listOf("医療スタッフ", "Sato Ken", "その他のスタッフ", "Suzuki Aya")) } }
            tap(row.requireViewById(R.id.btnAccept))
            tap(yes())
            await { server.tree().get("article/g-handling")?.takeIf { "contents=Samples arrive Tuesday, contributorId=ou-3" in it.toString() } }
            await { row.requireViewById<TextView>(R.id.tvStatus).text.takeIf { it == "承認済み" } }
            assertEquals(java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date()), row.requireViewById<TextView>(R.id.tvTime).text.take(10))
            // approved for medical staff only: the group gets it restricted, and the row says so
            val second = { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 8000); rows.getChildAt(1) }
            tap(second().requireViewById(R.id.btnAcceptOnlyMedical))
            tap(yes())
            await { (server.tree().get("article/g-handling") as Map<*, *>?)?.values?.find { "contents=Dosage table for doctors, contributorId=ou-3" in "$it" && "sendToMedicalStaff=true" in "$it" } }
            await { second().requireViewById<TextView>(R.id.tvStatus).text.takeIf { it == "医療スタッフが承認済み" } }
            // an approved article holds the files its post carried, as one posted without approval
            val filesOf = { text: String -> "${(server.tree().get("article/g-handling") as Map<*, *>).values.map { it as Map<*, *> }.first { it["contents"] == text }["attachments"]}" }
            assertEquals("{f-1=f-1}", filesOf("Dosage table for doctors"))
            // reject asks the reject question, and the post is rejected
            tap(second().let { rows.getChildAt(2) }.requireViewById(R.id.btnReject))
            assertEquals("却下しますか？", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_alert_content).text.toString())
            tap(yes())
            await { second().let { rows.getChildAt(2) }.requireViewById<TextView>(R.id.tvStatus).text.takeIf { it == "却下" } }
            val mine = JSONObject(call(server, "api/v2/pr/re/approve_posts?approver=false&officeUserId=ou-3", null, poster)).getJSONArray("approvePosts")
            assertEquals("APPROVE false, APPROVE true, REJECT false", (0 until mine.length()).joinToString { "${mine.getJSONObject(it).getString("status")} ${mine.getJSONObject(it).getBoolean("sendToMedicalStaff")}" })
            // the medical-staff-only article's writer edits it as the app does (the edit carries no flag, and waits for approval); doctor1 approves it
            // and it stays for medical staff only, as doctor1's list marks it
            val dosage = (server.tree().get("article/g-handling") as Map<*, *>).entries.first { "contents=Dosage table for doctors" in "${it.value}" }.key
            call(server, "api/pr/re/approve_post", """{"type":"ARTICLE_TYPE","article":{"groupId":"g-handling","text":"Dosage table, revised","contents":"Dosage table, revised","contentsFormatted":"Dosage table, <b>revised</b>","toUserIds":[],"attachments":[$file],"editArticle":true,"articleId":"$dosage"}}""", poster)
            tap(approvals.requireViewById(R.id.tv_tab_approve))
            tap(await { second(); (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.tvContent).text == "Dosage table, revised" } }.requireViewById(R.id.btnAccept))
            tap(yes())
            await { (server.tree().get("article/g-handling") as Map<*, *>)[dosage]?.takeIf { "contents=Dosage table, revised" in "$it" } }
            for (text in listOf("Samples arrive Tuesday", "Dosage table, revised")) assertEquals("{f-1=f-1}", filesOf(text))  // and an approved edit the files it sent
            // a comment approved, then its edit with a file approved: the one comment changes and holds the file
            server.files().put("group/g-handling/f-2", "%PDF-1.4".toByteArray(), "application/pdf", mapOf("name" to "notes.pdf"))
            for ((text, edit) in listOf("Noted" to "", "Noted, see file" to "\"editComment\":true,")) {
                val id = (server.tree().get("comment/$dosage") as Map<*, *>?)?.keys?.firstOrNull() ?: ""
                call(server, "api/pr/re/approve_post", """{"type":"COMMENT_TYPE","comment":{"articleId":"$dosage","groupId":"g-handling","commentId":"$id",$edit"text":"$text","contents":"$text","toUserIds":[],"attachments":[${file.replace("f-1", "f-2")}]}}""", poster)
                tap(approvals.requireViewById(R.id.tv_tab_approve))
                tap(await { second(); (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.tvContent).text.toString() == text } }.requireViewById(R.id.btnAccept))
                tap(yes())
                await { server.tree().get("comment/$dosage")?.takeIf { "content=$text," in "$it" } }
            }
            assertEquals("[Noted, see file {f-2=f-2}]", "${(server.tree().get("comment/$dosage") as Map<*, *>).values.map { it as Map<*, *>; "${it["content"]} ${it["attachments"]}" }}")
            val list = open(GroupArticleListActivity.newIntent(main, GroupUser().apply { id = "g-handling"; type = GroupType.Handling() }))
            val articles = list.requireViewById<RecyclerView>(R.id.rv_content)
            val marked = { articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
                articles.layout(0, 0, 1080, 8000); (0 until articles.childCount).map { articles.getChildAt(it) }
                .firstOrNull { "Dosage table, revised" in "${it.findViewById<WebView>(R.id.wv_content)?.let { w -> shadowOf(w).lastLoadDataWithBaseURL?.data }}" } }
            assertEquals(true, await { marked() }!!.requireViewById<TextView>(R.id.tvLimitViewer).run { isShown && text == "医療スタッフのみ閲覧可" })
            // doctor1 sees the approved article's file by its name, as one posted without approval, and a tap asks to download it
            val pdf = await { marked()!!.requireViewById<RecyclerView>(R.id.rv_attached_files).getChildAt(0) }
            assertEquals("dosage.pdf", pdf.requireViewById<TextView>(R.id.tv_name).text.toString())
            tap(pdf)
            tap(yes())
            assertEquals(server.files().downloadUrl("group/g-handling/f-1"), shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(1)).uri.toString())
            // the group's settings -> Attached files list the files of its posts and comments by name
            tap(views(list.window.decorView).filterIsInstance<CommonToolbar>().first().menu.getItem(1).actionView!!)
            tap(await { list.findViewById<View>(R.id.btn_attachment)?.takeIf { it.width > 0 } })
            val files = open(await { shadowOf(list).nextStartedActivity }).requireViewById<RecyclerView>(R.id.rv_attach_file)
            await { files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
                files.layout(0, 0, 1080, 1800); views(files).filter { it.id == R.id.tv_file_name }.map { "${(it as TextView).text}" }.takeIf { it == listOf("dosage.pdf", "notes.pdf") } }
            // and a tap on a row (dosage.pdf) asks to download it, and yes downloads it
            shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            tap(views(files).first { it.id == R.id.view_attachment })
            tap(yes())
            assertEquals(server.files().downloadUrl("group/g-handling/f-1"), shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(2)).uri.toString())
            // the notices screen draws the server's group notices for doctor1
            val notices = open(GroupMessageInfoActivity.newIntent(main, false)).requireViewById<RecyclerView>(R.id.rv_group_message_info)
            await { notices.adapter?.itemCount?.takeIf { it > 0 } }
            val shown = { id: Int -> notices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY)); notices.layout(0, 0, 1080, 1800)
                (0 until notices.childCount).mapNotNull { notices.getChildAt(it).findViewById<TextView>(id)?.text?.toString() } }
            assertTrue(shown(R.id.tv_content).toString(), "Suzuki Aya: New leaflet for Drug A is out." in shown(R.id.tv_content))
            // each notice names its writer, as the writer's profile in the data tree gives it
            await { shown(R.id.tv_composer).takeIf { "Suzuki Aya" in it } }
        } finally {
            server.stop()
        }
    }
}
