/*
 * Robolectric tests that drive UserAdapter by hand: each row is created through onCreateViewHolder
 * with a throwaway FrameLayout parent, bound through onBindViewHolder, and then its holder's views
 * are read. The first test counts calls to the info-request listener across a full bind and a
 * payload bind. The second reads texts and visibilities under the inside and outside group types.
 */
package jp.syvemex.app.presentation.widget.touserdialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The to-user dialog's rows: a nameless user is asked for on each full bind but not on a payload
 * refresh; an inside group shows the department and an outside group the office; a locked account
 * shows its lock, an invalid one shows neither the lock nor the department.
 */
@RunWith(RobolectricTestRunner::class)
class ToUserRowsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Every user gets the same department and office, so the text a row shows tells which of the
     * two fields the group type chose.
     */
    private fun user(id: String, name: String?, status: Int) = User(id).apply {
        this.name = name
        accountStatus = status
        department = "Surgery"
        office = "North Clinic"
    }

    private fun holderFor(adapter: UserAdapter, position: Int): UserViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun namelessUserIsRequestedOnFullBindOnly() {
        // Records each (officeUserId, position) pair the adapter asks for, in call order.
        val asked = mutableListOf<Pair<String, Int>>()
        val users = arrayListOf(user("u1", "Sato", User.VALID), user("u2", null, User.VALID))
        val adapter = UserAdapter(activity, GroupType.Inside(), users, object : UserAdapter.OnUserInfoRequestListener {
            override fun requestUserInfo(officeUserId: String, position: Int) {
                asked.add(officeUserId to position)
            }
        })
        holderFor(adapter, 0)
        val holder = holderFor(adapter, 1)
        // Binding u1, who has a name, asked nothing; u2 was asked for with its position 1.
        assertEquals(listOf("u2" to 1), asked)
        assertEquals(View.GONE, holder.tvName.visibility)
        // A non-empty payload list selects the partial-bind overload, which is expected not to ask
        // again.
        adapter.onBindViewHolder(holder, 1, mutableListOf<Any>("refresh"))
        assertEquals(1, asked.size)
    }

    @Test
    fun departmentOfficeAndLockFollowGroupAndAccount() {
        // Account states are combined with bitwise or, so VALID, INVALID and LOCKED are tested as
        // flags.
        val users = arrayListOf(
            user("u1", "Sato", User.VALID or User.LOCKED),
            user("u2", "Ito", User.INVALID or User.LOCKED))
        val inside = holderFor(UserAdapter(activity, GroupType.Inside(), users, null), 0)
        assertEquals("Surgery", inside.tvDepartment.text.toString())
        assertEquals(View.VISIBLE, inside.tvAccountLock.visibility)
        // ivAccountLock is nullable; a null would not equal View.VISIBLE, so a missing lock image
        // fails here.
        assertEquals(View.VISIBLE, inside.ivAccountLock?.visibility)
        val outside = holderFor(UserAdapter(activity, GroupType.Outside(), users, null), 0)
        assertEquals("North Clinic", outside.tvDepartment.text.toString())
        // Position 1 carries LOCKED too, yet INVALID hides the lock together with the department.
        val invalid = holderFor(UserAdapter(activity, GroupType.Inside(), users, null), 1)
        assertEquals(View.GONE, invalid.tvDepartment.visibility)
        assertEquals(View.GONE, invalid.tvAccountLock.visibility)
        assertEquals(View.GONE, invalid.ivAccountLock?.visibility)
    }
}
