package jp.syvemex.app.presentation.fragment.drugsearch

import android.content.Intent
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.fragment.app.FragmentActivity
import app.content.change.DrugDocumentRequest
import app.drug.entity.DrugDetailResult
import app.drug.search2.AnalyticsBody
import app.drug.search2.DrugListItem
import app.model.entity.AttachmentDrugItem
import app.shift.api.ShiftRemoteApi
import com.google.gson.Gson
import io.reactivex.Observable
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrugSearchFragmentTest {

    /** The drug search back end (suggest_text and paging_drug_search), which the replacement server does not serve. */
    private class DrugSearchBackEnd : ShiftRemoteApi {
        var pagingRequest: DrugDocumentRequest? = null
        override fun fetchMemos(officeCode: String): Observable<List<AttachmentDrugItem>> = Observable.just(
            listOf(Gson().fromJson("""{"yj_code":"1149019F1","order":"1","drug_name":"Loxonin","type":"DRUG_NAME",
                "attachment_document_id":"D1","attachment_document_branch":"1"}""", AttachmentDrugItem::class.java)))
        override fun fetchDayOffs(params: DrugDocumentRequest?): Observable<DrugDetailResult> {
            pagingRequest = params
            return Observable.just(Gson().fromJson("""{"static":{"total_count":1,"original_count":1},"drugs":[]}""",
                DrugDetailResult::class.java))
        }
        override fun fetchOffWorkItems(params: DrugDocumentRequest?): Observable<DrugDetailResult> = Observable.empty()
        override fun submitShiftRequest(params: AnalyticsBody): Observable<Void> = Observable.empty()
        override fun fetchShiftList(params: DrugDocumentRequest?): Observable<DrugDetailResult> = Observable.empty()
    }

    private fun <T> await(get: () -> T?): T? {
        var value: T? = null
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value = get()
            if (value == null) Thread.sleep(20)
        }
        return value
    }

    @Test
    fun aKeywordSearchOpensTheResultScreenWithTheFoundDrugs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrugSearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val backEnd = DrugSearchBackEnd()
        fragment.presenter.getDrugSearchUseCase.repos = backEnd

        // the keyword's suggestions come back to the page's list
        fragment.edtSearchDrug!!.setText("Loxo")
        fragment.onSearchByKeywordClicked()
        val list = fragment.rcvListSuggestDrug!!
        val row = await {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }
        assertEquals(1, list.adapter!!.itemCount)

        // a tap on the suggestion searches that drug and opens the results screen
        row!!.itemView.performClick()
        val started: Intent? = await { shadowOf(activity).nextStartedActivity }
        assertEquals(DrugDataResultActivity::class.java.name, started?.component?.className)
        assertEquals(DrugResultFragment.SearchType.BY_KEYWORD, started!!.getSerializableExtra("SEARCH_TYPE"))
        val tags = started.getBundleExtra("DRUG_SEARCH_PASSED_DATA")!!.getSerializable("DRUG_SEARCH_TAGS") as ArrayList<*>
        assertEquals("Loxonin", (tags.single() as DrugListItem).name)
        assertEquals("1149019F1", backEnd.pagingRequest!!.drugs.single().id)
        // the result screen reads the result back from the application
        val app = RuntimeEnvironment.getApplication() as SyvemexApplication
        assertNotNull(app.drugKeywordResult)
        assertEquals(1, app.drugKeywordResult!!.static!!.totalCount)
    }
}
