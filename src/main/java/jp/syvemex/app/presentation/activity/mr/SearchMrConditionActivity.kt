package jp.syvemex.app.presentation.activity.mr

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for MR condition search.
 */
class SearchMrConditionActivity : BaseActivity() {
    
    /**
     * Starts the screen with the condition list, search type and selection mode passed as extras.
     * The receiving side must read the same keys, so the key strings here and there have to change
     * together.
     */
    companion object {        
        /**
         * Creates the intent for SearchMrConditionActivity.
         */
        fun createIntent(
            context: Context?,
            searchCondition: List<String>,
            searchType: Int,
            isMultiSelect: Boolean = false
        ): Intent {
            val intent = Intent(context, SearchMrConditionActivity::class.java)
            val bundle = Bundle().apply {
                putStringArrayList("KEY_OBJECT_DEFAUT", searchCondition.toArrayList())
                putInt("SEARCH_TYPE", searchType)
                putBoolean("IS_MULTI_SELECT", isMultiSelect)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    @BindView(R.id.viewBackground)
    @JvmField
    var viewBackground: View? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_mr_condition)
        // Binding has to follow setContentView, otherwise viewBackground stays null and neither
        // listener is attached.
        ButterKnife.bind(this)
        setupListeners()
    }
    
    /**
     * The touch listener passes ACTION_DOWN on and consumes ACTION_UP only when it closes the
     * screen, so the click listener below handles the other taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Background touch listener
        viewBackground?.setOnTouchListener { view, event ->
            handleTouchEvent(view, event)
        }
        
        // Background click listener
        viewBackground?.setOnClickListener { view ->
            handleBackgroundClick(view)
        }
    }
    
    /**
     * Handle touch events on the background
     */
    private fun handleTouchEvent(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.x
                false
            }
            // ACTION_CANCEL is handled like a lift, so an interrupted gesture that ends past the
            // threshold still closes the screen.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Go back when the touch ends right of the threshold
                val swipeThreshold = 100 // pixels
                // The test is the touch's x within the view, not how far it moved. For example, a
                // tap that lifts at x = 150 closes the screen, while one that lifts at x = 80 does
                // not.
                if (event.x.toInt() > swipeThreshold) {
                    onBackPressed()
                }
                event.x.toInt() > swipeThreshold
            }
            else -> false
        }
    }

    /**
     * Handle background click events
     */
    private fun handleBackgroundClick(view: View) {
        onBackPressed()
    }
}
