package app.repository;

import android.database.Cursor;

import app.dao.UserLoginDao;
import app.db.entity.UserLogin;

import com.evretec.playimageclient.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in user: the one row kept in user_login. No row means nobody is signed in.
 */
public class Session {
    private final UserLoginDao userLoginDao;

    private Session() {
        userLoginDao = MyApplication.getInstance().getDatabase().getUserLoginDao();
    }

    public static Session getInstance() {
        return SingletonHolder.instance;
    }

    public static LoginRepository getLoginRepository() {
        return LoginRepository.getInstance();
    }

    /**
     * The signed-in user's id, or 0 when nobody is signed in.
     */
    public static int getUserId() {
        try (Cursor cursor = MyApplication.getInstance().getDatabase().query("SELECT user_id FROM user_login LIMIT 1", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static boolean isLoggedIn() {
        return getUserId() > 0;
    }

    public static void logout() {
        getInstance().userLoginDao.deleteAll();
    }

    public UserLogin getUser(int userId) {
        return userLoginDao.findByUserId(userId);
    }

    /**
     * Stores the login: a row read from the database is updated; a new login (id 0) replaces the
     * previous user's row and so signs that user in.
     */
    public void update(UserLogin user) {
        if (user.getId() > 0) {
            userLoginDao.updateLogins(user);
        } else {
            userLoginDao.deleteAll();
            userLoginDao.insertLogins(user);
        }
    }

    /**
     * When the signed-in user's account was created; now when unknown.
     */
    public Date getStartDate() {
        UserLogin user = getUser(getUserId());
        if (user != null && user.getCreateTimeStr() != null) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(user.getCreateTimeStr());
            } catch (ParseException ignored) {
            }
        }
        return new Date();
    }

    private static class SingletonHolder {
        private static final Session instance = new Session();
    }
}
