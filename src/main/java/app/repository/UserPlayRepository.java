/*
 * Passes per-user play records to and from the UnitUserPlayDao of the application database, and
 * adds only record-id generation. A play can be looked up by play code or by unit unique mark, and
 * plays updated after a given time string can be fetched together.
 */
package app.repository;

import app.dao.UnitUserPlayDao;
import app.db.entity.UnitUserPlay;
import app.media.DateUtils;

import com.evretec.playimageclient.MyApplication;

import java.util.List;

public class UserPlayRepository {
    private UnitUserPlayDao unitUserPlayDao;
    private String tag = UserPlayRepository.class.getSimpleName();

    private UserPlayRepository() {
        unitUserPlayDao = MyApplication.getInstance().getDatabase().getUnitUserPlayDao();
    }

    public static UserPlayRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Session user id followed by a 17-digit millisecond timestamp. Two calls for one user within
     * the same millisecond give the same id.
     */
    public String generateRecordId() {
        return Session.getUserId() + DateUtils.currentTime("yyyyMMddHHmmssSSS");
    }

    public List<UnitUserPlay> getUpdatedPlays(int userId, String timeStr) {
        return unitUserPlayDao.findUpdatedAfter(userId, timeStr);
    }

    public UnitUserPlay getPlay(int userId, String playId) {
        return unitUserPlayDao.findByUserAndPlayCode(userId, playId);
    }

    public UnitUserPlay getPlayByUniqueMark(int userId, String uniqueMark) {
        return unitUserPlayDao.findByUserAndUniqueMark(userId, uniqueMark);
    }

    public void insertPlays(UnitUserPlay... items) {
        unitUserPlayDao.insertPlays(items);
    }

    public void updatePlays(UnitUserPlay... items) {
        unitUserPlayDao.updatePlays(items);
    }

    public static class SingletonHolder {
        /**
         * Created once, on the first getInstance call, through JVM class initialization.
         */
        private static final UserPlayRepository instance = new UserPlayRepository();

        private SingletonHolder() {}

        public static UserPlayRepository getInstance() {
            return SingletonHolder.instance;
        }
    }
}
