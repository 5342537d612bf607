/*
 * Lets the user pick a meeting frame's block time and returns it to the calling activity in
 * minutes. The starting value is read from the host activity's intent, mapped to a position in
 * TEXT_MINUTES and handed to the presenter. The presenter answers through the ItemSelectionView
 * calls: selectItem moves the check mark, removeItem updates the minutes label and moveItem sets
 * the result and finishes. Back finishes with RESULT_CANCELED, and the header's complete button
 * asks the presenter to submit.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.calendar.presenter.BlockTimePresenter
import app.di.FragmentNavigator
import app.view.ItemSelectionView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setMenuItemActionLayout
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

/**
 * Block time of a meeting frame: one reservation for the whole frame (position 0) or frames of a
 * number of minutes (the other positions of TEXT_MINUTES). The choice goes back under
 * BLOCK_TIME_DATA, in minutes (0 for one reservation).
 */
class SelectBlockTimeFragment : BaseFragment(), ItemSelectionView {

    companion object {
        /** The block times in minutes; position 0 is the single reservation. */
        val TEXT_MINUTES = listOf(0, 2, 3, 5, 10, 15, 20, 30, 45, 60)

        /**
         * The same key is read from the incoming intent and written into the result intent.
         */
        const val BLOCK_TIME_DATA = "BLOCK_TIME_DATA"
    }

    @JvmField
    var ivCreateOneFrameCheck: AppCompatImageView? = null

    @JvmField
    var ivCreateFrameInMinutesCheck: AppCompatImageView? = null

    /**
     * Label of the minutes row, set only through showMinutes.
     */
    @JvmField
    var tvBlockTimeMinutes: TextView? = null

    lateinit var presenter: BlockTimePresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectBlockTime(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here and detached in onDestroyView, so it can call back before
        // the views exist. The safe calls on the nullable view fields then do nothing.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_block_time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4105 ブロック時間選択")
        // A missing intent or extra gives 0, which is the single reservation.
        val minutes = activity?.intent?.getIntExtra(BLOCK_TIME_DATA, 0) ?: 0
        // indexOf gives -1 for a value not in the list, such as 7. Coercing that to 0 falls back
        // to the single reservation.
        val position = TEXT_MINUTES.indexOf(minutes).coerceAtLeast(0)
        // The minutes label always needs a number, so with the single reservation it shows
        // position 1, which is 2 minutes. An incoming 15 gives position 5 and shows 15.
        showMinutes(if (position == 0) 1 else position)
        presenter.selectTime(position)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4005_POPUP_1)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { cancelSelection() }
        headerBar.inflateMenu(R.menu.select_loop_finish)
        headerBar.setMenuItemActionLayout(0, R.layout.view_menu_btn_complete)
        // Menu item 0 carries the complete button. The result is set only when the presenter
        // answers with moveItem.
        headerBar.setMenuItemActionClickListener(0) { presenter.submitSelection() }
        updateHeaderBarIfNeeded(headerBar)
    }

    fun onClick(view: View) {
        when (view.id) {
            // The single-reservation row selects position 0 directly, while the minutes row only
            // opens the picker.
            R.id.layout_create_one_reservation -> presenter.selectTime(0)
            R.id.layout_create_frame_in_minutes -> showMinutesPicker()
        }
    }

    /** Back leaves the screen without a result. */
    fun cancelSelection() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun showMinutesPicker() {
        // Dropping the first entry removes the 0, so dialog index i stands for position i + 1.
        val options = ArrayList(TEXT_MINUTES.drop(1).map { getString(R.string.AP4005_POPUP_3, it) })
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.AP4005_POPUP_1)
                .setOptions(options)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, index ->
                    dialog.dismiss()
                    // For example, dialog index 0 becomes position 1, which is 2 minutes.
                    presenter.selectTime(index + 1)
                }
                .build().show()
        }
    }

    private fun showMinutes(position: Int) {
        // position must be within the list's indices, or the lookup throws.
        tvBlockTimeMinutes?.text = getString(R.string.AP4005_POPUP_3, TEXT_MINUTES[position])
    }

    override fun selectItem(position: Int) {
        ivCreateOneFrameCheck?.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        ivCreateFrameInMinutesCheck?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    /** The minutes row shows the block time just chosen. */
    override fun removeItem(position: Int) {
        // Position 0 leaves the label on the last minutes value, so the row still shows a number.
        if (position > 0) showMinutes(position)
    }

    override fun clearSelection() {
        ivCreateOneFrameCheck?.visibility = View.INVISIBLE
        ivCreateFrameInMinutesCheck?.visibility = View.INVISIBLE
    }

    override fun moveItem(position: Int) {
        // The minutes are returned, not the position, so position 0 returns 0.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(BLOCK_TIME_DATA, TEXT_MINUTES[position]))
        activity?.finish()
    }
}
