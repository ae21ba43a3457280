/*
 * Tests the user and conversation DAOs against a fresh in-memory database for each test. The user
 * test inserts, reads, updates and deletes by public key. The conversation test stores rows under
 * different filters, then checks counts, lookup by username, paging and deletion by filter.
 */
package com.selteza.bitclout.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.rxjava3.EmptyResultSetException
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.features.dms.DmFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UserDao_Impl and ConversationDao_Impl against the schema AppDatabase_Impl creates. */
@RunWith(RobolectricTestRunner::class)
class UserConversationDaoTest {
    private lateinit var db: AppDatabase

    /**
     * The users differ only in key and name, so assertions can compare whole objects.
     */
    private fun user(key: String, name: String?) =
        User(key, name, "about $key", null, true, false, 5L, 1.5f, 2f, 3f, 4f, 0.1f)

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun users() {
        val dao = db.userDao()
        dao.insert(user("k1", "alice"), user("k2", null))
        assertEquals(setOf(user("k1", "alice"), user("k2", null)), dao.getAllUsers().blockingGet().toSet())
        assertEquals(user("k1", "alice"), dao.getUser("k1").blockingFirst())
        dao.update(user("k1", "alicia"))
        assertEquals("alicia", dao.getUser("k1").blockingFirst().userName)
        dao.deleteUserForPublicKey("k1")
        assertEquals(listOf(user("k2", null)), dao.getAllUsers().blockingGet())
    }

    @Test
    fun conversations() {
        val dao = db.conversationDao()
        val messages = listOf(BitcloutMessage("hi", 7L, true))
        val a = Conversation("c1", DmFilter.NEWEST, user("k1", "alice"), messages, true)
        val b = Conversation("c2", DmFilter.NEWEST, user("k2", "bob"), emptyList(), false)
        // c has the same id as a but a different filter. The count of 3 below expects both rows to
        // be stored.
        val c = Conversation("c1", DmFilter.YOUR_COIN, user("k1", "alice"), messages, false)
        dao.insertAll(listOf(b, a, c))
        assertEquals(3, dao.getCount().blockingGet())
        assertEquals(2, dao.getCountBy(DmFilter.NEWEST).blockingGet())
        // Both a and c belong to alice, but the lookup is expected to return a.
        assertEquals(a, dao.getConversation("alice").blockingGet())
        // When no row matches, the Single fails with EmptyResultSetException instead of emitting
        // null.
        assertTrue(runCatching { dao.getConversation("nobody").blockingGet() }.exceptionOrNull() is EmptyResultSetException)

        val page = runBlocking {
            dao.conversationsByQueryIdentifier(DmFilter.NEWEST)
                .load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page
        // The page holds only the NEWEST rows, in the same order they were inserted: b, then a.
        assertEquals(listOf(b, a), page.data)

        dao.deleteByQueryIdentifier(DmFilter.NEWEST).blockingAwait()
        // After the NEWEST rows are deleted only c remains, so the alice lookup now returns c.
        assertEquals(listOf(c), listOf(dao.getConversation("alice").blockingGet()))
        dao.clearAll()
        assertEquals(0, dao.getCount().blockingGet())
    }
}
