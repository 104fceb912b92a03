package app.repository;

import app.dao.UserLoginDao;
import app.db.entity.UserLogin;

import com.evretec.playimageclient.MyApplication;

/**
 * Stored logins (tokens and user name) over user_login.
 */
public class LoginRepository {
    private final UserLoginDao userLoginDao;

    private LoginRepository() {
        userLoginDao = MyApplication.getInstance().getDatabase().getUserLoginDao();
    }

    public static LoginRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null when the user has no stored login.
     */
    public UserLogin getLoginByUserId(int userId) {
        return userLoginDao.findByUserId(userId);
    }

    private static class SingletonHolder {
        private static final LoginRepository instance = new LoginRepository();
    }
}
