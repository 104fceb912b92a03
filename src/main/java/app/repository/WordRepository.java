/*
 * Passes reads and writes of the word dictionary to the WordDao of the application database. Words
 * can be fetched all at once, or singly by number, text or code.
 */
package app.repository;

import app.dao.WordDao;
import app.db.entity.WordEntity;

import com.evretec.playimageclient.MyApplication;

import java.util.List;

public class WordRepository {
    private WordDao wordDao;
    private String tag = WordRepository.class.getSimpleName();

    private WordRepository() {
        wordDao = MyApplication.getInstance().getDatabase().getWordDao();
    }

    public static WordRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<WordEntity> getAllWords() {
        return wordDao.getAll();
    }

    public WordEntity getWordByNum(int wordNum) {
        return wordDao.findByWordNum(wordNum);
    }

    public WordEntity getWordByWord(String word) {
        return wordDao.findByWord(word);
    }

    public WordEntity getWordByCode(String wordCode) {
        return wordDao.findByWordCode(wordCode);
    }

    /**
     * Makes the same DAO call as getWordByNum, so both methods return identical results.
     */
    public WordEntity findWordByNum(int wordNum) {
        return wordDao.findByWordNum(wordNum);
    }

    public void insertWords(WordEntity... words) {
        wordDao.insertWords(words);
    }

    public void updateWords(WordEntity... words) {
        wordDao.updateWords(words);
    }

    public static class SingletonHolder {
        /**
         * Created once, through JVM class initialization, on the first getInstance call. The
         * application database must already be available at that point.
         */
        private static final WordRepository instance = new WordRepository();

        private SingletonHolder() {}

        public static WordRepository getInstance() {
            return SingletonHolder.instance;
        }
    }
}
