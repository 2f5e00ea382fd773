/*
 * Stores one draft and one login through the DaoProvider helpers, then reads both back and checks
 * that each field written survives the round trip. DatabaseManager.init must run before any helper
 * is used. The identity scopes of DbManager's session are cleared between the writes and the
 * reads.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;

import com.greendao.UserLoginEntityDao;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.UserLoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.db.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftAndLoginStoreTest {

    @Test
    public void aDraftAndALoginAreStoredAndReadBackFromTheDatabaseFile() {
        // The start opens the database through the chat store's manager.
        DatabaseManager.init(RuntimeEnvironment.getApplication());

        // The time of 1000 ms is read back below through getTime, which checks the stored date to
        // the millisecond.
        MyDraftEntity draft = new MyDraftEntity(1, "7", "a.jpg", "A title", 3, "", "", 0, "", new Date(1000L), "", 0);
        DaoProvider.getMyDraftHelper().insert(draft);
        UserLoginEntity login = new UserLoginEntity();
        login.setUid(7);
        login.setUserName("ann");
        login.setUserPassword("secret");
        DaoProvider.getUserLoginHelper().insert(login);

        // Read from the file, not from the session's cache of the entities just inserted.
        DbManager.getDaoSession().clearAllIdentityScopes();
        // The draft is loaded by whatever id it holds after insert.
        MyDraftEntity storedDraft = DaoProvider.getMyDraftHelper().load(draft.getId());
        // assertNotSame shows the cache clear worked, because a cached load would return the very
        // object that was inserted.
        assertNotSame(draft, storedDraft);
        assertEquals("A title", storedDraft.getTitle());
        assertEquals("a.jpg", storedDraft.getImgs());
        assertEquals(Integer.valueOf(3), storedDraft.getPid());
        assertEquals(1000L, storedDraft.getTime().getTime());
        UserLoginEntity storedLogin = DaoProvider.getUserLoginHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(7)).unique();
        assertNotNull(storedLogin);
        assertEquals("ann", storedLogin.getUserName());
        // The password is read back through the decoding getter and must equal the plain text set
        // above.
        assertEquals("secret", storedLogin.getDecodeUserPassword());
    }
}
