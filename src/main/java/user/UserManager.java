package user;

import com.miterix.dbhelper.model.UserDataEntity;

import java.util.List;

import database.DaoSessionManager;

/**
 * The logged-in user. The user row of the local database is the session: logged in while one
 * is stored. The database session keeps one object per row, so setters change that object and
 * savePhone, setUserDataEntity and updateUserData also write it back. The IM login uses the forum
 * session: the account is the user id and the password the session token.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserDataEntity getUserDataEntity() {
        List<UserDataEntity> users = DaoSessionManager.getInstance().queryAllUsers();
        return users.isEmpty() ? null : users.get(0);
    }

    public void setUserDataEntity(UserDataEntity userDataEntity) {
        DaoSessionManager.getInstance().saveUser(userDataEntity);
    }

    public void updateUserData(UserDataEntity userDataEntity) {
        setUserDataEntity(userDataEntity);
    }

    /**
     * Forgets the kept object, so the next read comes from the database again.
     */
    public void refreshUserInfo() {
        DaoSessionManager.getUserDataDao().detachAll();
    }

    /**
     * Logs out locally: the user row is deleted.
     */
    public void clearLoginInfo() {
        DaoSessionManager.getUserDataDao().deleteAll();
    }

    public boolean isLogin() {
        return getUserDataEntity() != null;
    }

    public int getUid() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getUser_id();
    }

    public String getUserName() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getUsername();
    }

    public String getAvatar() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getAvatar();
    }

    public String getPhone() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getPhone();
    }

    public String getPhoneCountryCode() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getIntelcode();
    }

    public String getToken() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getToken();
    }

    public int getGender() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getGender();
    }

    public String getBirthday() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getBirthday();
    }

    public String getImAccount() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }

    public String getImPassword() {
        return getToken();
    }

    public void setPhone(String phone) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setPhone(phone);
        }
    }

    public void savePhone(String phone) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setPhone(phone);
            DaoSessionManager.getInstance().updateUser(u);
        }
    }

    public void setGender(int gender) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setGender(gender);
        }
    }

    public void setBirthday(String birthday) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setBirthday(birthday);
        }
    }
}
