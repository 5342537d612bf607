/*
 * Shows the activity_search_detail_past_meeting layout. It extends AppCompatActivity directly
 * rather than BaseActivity like its neighbours.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.syvemex.app.R

class SearchDetailPastMeetingActivity : AppCompatActivity() {
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_detail_past_meeting)
    }
}
