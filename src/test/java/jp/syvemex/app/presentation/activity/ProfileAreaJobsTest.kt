package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.tapMenuRow
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import app.constants.HashHelper
import jp.syvemex.app.domain.model.Department
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import org.junit.After
import app.adapter.meeting.MeetingListAdapter
import com.google.gson.JsonParser
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server

/** The profile, mail and QR invitation jobs from the launcher, signed in as doctor1, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAreaJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(intent: Intent) = open(intent).also { settle(2000) }.let { texts(it.window.decorView) }

    @Test
    fun profilesAndMailSettingsShowTheServersData() {
        val main = signIn("doctor1", "Passw0rd!")
        aboutFromTheSideMenuShowsTheServersLatestVersion(main)
        assertTrue(texts(StaffProfileActivity.newIntent(main, "ou-1")).contains("Sato Ken"))
        assertTrue(texts(DrProfileContainerActivity.createIntent(main, "ou-1")).contains("Weekday afternoons, 15 minutes"))
        // a colleague's "Pin" is kept by the server: the profile opened again offers "Unpin"
        tap(open(StaffProfileActivity.newIntent(main, "ou-3")).requireViewById<View>(R.id.tv_favorite)).also { settle(1000) }
        assertTrue(texts(StaffProfileActivity.newIntent(main, "ou-3")).contains("Unpin"))
        val mr = texts(ZalleNoContainerActivity.createIntent(main, "user-2", "office-2", officeUserId = "ou-2"))
        assertTrue(mr.containsAll(listOf("Suzuki Aya", "Kita Pharma")))
        mailAddressAddedFromTheSideMenuIsMailedAndListed(main)
        qrInvitationFromTheSideMenuShowsTheQrOfTheServersInvitation(main)
        ownProfileFromTheSideMenuListsItsRows(main)
        departmentPickerHandsBackTheTappedDepartment(main)
        meetingWebMeetingUrlIsKeptOnTheMeeting(main)
        groupWebMeetingUrlIsOpenedAndKept(main)
        mrBlockIsTheServers(main)
        // the main screen opened again shows the picture uploaded above in its side menu's row, read from Storage
        val menu = openSideMenu(open(main.intent))
        await { menu.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<ImageView>(R.id.imv_avatar)?.takeIf { centre(it) == Color.BLUE } }
        // ou-1 recommends web meetings: its profile shows the web method's icon, not the visit one
        val dr = open(DrProfileContainerActivity.createIntent(main, "ou-1"))
        await { dr.findViewById<TextView>(R.id.tv_method_meeting)?.takeIf { it.text.toString() == "Web" } }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.iv_web_meeting, R.id.iv_visit_meeting).map { dr.requireViewById<View>(it).visibility })
    }

    /**
     * Communication → the Kita Pharma room → its title, which shows the member strip with the MR → Members →
     * the MR opens its profile, with its charge area and sales drugs, to be read only (that list's container type hides
     * pin and block); the MR's avatar in the strip opens the profile as the room opens it (ChatRoomPresenter.openProfile:
     * the MR's page, no container type), which offers the block that, confirmed, is the server's: the profile opened
     * again shows it blocked, and its Unblock unblocks.
     */
    private fun mrBlockIsTheServers(main: Activity) {
        fun tabs(id: Int) = views(main.window.decorView, TabLayout::class.java).first { it.id == id }
        tabs(R.id.footer_tabs).getTabAt(3)!!.select()
        tabs(R.id.chat_tabs).getTabAt(0)!!.select()
        shadowOf(main).clearNextStartedActivities()
        val rooms = await { views(main.window.decorView, RecyclerView::class.java).firstOrNull { it.id == R.id.rcv_list && it.isShown && it.childCount > 1 } }
        await { views(rooms, TextView::class.java).firstOrNull { it.id == R.id.tv_name_room && it.text == "Kita Pharma" } ?: null.also { rooms.scrollBy(0, rooms.height / 2) } }
            .let { name -> generateSequence(name as View) { it.parent as? View }.first { it.parent === rooms } }.let { tap(it) }
        val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
        tap(room.requireViewById<View>(R.id.tv_title_toolbar))
        // the title shows the room's member strip, the MR's avatar among them
        val avatar = await { views(room.window.decorView, ImageView::class.java).firstOrNull { it.id == R.id.imv_avatar && it.isShown && it.width > 0 && it.contentDescription == "Suzuki" } }
        tap(room.requireViewById<View>(R.id.btn_list_member))
        val members = open(await { shadowOf(room).nextStartedActivity?.takeIf { it.component != null } })
        val list = members.requireViewById<RecyclerView>(R.id.rv_member)
        await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Suzuki Aya" in texts(it) } }.let { tap(it) }
        val mr = open(await { shadowOf(members).nextStartedActivity }).also { settle(2000) }
        assertTrue(texts(mr.window.decorView).containsAll(listOf("Suzuki Aya", "Kita Pharma", "Tokyo")))
        mr.requireViewById<TabLayout>(R.id.mr_profile_tabs).getTabAt(1)!!.select()
        await { texts(mr.window.decorView).takeIf { it.containsAll(listOf("Loxonin Tablets 60mg", "Mounjaro Injection 2.5mg")) } }
        assertFalse(mr.requireViewById<View>(R.id.view_pin_block).isShown)
        tap(generateSequence(avatar as View) { it.parent as? View }.first { it.hasOnClickListeners() })
        val profile = open(await { shadowOf(room).nextStartedActivity }).also { settle(2000) }
        tap(profile.requireViewById<View>(R.id.btn_block))
        tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
        settle(1500)
        // her page opened again shows her blocked and still offers Unblock, which, confirmed, unblocks her
        val blocked = open(profile.intent).also { settle(2000) }.requireViewById<View>(R.id.btn_block)
        assertTrue(blocked.isActivated && "Unblock" in texts(blocked))
        tap(blocked)
        tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
        settle(1500)
        assertFalse(open(profile.intent).also { settle(2000) }.requireViewById<View>(R.id.btn_block).isActivated)
    }

    /** A web meeting mr2 asked for and doctor1 accepted: the URL chosen on its screen is the meeting's, which, opened again, opens it. */
    private fun meetingWebMeetingUrlIsKeptOnTheMeeting(main: Activity) {
        val token = { who: String -> JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=$who&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString }
        val dr = token("doctor1")
        http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"Dosage","meetingMode":1,
            "candidacyTimes":[{"startTime":"2030-01-16T10:00:00+0900","endTime":"2030-01-16T10:30:00+0900"}]}""", token("mr2"))
        val id = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", dr)).asJsonArray[0].asJsonObject["id"].asString
        http(server, "api/pr/meeting/inrequest/from_dr/approval", """{"requestId":"$id"}""", dr)
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select().also { settle(1500) }
        main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.select()
        val list = fragments((main as FragmentActivity).supportFragmentManager).filterIsInstance<MeetingListFragment>().single().rvMeetingList
        await { (list.adapter as MeetingListAdapter).getChildCount(0).takeIf { it == 1 } }
        shadowOf(main).clearNextStartedActivities()
        await { lay(list); list.findViewHolderForAdapterPosition(0) }.itemView.let { tap(it) }
        await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView.let { tap(it) }
        val toMeeting = await { shadowOf(main).nextStartedActivity }
        val meeting = open(toMeeting)
        tap(meeting.requireViewById<View>(R.id.btn_edit_meeting_url))
        val urls = open(await { shadowOf(meeting).nextStartedActivityForResult }.intent)
        val choices = urls.requireViewById<RecyclerView>(R.id.list_select)
        tap(choices.findViewHolderForAdapterPosition(0)!!.itemView).also { settle(300) }
        choices.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.edt_url).text = "https://zoom.us/j/456"
        tap(urls.requireViewById<View>(R.id.btn_start))
        await { urls.isFinishing.takeIf { it } }
        val again = open(toMeeting)
        tap(again.requireViewById<View>(R.id.sb_wm)).also { settle(300) }
        // the confirmation asks to start it
        assertEquals("Start the web meeting?", await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_alert_content) }.text.toString())
        tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
        assertEquals("https://zoom.us/j/456", await { shadowOf(again).nextStartedActivity?.dataString })
    }

    /** The side menu's first row opens the user's own profile, whose list holds the profile's rows. */
    private fun ownProfileFromTheSideMenuListsItsRows(main: Activity) {
        val profile = open(menuRow(main, 0))
        val rows = profile.requireViewById<RecyclerView>(R.id.rv_information)
        await { texts(rows).takeIf { it.containsAll(listOf("Department", "Internal medicine", "Running")) } }
        ownAvatarFromTheGalleryIsTrimmedAndUploaded(profile)
    }

    /**
     * The avatar → Gallery; the chooser answers with a picked image as the system does, the trimming screen's
     * Done hands back the trimmed picture, which is uploaded to Storage and recorded by the server as the user's image;
     * the profile opened again shows it.
     */
    private fun ownAvatarFromTheGalleryIsTrimmedAndUploaded(profile: Activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        tap(profile.requireViewById<View>(R.id.iv_change_avatar))
        val gallery = await { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView, TextView::class.java) }.firstOrNull { it.text == "Choose from the gallery" } }
        generateSequence(gallery as View) { it.parent as? View }.first { it.hasOnClickListeners() }.let { tap(it) }
        val chooser = await { shadowOf(profile).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
        val picked = File.createTempFile("face", ".png")
        picked.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        settle(1000) // the user's time in the gallery: the screen drops a second start within 500 ms of the first
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val toTrim = await { shadowOf(profile).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ImageTrimmingActivity::class.java.name } }
        val trim = open(Intent(toTrim.intent)) // the screen answers with its own intent, so it gets a copy
        tap(trim.requireViewById<CommonToolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
        await { trim.isFinishing.takeIf { it } }
        shadowOf(profile).receiveResult(toTrim.intent, shadowOf(trim).resultCode, shadowOf(trim).resultIntent)
        assertEquals("img/staff/face/office-1/ou-1", await { server.accounts().user("user-1").account()["imageUrl"]?.asString })
        // the upload is published where every avatar reads it
        assertArrayEquals(server.files().get("img/staff/identifier/pr/office-1/ou-1")!!, server.files().get("img/staff/face/office-1/ou-1"))
        // the profile opened again loads the new picture from Storage, where it showed the name's letter
        val again = open(profile.intent)
        await { again.requireViewById<ImageView>(R.id.iv_avatar).takeIf { centre(it) == Color.BLUE } }
    }

    private fun centre(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The side menu's "About this app" lists the app's version and the latest one that the server names; "How to use" lists its topics, each opening its page. */
    private fun aboutFromTheSideMenuShowsTheServersLatestVersion(main: Activity) {
        val rows = open(menuRow(main, 13)).requireViewById<RecyclerView>(R.id.rcv_urls)
        await { texts(rows).takeIf { it == listOf("Version", "1.7.5", "Latest version", "1.7.5") } }
        val howTo = open(menuRow(main, 11))
        val topics = howTo.requireViewById<RecyclerView>(R.id.rcv_urls)
        await { texts(topics).takeIf { it == listOf("Home", "Meetings", "Drug search", "Communication", "Calendar") } }
        // a topic opens its page in the browser
        tap(topics.getChildAt(2))
        assertEquals("https://example.com/guide/drug-search", await { shadowOf(howTo).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.dataString)
    }

    /** The side menu's notification mail lists the user's address; an added one gets a confirmation mail, is listed, and once its link is opened shows as confirmed. */
    private fun mailAddressAddedFromTheSideMenuIsMailedAndListed(main: Activity) {
        val mail = open(menuRow(main, 9))
        await { texts(mail.window.decorView).takeIf { "doctor1@example.com" in it } }
        tap(mail.requireViewById<View>(R.id.btn_add_mail))
        val toAdd = await { shadowOf(mail).nextStartedActivityForResult }
        val add = open(toAdd.intent)
        add.requireViewById<TextView>(R.id.edt_email).text = "ken.sato@example.org"
        tap(add.requireViewById<CommonToolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
        repeat(2) { tap(await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing }?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } }) }
        assertEquals("ken.sato@example.org", server.accounts().sentMails().last()["to"])
        shadowOf(mail).receiveResult(toAdd.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        await { texts(mail.window.decorView).takeIf { "ken.sato@example.org" in it } }
        val link = server.accounts().sentMails().last()["link"]!!
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(link)).build(), HttpResponse.BodyHandlers.ofString())
        val confirmed = open(menuRow(main, 9))
        await { texts(confirmed.window.decorView).takeIf { "Delete" in it } }
    }

    /** Taps the side menu's row, opening the menu from the home page's header first unless it is open. */
    private fun menuRow(main: Activity, position: Int): Intent {
        val open = main.requireViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)
        val menu = if (open) main.requireViewById<RecyclerView>(R.id.rv_menu) else openSideMenu(main)
        shadowOf(main).clearNextStartedActivities()
        tapMenuRow(menu, position)
        return await { shadowOf(main).nextStartedActivity }
    }

    /** The side menu's QR invitation: a hospital of the prefecture, one of its doctors, the QR of the one-time invitation the server issues. */
    private fun qrInvitationFromTheSideMenuShowsTheQrOfTheServersInvitation(main: Activity) {
        val qr = open(menuRow(main, 4))
        fun rows() = views(qr.window.decorView, RecyclerView::class.java).last { it.isShown }.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        await { rows().firstOrNull { "Shibuya Clinic" in texts(it) } }.let { tap(it) }.also { settle(500) }
        await { rows().firstOrNull { "Mori Taro" in texts(it) } }.requireViewById<View>(R.id.btnQRGenerate).let { tap(it) }
        await { qr.findViewById<ImageView>(R.id.iv_qr)?.takeIf { it.drawable != null && it.alpha == 1f } }
    }

    /**
     * Communication → "+" → a new room with MRs → its staff picker → the department picker, which lists the
     * office's departments; the tapped one is handed back and narrows the staff (none of them is in Surgery).
     */
    private fun departmentPickerHandsBackTheTappedDepartment(main: Activity) {
        fun tabs(id: Int) = views(main.window.decorView, TabLayout::class.java).first { it.id == id }
        fun forResult(a: Activity) = await { generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 } }
        tabs(R.id.footer_tabs).getTabAt(3)!!.select().also { settle(1500) }
        tabs(R.id.chat_tabs).getTabAt(0)!!.select()
        generateSequence(await { views(main.window.decorView, View::class.java).firstOrNull { it.id == R.id.imv_plus && it.isShown } }) { it.parent as? View }.first { it.hasOnClickListeners() }.let { tap(it) }
        val option = await { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView, TextView::class.java) }.firstOrNull { it.text == "New room with MRs" } }
        shadowOf(main).clearNextStartedActivities()
        generateSequence(option as View) { it.parent as? View }.first { it.hasOnClickListeners() }.let { tap(it) }
        val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
        tap(room.requireViewById<View>(R.id.btn_select_member))
        val staff = open(forResult(room).intent)
        await { texts(staff.window.decorView).takeIf { "Tanaka Yui" in it } }
        tap(staff.requireViewById<View>(R.id.layout_select_department))
        val toPicker = forResult(staff)
        val picker = open(toPicker.intent)
        val list = picker.requireViewById<RecyclerView>(R.id.rv_department)
        await { texts(list).takeIf { it.containsAll(listOf("Internal medicine", "Surgery")) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Surgery" in texts(it) }.let { tap(it) }
        settle(300)
        assertEquals("Surgery", shadowOf(picker).resultIntent.getParcelableExtra<Department>(HashHelper.departmentKey())!!.name)
        shadowOf(staff).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        await { texts(staff.window.decorView).takeIf { "Surgery" in it && "Tanaka Yui" !in it } }
    }

    /** The group's header opens its web-meeting URLs; a chosen Zoom address is opened and kept for the group. */
    private fun groupWebMeetingUrlIsOpenedAndKept(main: Activity) {
        fun tabs(id: Int) = views(main.window.decorView, TabLayout::class.java).first { it.id == id }
        tabs(R.id.footer_tabs).getTabAt(3)!!.select().also { settle(2000) }
        tabs(R.id.chat_tabs).getTabAt(1)!!.select().also { settle(2000) }
        val page = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.first { it is HandlingGroupListFragment } as HandlingGroupListFragment
        val group = await { page.presenter.getGroupUsers().firstOrNull { it.id == "g-handling" } }
        val articles = open(GroupArticleListActivity.newIntent(main, group)).also { settle(2000) }
        tap(views(articles.window.decorView, CommonToolbar::class.java).first().menu.getItem(0).actionView!!)
        val urls = await { shadowOf(articles).nextStartedActivityForResult }.intent
        val screen = open(urls)
        val list = screen.requireViewById<RecyclerView>(R.id.list_select)
        // rows of 48dp or more with their kind's name; only the picked one shows the check and a hinted URL field across it
        for (picked in listOf(1, 0)) {
            tap(list.findViewHolderForAdapterPosition(picked)!!.itemView).also { settle(300) }
            (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.forEachIndexed { i, row ->
                val (name, url) = listOf(R.id.tv_content, R.id.edt_url).map { row.requireViewById<TextView>(it) }
                val check = row.requireViewById<ImageView>(R.id.iv_check)
                assertTrue(row.height >= 48 * screen.resources.displayMetrics.density && name.text.isNotEmpty())
                assertEquals(i == picked, check.isShown && check.width > 0 && check.height > 0 && check.drawable != null)
                assertEquals(i == picked, url.isShown && url.width == (name.parent as View).width && url.hint?.toString() == "Web meeting URL")
            }
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.edt_url).text = "https://zoom.us/j/123"
        settle(300)
        tap(screen.requireViewById<View>(R.id.btn_start)).also { settle(300) }
        tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
        assertEquals("https://zoom.us/j/123", await { shadowOf(screen).nextStartedActivity?.takeIf { it.data != null } }.dataString)
        val again = open(urls).requireViewById<RecyclerView>(R.id.list_select)
        await { again.getChildAt(0).requireViewById<TextView>(R.id.edt_url).text.toString().takeIf { it.isNotEmpty() } }
    }

    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList())
}
