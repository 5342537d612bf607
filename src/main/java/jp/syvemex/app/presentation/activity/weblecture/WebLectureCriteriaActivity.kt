/*
 * Opens the web lecture search-criteria screen, whose layout holds a WebLectureCriteriaFragment,
 * and carries a search filter to it. Back presses go to that fragment first; the activity's own
 * back handling runs only if the fragment is not found or its onBackPressed yields null.
 */
package jp.syvemex.app.presentation.activity.weblecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.model2.SearchFilter as WebLectureSearchFilterRequest
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.mr.WebLectureCriteriaFragment

class WebLectureCriteriaActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_lecture_criteria)
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.criteriaFragment) as? WebLectureCriteriaFragment)?.onBackPressed()
                ?: super.onBackPressed()
    }

    companion object {
        /**
         * Every filter value goes into one nested bundle stored as the FILTER_BUNDLE extra, so
         * readers must unpack that bundle first. The speaker is stored under ownerKeyword and the
         * types under type.
         */
        fun createIntent(context: Context?, request: WebLectureSearchFilterRequest): Intent {
            val intent = Intent(context, WebLectureCriteriaActivity::class.java)
            val bundle = Bundle()
            bundle.putString("productKeyword", request.product)
            bundle.putString("contentKeyword", request.content)
            bundle.putString("ownerKeyword", request.speaker)
            bundle.putParcelableArrayList("type", request.types)
            bundle.putParcelableArrayList("fields", request.fields)
            bundle.putParcelableArrayList("prefectures", request.prefectures)
            bundle.putParcelable("period", request.getPeriodFilter())
            intent.putExtra("FILTER_BUNDLE", bundle)
            return intent
        }
    }
}
