package app.repository

import org.robolectric.RuntimeEnvironment
import app.meeting4.UserAccount
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in account that AccountStore writes is what its readers find again. */
@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedAccountIsReadBack() {
        val store = AccountStore()
        store.setTokens("access-1", "refresh-1")
        store.setAccountInfo(UserAccount().apply {
            userId = "u-1"
            officeId = "o-1"
            roles = arrayListOf("admin", "staff")
            functionauthorityDetail = arrayListOf(3, 5)
        })

        val reader = AccountStore()
        assertEquals("access-1", reader.getOauthToken())
        assertEquals("refresh-1", reader.getRefreshToken())
        val account = reader.getAccount()
        assertEquals("u-1", account.userId)
        assertEquals("o-1", account.officeId)
        assertEquals(listOf("admin", "staff"), account.tags)
        assertEquals(listOf(3, 5), account.scores)

        // getAccount hands out a copy: changing it stores nothing
        account.note = "changed"
        assertEquals("access-1", reader.getOauthToken())
    }

    @Test
    fun laterWritesReplaceTheSameAccount() {
        val store = AccountStore()
        store.setTokens("access-1", "refresh-1")
        store.setAccountInfo(UserAccount().apply { userId = "u-1"; roles = arrayListOf("admin") })
        store.setTokens("access-2", "refresh-2")
        store.setAccountInfo(UserAccount().apply { userId = "u-2"; roles = arrayListOf("staff") })
        store.setFavoriteMessages(listOf("hello", "thanks"))

        assertEquals("access-2", store.getOauthToken())
        assertEquals("u-2", store.getAccount().userId)
        // the stored roles are dropped before the new ones are copied
        assertEquals(listOf("staff"), store.getAccount().tags)
        assertEquals(listOf("hello", "thanks"), store.getFavoriteMessages())

        // an empty list clears the labels
        store.setFavoriteMessages(emptyList())
        assertEquals(emptyList<String>(), store.getFavoriteMessages())
        // a null account clears the fields but keeps the tokens
        store.setAccountInfo(null)
        assertNull(store.getAccount().userId)
        assertEquals("refresh-2", store.getRefreshToken())
    }
}
