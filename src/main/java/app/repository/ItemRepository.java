package app.repository;

import app.dao.MusicDao;
import app.db.entity.Music;

import com.evretec.playimageclient.MyApplication;

import java.util.List;

/**
 * Sounds and spoken tips. A row's type is the tip key (ITEM_WRONG, SPEAK_UP, ...), its code the
 * key's argument (a category code, a unit name, ...).
 */
public class ItemRepository {
    private final MusicDao musicDao;

    private ItemRepository() {
        musicDao = MyApplication.getInstance().getDatabase().getMusicDao();
    }

    public static ItemRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Any sound stored under the key; null when there is none.
     */
    public Music findMusic(String key) {
        return musicDao.findFirstByType(key);
    }

    /**
     * The sound stored under the key for this argument; null when there is none.
     */
    public Music findMusic(String key, String param) {
        return musicDao.findByTypeAndCode(key, param);
    }

    public List<Music> listByCode(String key) {
        return musicDao.findByType(key);
    }

    public void save(Music music) {
        musicDao.insertMusic(music);
    }

    public void update(Music music) {
        musicDao.updateMusic(music);
    }

    private static class SingletonHolder {
        private static final ItemRepository instance = new ItemRepository();
    }
}
