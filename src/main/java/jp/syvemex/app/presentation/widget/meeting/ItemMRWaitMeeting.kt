/*
 * A RelativeLayout item that inflates item_show_mr_in_home into itself, binds its child views by
 * id with ButterKnife, and reacts to taps on the document arrows and the greeting's read-more
 * link. The back and next arrows swap their two images so the tapped arrow shows the focused icon,
 * then move the ViewPager one page with animation. Read-more hides itself, lifts the greeting's
 * line limit and restyles the backgrounds through applyBackground. Every @BindView field is
 * lateinit, so it can only be read after a constructor has run the bind call.
 */
package jp.syvemex.app.presentation.widget.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.data.repository.api.entity.meeting.DocumentPage
import jp.syvemex.app.presentation.widget.SettingButton

class ItemMRWaitMeeting : RelativeLayout {
    @BindView(R.id.img_thumb_nail)
    lateinit var imgThumbNail: ImageView

    @BindView(R.id.img_mr)
    lateinit var imgMr: ImageView
    @BindView(R.id.img_back_file)
    lateinit var imgBackFile: ImageView

    @BindView(R.id.img_next_file)
    lateinit var imgNextFile: ImageView

    @BindView(R.id.tv_name_company)
    lateinit var tvNameCompany: TextView

    @BindView(R.id.tv_name_mr)
    lateinit var tvNameMr: TextView

    @BindView(R.id.tv_name_abbreviate_company)
    lateinit var tvNameAbbreviateCompany: TextView

    @BindView(R.id.img_avatar_mr_menu)
    lateinit var imgAvatarMrMenu: ImageView

    @BindView(R.id.sb_call_mr_company)
    lateinit var sbCallMrCompany: SettingButton

    @BindView(R.id.tv_greeting)
    lateinit var tvGreeting: TextView

    @BindView(R.id.tv_read_more_greeting)
    lateinit var tvReadMoreGreeting: TextView

    @BindView(R.id.v_avatar_container)
    lateinit var vAvatarContainer: RelativeLayout

    @BindView(R.id.view_list_mr_file)
    lateinit var viewListMrFile: View

    @BindView(R.id.rl_menu_list_mr_file)
    lateinit var rlMenuListMrFile: RelativeLayout

    @BindView(R.id.vp_list_mr_file)
    lateinit var vpListMrFile: ViewPager

    @BindView(R.id.fl_list_mr_file)
    lateinit var flListMrFile: FrameLayout

    @BindView(R.id.ln_greeting)
    lateinit var lnGreeting: LinearLayout

    @BindView(R.id.ln_view_menu_bottom_option)
    lateinit var lnViewMenuBottomOption: LinearLayout

    @BindView(R.id.ln_show_mr)
    lateinit var lnShowMr: LinearLayout

    @BindView(R.id.ln_show_office_mr)
    lateinit var lnShowOfficeMr: LinearLayout
    @BindView(R.id.line_item_child)
    lateinit var lineItemChild: View
    @BindView(R.id.line_item_parent)
    lateinit var lineItemParent: View

    @BindView(R.id.view_radius)
    lateinit var viewRadius: View
    @BindView(R.id.rl_bg_lock_mr)
    lateinit var rlBgLockMr: RelativeLayout

    @BindView(R.id.tv_lock_mr)
    lateinit var tvLockMr: TextView
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_show_mr_in_home, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_show_mr_in_home, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_show_mr_in_home, this, true)
        ButterKnife.bind(this)
    }

    // The listener is accepted but not kept by this view
    fun setMenuItemMrListener(menuItemMrListener: MenuItemMrListener) {
    }

    /**
     * Taps on sb_call_mr_company and v_avatar_container reach onBtnClicked but match no branch of
     * the when, so nothing happens for them.
     */
    @OnClick(
        R.id.img_back_file, R.id.img_next_file,
        R.id.tv_name_company, R.id.sb_call_mr_company,
        R.id.tv_read_more_greeting, R.id.v_avatar_container
    )
    fun onBtnClicked(view: View) {
        when (view.id) {
            // Returns at once, which has the same effect as having no branch.
            R.id.tv_name_company -> {
                return
            }
            // The tapped arrow gets the focused icon and the other gets the plain one, so the two
            // images mirror the next branch.
            R.id.img_back_file -> {
                imgBackFile.setImageResource(R.drawable.ic_arrow_next_document_mr_fc)
                imgNextFile.setImageResource(R.drawable.bg_next_document_mr)
                // ViewPager keeps the index inside its page range, so from page 0 the call stays
                // on page 0 while the arrow images still swap.
                vpListMrFile.setCurrentItem(vpListMrFile.currentItem - 1, true)
            }
            R.id.img_next_file -> {
                imgNextFile.setImageResource(R.drawable.ic_arrow_next_document_mr_fc)
                imgBackFile.setImageResource(R.drawable.bg_next_document_mr)
                // Moves one page forward with animation; on the last page the index stays put, for
                // example with 4 pages index 3 stays at 3.
                vpListMrFile.setCurrentItem(vpListMrFile.currentItem + 1, true)
            }
            R.id.tv_read_more_greeting -> {
                tvReadMoreGreeting.setViewVisible(false)
                // Lifting the maxLines limit removes the truncation, for example 2 visible lines
                // become all 5.
                tvGreeting.maxLines = Int.MAX_VALUE
                // Passing true with isShowMoreAll left false gives the greeting the read drawable,
                // hides viewRadius and paints the bottom option with colorPrimary.
                applyBackground(true)

            }
        }
    }

    interface MenuItemMrListener

    var mDocumentPages: ArrayList<DocumentPage>? = null

    var lockMr = false
    var lockCompany = false

    @BindView(R.id.pb_loading_iframe)
    lateinit var pbLoadingIframe: ProgressBar

    @BindView(R.id.fl_webview_google_slide)
    lateinit var flWebviewQuariNo: RelativeLayout

    @BindView(R.id.tv_webview_google_slide_error)
    lateinit var tvWebviewQuariNoError: TextView

    @BindView(R.id.webview_google_slide)
    lateinit var webviewQuariNo: WebView

    @BindView(R.id.tv_time_end)
    lateinit var tvTimeEnd: TextView
    var clickLoadIframe = false


    // Switches the greeting and bottom option backgrounds between the read and unread styles
    private fun applyBackground(isRead: Boolean, isShowMoreAll: Boolean = false) {
        // Both drawables start as the read style and switch to the unread style together, so they
        // differ only in how the branch below uses them.
        var drawableBackground = R.drawable.background_item_mr_wait_metting
        var drawableOptionBackground = R.drawable.background_item_mr_wait_metting
        if (!isRead) {
            drawableBackground  = R.drawable.background_item_mr_wait_metting_unread
            drawableOptionBackground  = R.drawable.background_item_mr_wait_metting_unread
        }
        var lnGreetingBackground = R.color.colorPrimary
        if (!isRead) {
            lnGreetingBackground = R.color.ap1030_color_greeting_unread
        }
        // The greeting gets its drawable in every case; only the bottom option and viewRadius
        // depend on isShowMoreAll.
        lnGreeting.background = ContextCompat.getDrawable(context, drawableBackground)
        if (isShowMoreAll) {
            viewRadius.setViewVisible(true)
            lnViewMenuBottomOption.background = ContextCompat.getDrawable(context, drawableOptionBackground)
        } else {
            viewRadius.setViewVisible(false)
            // Here the bottom option gets a color resource, which ContextCompat.getDrawable
            // returns as a drawable; for example isRead false gives ap1030_color_greeting_unread
            // with viewRadius hidden.
            lnViewMenuBottomOption.background = ContextCompat.getDrawable(context, lnGreetingBackground)
        }
    }

    companion object
}
