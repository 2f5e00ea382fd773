/*
 * Runs under Robolectric with a plain Application and checks the session lifecycle kept by the
 * UserManager singleton. DbManager is initialised first, then a user entity and phone are saved
 * and refreshUserInfo is called. The test expects that to make the user the session, with the IM
 * account being the user id as text and the IM password being the token. After clearLoginInfo, the
 * session is expected to be gone.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miterix.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.DbManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    @Test
    public void aSavedUserIsTheSessionUntilTheLoginInfoIsCleared() {
        DbManager.init(RuntimeEnvironment.getApplication());
        UserManager manager = UserManager.getInstance();
        // Before any user is saved, the manager is expected to report no login and a uid of 0.
        assertFalse(manager.isLogin());
        assertEquals(0, manager.getUid());

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("ann");
        user.setToken("token-7");
        manager.setUserDataEntity(user);
        manager.savePhone("13800000000");
        manager.refreshUserInfo();

        assertTrue(manager.isLogin());
        assertEquals(7, manager.getUid());
        assertEquals("ann", manager.getUserName());
        assertEquals("13800000000", manager.getPhone());
        assertEquals("7", manager.getImAccount());
        assertEquals("token-7", manager.getImPassword());

        manager.clearLoginInfo();
        assertFalse(manager.isLogin());
        // After clearing, the IM account is expected to be the empty string rather than null.
        assertEquals("", manager.getImAccount());
    }
}
