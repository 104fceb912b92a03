/*
 * Gives the app one shared access point to the per-user study-word table. Each method passes its
 * call to the UnitStudyWordDao from the application database, and the class adds only record-id
 * generation. The DAO is fetched once, when the holder class first creates the instance.
 */
package app.repository;

import app.dao.UnitStudyWordDao;
import app.db.entity.UnitStudyWord;
import app.media.DateUtils;

import com.evretec.playimageclient.MyApplication;

import java.util.List;

public class StudyWordRepository {
    private UnitStudyWordDao studyWordDao;
    private String tag = StudyWordRepository.class.getSimpleName();

    private StudyWordRepository() {
        studyWordDao = MyApplication.getInstance().getDatabase().getUnitStudyWordDao();
    }

    public static StudyWordRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Joins the session user id to a timestamp down to the millisecond, so user 12 yields "12"
     * followed by 17 digits. Two calls for the same user in the same millisecond produce equal
     * ids.
     */
    public String generateRecordId() {
        return Session.getUserId() + DateUtils.currentTime("yyyyMMddHHmmssSSS");
    }

    public UnitStudyWord getStudyWord(int userId, String studyCode) {
        return studyWordDao.findByUserAndStudyCode(userId, studyCode);
    }

    public int countDistinctWords(int userId) {
        return studyWordDao.countDistinctWords(userId);
    }

    public List<UnitStudyWord> getUpdatedStudyWords(int userId, String timeStr) {
        return studyWordDao.findUpdatedAfter(userId, timeStr);
    }

    public List<String> getDistinctWords(int userId, String unitUniqueMark, String type) {
        return studyWordDao.findDistinctWords(userId, unitUniqueMark, type);
    }

    public void insertStudyWords(UnitStudyWord... items) {
        studyWordDao.insertWords(items);
    }

    public void updateStudyWords(UnitStudyWord... items) {
        studyWordDao.updateWords(items);
    }

    public static class SingletonHolder {
        /**
         * The JVM creates this once, when SingletonHolder is first initialized on the first
         * getInstance call, and class initialization makes that step thread-safe. The application
         * database must already be reachable at that point.
         */
        private static final StudyWordRepository instance = new StudyWordRepository();

        private SingletonHolder() {}

        public static StudyWordRepository getInstance() {
            return SingletonHolder.instance;
        }
    }
}
