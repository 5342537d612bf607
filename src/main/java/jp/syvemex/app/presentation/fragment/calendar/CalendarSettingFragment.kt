/*
 * Calendar settings screen: it shows the presenter's current settings, lets the user change them
 * through selection dialogs and returns them to the calling activity. The presenter is attached in
 * onCreate and detached in onDestroy. onViewCreated wires the row listeners first, then asks the
 * presenter to load, and the presenter answers through showLoading and applyCalendarSetting. Each
 * dialog reads its default choice from presenter.settings and writes the user's pick back through
 * updateSettings. On back navigation the same settings object is packed into the activity result,
 * and other rows launch separate settings activities.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.calendar.presenter.CalendarSettingPresenter
import app.constants.BundleKeys
import app.di.FragmentNavigator
import app.view.CalendarSettingLoadingView
import butterknife.BindView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.presentation.activity.calendar.SettingGroupCalendarActivity
import jp.syvemex.app.presentation.activity.calendar.SettingMyCalendarActivity
import jp.syvemex.app.presentation.activity.calendar.SettingOuterCalendarActivity
import jp.syvemex.app.presentation.activity.calendar.SettingShareStaffActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * カレンダー設定画面
 */
class CalendarSettingFragment: BaseFragment(), CalendarSettingLoadingView {
    @BindView
    internal lateinit var layoutStartWeek: RelativeLayout

    @BindView
    internal lateinit var layoutBlockContentNumber: RelativeLayout

    @BindView
    internal lateinit var layoutPreviewNumber: RelativeLayout

    @BindView
    internal lateinit var layoutFontSizeMonth: RelativeLayout

    @BindView
    internal lateinit var layoutFontSizeWeek: RelativeLayout

    @BindView
    internal lateinit var layoutSettingExternalCalendar: RelativeLayout

    @BindView
    internal lateinit var layoutSettingMyPlan: RelativeLayout

    /**
     * Nullable, unlike the other bound views, so initView attaches its listener only when this
     * view has been bound.
     */
    @BindView
    @JvmField
    internal var layoutSettingGroupPlan: RelativeLayout? = null

    @BindView
    internal lateinit var tvStartWeek: TextView

    @BindView
    internal lateinit var tvBlockContentsNum: TextView

    @BindView
    internal lateinit var tvPreviewNum: TextView

    @BindView
    internal lateinit var tvTitleFontSizeMonth: TextView

    @BindView
    internal lateinit var tvTitleFontSizeWeek: TextView

    @BindView
    internal lateinit var tvFontSizeMonth: TextView

    @BindView
    internal lateinit var tvFontSizeWeek: TextView

    @Inject
    lateinit var presenter: CalendarSettingPresenter

    override fun inject(appComponent: FragmentNavigator) {
        // The presenter is first read in onCreate, so this injection must fill it before then or
        // the lateinit access throws.
        appComponent.showCalendarSetting(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with detachView in onDestroy, so the presenter holds this view for the whole
        // fragment lifetime.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflateView(R.layout.fragment_calendar_setting)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a fragment that
        // is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ***** GA *****
        setFaScreenView("AP4112 設定")

        initView()

        // Called after initView, so every row already has its listener when the loaded values
        // arrive through applyCalendarSetting.
        presenter.loadSettings()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4012_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // Back navigation returns the edited settings as a result instead of simply closing
            // the screen.
            finishWithSetting()
        }
        headerBar.inflateMenu(R.menu.calendar_setting)
        // Menu clicks are reported as handled without any further action.
        headerBar.setOnMenuItemClickListener {
            true
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    /**
     * Only a startWeek of exactly 1 shows Monday; 0 or any other value shows Sunday, which matches
     * the dialog order in showStartWeekDialog.
     */
    override fun applyCalendarSetting(settingCalendar: SettingCalendar) {
        // 週の開始曜日
        tvStartWeek.text =
            if (settingCalendar.startWeek == 1)
                getString(R.string.COMMON_MONDAY)
            else
                getString(R.string.COMMON_SUNDAY)
        // ブロック内コンテンツ数
        tvBlockContentsNum.text = settingCalendar.blockContentsNum.toString()
        // 予定プレビュー数
        tvPreviewNum.text = settingCalendar.previewNum.toString()
        // フォントサイズ（月）
        tvTitleFontSizeMonth.text = getString(R.string.AP4012_LBL_4_MONTH)
        tvFontSizeMonth.text = formatFontSize(settingCalendar.fontSizeCalendarMonth)

        // フォントサイズ（週）
        tvTitleFontSizeWeek.text = getString(R.string.AP4012_LBL_4_WEEK)
        tvFontSizeWeek.text = formatFontSize(settingCalendar.fontSizeCalendarWeek)
    }

    /**
     * Maps the supported sizes 8, 10, 12, 14 and 16 to their labels; any other value, e.g. 9,
     * falls back to the size 12 label.
     */
    private fun formatFontSize(fontSize: Int) = when(fontSize) {
        8 -> getString(R.string.AP4012_text_8)
        10 -> getString(R.string.AP4012_text_10)
        12 -> getString(R.string.AP4012_text_12)
        14 -> getString(R.string.AP4012_text_14)
        16 -> getString(R.string.AP4012_text_16)
        else -> getString(R.string.AP4012_text_12)
    }

    /**
     * Inverse of formatFontSize. A label is matched against the resource strings in order, and an
     * unknown label yields 12.
     */
    private fun parseFontSize(fontSize: String) = when(fontSize) {
        getString(R.string.AP4012_text_8) -> 8
        getString(R.string.AP4012_text_10) -> 10
        getString(R.string.AP4012_text_12) -> 12
        getString(R.string.AP4012_text_14) -> 14
        getString(R.string.AP4012_text_16) -> 16
        else -> 12
    }

    private fun initView() {
        layoutStartWeek.setOnClickListener {
            showStartWeekDialog()
        }

        layoutBlockContentNumber.setOnClickListener {
            showBlockContentsNumDialog()
        }

        layoutPreviewNumber.setOnClickListener {
            showPreviewNumDialog()
        }

        // 0: 月表示, 1: 週表示
        layoutFontSizeMonth.setOnClickListener {
            showFontSizeDialog(0)
        }

        layoutFontSizeWeek.setOnClickListener {
            showFontSizeDialog(1)
        }

        layoutSettingExternalCalendar.setOnClickListener {
            openOuterCalendarSettings()
        }

        layoutSettingMyPlan.setOnClickListener {
            openMyCalendarSettings()
        }

        layoutSettingGroupPlan?.setOnClickListener {
            openGroupCalendarSettings()
        }

        // This row is looked up by id rather than bound, and the safe calls mean no listener is
        // set if the view or row is absent.
        view?.findViewById<View>(R.id.layout_setting_share)?.setOnClickListener {
            startActivityIgnoreNetwork(Intent(context, SettingShareStaffActivity::class.java))
        }
    }

    private fun openOuterCalendarSettings() {
        startActivityIgnoreNetwork(
            Intent(context, SettingOuterCalendarActivity::class.java)
        )
    }

    private fun openGroupCalendarSettings() {
        startActivityIgnoreNetwork(
            Intent(context, SettingGroupCalendarActivity::class.java)
        )
    }

    private fun openMyCalendarSettings() {
        startActivityIgnoreNetwork(
            Intent(context, SettingMyCalendarActivity::class.java)
        )
    }

    private fun showStartWeekDialog() {
        val strValues = ArrayList<String>()

        strValues.apply {
            add(getString(R.string.COMMON_SUNDAY))
            add(getString(R.string.COMMON_MONDAY))
        }

        // Index 0 is Sunday and 1 is Monday, the same order as strValues, so a startWeek other
        // than 0 preselects Monday.
        val index = if (presenter.settings.startWeek == 0) 0 else 1

        showSelectDialog(
            titleResId = R.string.AP4012_POPUP_1,
            strValues = strValues,
            defSelectIndex = index
        ) {
            // The selected index is stored directly as startWeek: 0 for Sunday, 1 for Monday.
            presenter.updateSettings(startWeek = if (it == 0) 0 else 1)
        }
    }

    private fun showBlockContentsNumDialog() {
        val strValues = ArrayList<String>()

        // Builds eight choices, "3" to "10", so a stored value of 5 preselects index 2; a value
        // outside that range gives indexOf -1 as the default index.
        for (i in 3..10) {
            strValues.add(i.toString())
        }

        showSelectDialog(
            titleResId = R.string.AP4012_POPUP_2,
            strValues = strValues,
            defSelectIndex =
            strValues.indexOf(presenter.settings.blockContentsNum.toString())
        ) {
            // The chosen label is parsed back to a number, e.g. index 4 becomes 7.
            presenter.updateSettings(blockContentsNum = strValues[it].toInt())
        }
    }

    private fun showPreviewNumDialog() {
        val strValues = ArrayList<String>()

        // Four choices, "3" to "6", so a stored previewNum of 6 preselects index 3.
        for (i in 3..6) {
            strValues.add(i.toString())
        }

        showSelectDialog(
            titleResId = R.string.AP4012_POPUP_3,
            strValues = strValues,
            defSelectIndex = strValues.indexOf(presenter.settings.previewNum.toString())
        ) {
            presenter.updateSettings(previewNum = strValues[it].toInt())
        }
    }

    private fun showFontSizeDialog(fontType: Int) {
        val strValues = ArrayList<String>()
        strValues.apply {
            add(getString(R.string.AP4012_text_8))
            add(getString(R.string.AP4012_text_10))
            add(getString(R.string.AP4012_text_12))
            add(getString(R.string.AP4012_text_14))
            add(getString(R.string.AP4012_text_16))
        }

        // The list order must match formatFontSize and parseFontSize, because the chosen label is
        // parsed back to a number.
        showSelectDialog(
            titleResId = R.string.AP4012_POPUP_4,
            strValues = strValues,
            defSelectIndex = strValues.indexOf(presenter.getFontSizeLabel(fontType))
        ) {
            // fontType selects the mode (0 month, 1 week), and the label is converted back, e.g.
            // the third entry becomes 12.
            presenter.updateSettings(calendarMode = fontType,
                fontSize = parseFontSize(strValues[it]))
        }
    }

    fun finishWithSetting() {
        // The whole presenter.settings object goes back under BundleKeys.settingKey, so the caller
        // receives every change made on this screen.
        val intent = Intent().apply {
            putExtra(BundleKeys.settingKey, presenter.settings)
        }
        // Both calls use safe access, so nothing happens when the fragment is not attached to an
        // activity.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    companion object {}
}
