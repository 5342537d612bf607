/*
 * Base screen for choosing an item from a searchable suggestion list. Subclasses supply the
 * layout, adapter, data loading and reactions, and this class connects the search box to the list.
 * When the view is created it calls initView, configures the search view and the RecyclerView,
 * then calls initData, places the cursor and shows the keyboard. Search text is passed to
 * afterTextChanged. setDataOutputSearch refreshes the list only while the query is non-empty.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import adapter.SuggestionAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import callback.BaseView
import app.widget.decoration.DividerDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

abstract class BaseSelectFragment<T> : BaseFragment(), BaseView, SuggestionAdapter.OnClickItemListener {

    /**
     * This field and rcvSuggestion are nullable, so every use below null-checks them first.
     */
    @JvmField
    @BindView(R.id.cv_base_repeat_search)
    var cvSearch: CustomSearchView? = null

    @JvmField
    @BindView(R.id.rcv_base_repeat)
    var rcvSuggestion: RecyclerView? = null


    abstract fun getViewResource(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun afterTextChanged(text: String)

    abstract fun backToPreviousScreen()

    /**
     * This is called during setup and again in setDataOutputSearch. It must return the same
     * instance both times, or the refresh notifies an adapter the list does not show.
     */
    abstract fun getSuggestionAdapter(): SuggestionAdapter<T?>

    abstract override fun onClickItem(position: Int)

    private fun initViewBase() {
        // initView runs first, so any adapter or layout manager it sets on rcvSuggestion is
        // replaced by the steps below.
        initView()
        if (cvSearch != null) {
            cvSearch!!.setIconified(false)
        }
        if (rcvSuggestion != null) {
            rcvSuggestion!!.adapter = getSuggestionAdapter()
            // Tells RecyclerView that adapter content changes do not change its own size.
            rcvSuggestion!!.setHasFixedSize(true)
            rcvSuggestion!!.layoutManager = WrapContentLinearLayoutManager(rcvSuggestion!!.context)
            var itemDecoration = DividerDecoration(1)
            itemDecoration.setDrawable(
                ContextCompat.getDrawable(rcvSuggestion!!.context, R.drawable.divider_common_padding_12)
            )
            rcvSuggestion!!.addItemDecoration(itemDecoration)
        }

        // Each text value the listener reports is passed to afterTextChanged as a String, where
        // subclasses run their search.
        cvSearch?.editText?.addChangeListener { text: CharSequence? ->
            afterTextChanged(
                text.toString()
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container and savedInstanceState are not used.
        return inflateView(getViewResource())
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here before initData runs, so data loaded there has a list to
        // appear in.
        initViewBase()
        initData()
        // Put the cursor at the end of the current search text
        cvSearch?.editText?.setSelection(cvSearch?.editText?.text?.length ?: 0)
        this.showKeyboard()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setDataOutputSearch(){
        // "== true" treats a missing search view or missing text like an empty query, which leaves
        // the list untouched.
        if (cvSearch?.editText?.text?.isNotEmpty() == true) {
            getSuggestionAdapter().notifyDataSetChanged()
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow only delegates, and the subclass decides where to go.
        headerBar.setNavigationOnClickListener {
            backToPreviousScreen()
        }
    }

    /**
     * Maps a flag onto BaseFragment's progress show and dismiss calls.
     */
    open fun showLoading(isShow: Boolean) {
        if (isShow) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

}
