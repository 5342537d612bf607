/*
 * Bottom sheet that lists the facilities passed in its arguments and tracks a tentative choice as
 * rows are tapped. Done posts the chosen HospitalMeeting on the default EventBus, where
 * SelectDrJoinMeetingFragment receives it, while Cancel restores the original choice and dismisses
 * without posting. The sheet's height is fixed to 40% of the screen height.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.meeting.HospitalMeetingAdapter
import app.widget.decoration.DividerDecoration
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import org.greenrobot.eventbus.EventBus

class SelectHospitalBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * selectedItem may be null; both values go into the arguments so onCreate can read them
         * back when the fragment is recreated.
         */
        fun newInstance(listHospital: ArrayList<HospitalMeeting>, selectedItem: HospitalMeeting?): SelectHospitalBottomSheetFragment {
            val fragment = SelectHospitalBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("selected_item", selectedItem)
            bundle.putParcelableArrayList("list_hospital", listHospital)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView
    lateinit var lvHospital: RecyclerView

    private lateinit var adapter: HospitalMeetingAdapter
    private val hospitals = ArrayList<HospitalMeeting>()

    /**
     * Choice held when the sheet opened, restored by onCancel.
     */
    private var originalHospital: HospitalMeeting? = null
    private var selectedHospital: HospitalMeeting? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments
        if (data != null) {
            selectedHospital = data.getParcelable("selected_item")
            originalHospital = selectedHospital
            hospitals.clear()
            // Whenever arguments exist, the list key is required; the list is copied into this
            // fragment's own hospitals.
            hospitals.addAll(data.getParcelableArrayList<HospitalMeeting>("list_hospital")!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_select_hospital_bottom_sheet, container, false)

        val displayMetrics = activity!!.resources.displayMetrics
        val deviceHeight = displayMetrics.heightPixels
        // Example: a screen 2000 pixels tall gives a sheet height of 800 pixels.
        val maxHeight = (deviceHeight * 0.4).toInt()

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)

        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    @OnClick
    fun onCancel() {
        selectedHospital = originalHospital
        dismiss()
    }

    @OnClick
    fun onDone() {
        // Posts only when a facility is selected; the sheet is dismissed either way.
        selectedHospital?.let { EventBus.getDefault().post(it) }
        dismiss()
    }

    private fun initView() {
        // The adapter shares the hospitals list and reports a tapped row by index to
        // selectHospitalAt.
        adapter = HospitalMeetingAdapter(
                this.hospitals,
                this.selectedHospital,
                { index -> selectHospitalAt(index) })

        lvHospital.layoutManager = LinearLayoutManager(context)

        val itemDecoration = DividerDecoration(DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common) })

        lvHospital.addItemDecoration(itemDecoration)
        lvHospital.adapter = adapter
    }

    private fun selectHospitalAt(position: Int) {
        // Tapping only updates the tentative choice and redraws the adapter's highlight; nothing
        // is posted until onDone.
        selectedHospital = hospitals[position]
        adapter.setSelected(selectedHospital)
    }
}
