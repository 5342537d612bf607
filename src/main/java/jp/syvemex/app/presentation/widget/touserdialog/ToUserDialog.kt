/*
 * Shows a non-closable-by-outside-touch dialog that lists users, lets a presenter fill in missing
 * user details, and refreshes rows as those details arrive. The Builder collects a title, a group
 * type and a copy of the user list, and the private constructor hands the group type and the
 * sorted list to the injected presenter. onCreate attaches this dialog to the presenter as its
 * ValueCallback before any row is bound. It then builds a UserAdapter over the presenter's own
 * list, with the presenter as the row listener. The presenter reports refreshed rows through
 * onValueChanged, and dismiss detaches it so pending requests are dropped.
 */
package jp.syvemex.app.presentation.widget.touserdialog

import jp.syvemex.app.common.component
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.callbacks.ValueCallback
import app.widget.decoration.DividerDecoration
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.BaseDialog
import app.util.DimenConverter

class ToUserDialog : BaseDialog, ValueCallback {

    private val title: String

    private lateinit var userAdapter: UserAdapter

    @Inject
    lateinit var presenter: ToUserDialogPresenter

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView
    @BindView(R.id.imvClose)
    lateinit var imvClose: AppCompatImageView
    @BindView(R.id.rvOption)
    lateinit var rvOption: RecyclerView

    class Builder(private val context: Context) {
        private var title = ""
        /**
         * Used when setGroupType is never called; the view holder then shows departments rather
         * than offices.
         */
        private var groupType: GroupType = GroupType.Inside()
        private var users: ArrayList<User> = ArrayList()

        fun setTitle(@StringRes resId: Int): Builder {
            this.title = context.getString(resId)
            return this
        }

        /**
         * Only an empty list is rejected; the elements are copied into the builder's own list, so
         * later changes to the caller's list do not reach the dialog.
         */
        fun <T : User> setUsers(listUser: List<T>): Builder {
            if (listUser.isEmpty()) {
                throw IllegalArgumentException("The list options must not be empty")
            }
            this.users.clear()
            this.users.addAll(listUser)
            return this
        }

        fun setGroupType(groupType: GroupType): Builder {
            this.groupType = groupType
            return this
        }

        /**
         * If setUsers was never called, the dialog gets an empty list and onCreate gives the list
         * zero height.
         */
        fun build(): ToUserDialog {
            return ToUserDialog(context, title, groupType, users)
        }
    }

    /**
     * Injection must run before the presenter is touched below; if the application context is not
     * a SyvemexApplication, presenter stays uninitialised and the next lines throw.
     */
    private constructor(context: Context, title: String, groupType: GroupType, users: ArrayList<User>) : super(context) {
        (context.applicationContext as SyvemexApplication?)?.component?.showToUserDialog(this)
        this.title = title
        with(presenter) {
            this.groupType = groupType
            listUser = users
            // Sorts in place by accountInvalid, then accountLock, with false before true, so
            // usable accounts come first. For example, pairs (false,true), (true,false) and
            // (false,false) end up as (false,false), (false,true), (true,false). This happens
            // before the adapter exists, so row positions start from this order.
            listUser.sortWith(compareBy<User>({ it.accountInvalid }, { it.accountLock }))
        }
    }

    override fun onValueChanged(position: Int) {
        // The non-empty payload sends the adapter down its partial path, which rebinds avatar,
        // name and department but leaves the lock icon and dimming as they were.
        userAdapter.notifyItemChanged(position, true)
    }

    override fun dismiss() {
        // Detaching first clears the presenter's subscriptions and view, so no late result calls
        // back into a dismissed dialog.
        presenter.detachView()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView, or the platform throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Attached before the adapter exists, so requests started by the first binds already have
        // a view to notify.
        presenter.attachView(this)
        setContentView(R.layout.dialog_to_user)

        //bind all element
        ButterKnife.bind(this)

        tvTitle.text = title

        // Each row is counted as 56dp when sizing the list.
        val maxHeight: Float = DimenConverter.dpToPx(56f)

        // Limit the list height to 7 rows
        if (presenter.listUser.size < 7) {
            // With 3 users the list is 3 × 56 = 168dp tall; with 10 users it stops at 7 × 56 =
            // 392dp and scrolls.
            rvOption.layoutParams.height = (maxHeight * (presenter.listUser.size)).toInt();
        } else {
            rvOption.layoutParams.height = (maxHeight * 7).toInt();
        }

        userAdapter = UserAdapter(context, presenter.groupType, presenter.listUser, presenter)
        rvOption.let {
            it.adapter = userAdapter

            // The list's height is fixed above, so its size does not depend on the adapter's
            // contents.
            it.setHasFixedSize(true)

            /*Use a LinearLayoutManager with default vertical options*/
            it.layoutManager = LinearLayoutManager(it.context)

            val itemDecoration: DividerDecoration = DividerDecoration(1)
            itemDecoration.setDrawLast(false)
            itemDecoration.setDrawable(ContextCompat.getDrawable(it.context, R.drawable.divider_common_padding_12))
            it.addItemDecoration(itemDecoration)
        }

        // Outside touches do not close the dialog; the close icon is wired below.
        setCanceledOnTouchOutside(false);

        imvClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }
}
