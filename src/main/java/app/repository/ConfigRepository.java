package app.repository;

import app.dao.UnitAppDao;
import app.db.entity.UnitApp;

import com.evretec.playimageclient.MyApplication;

/**
 * The app release the server offers, with where its download was saved.
 */
public class ConfigRepository {
    private final UnitAppDao unitAppDao;

    private ConfigRepository() {
        unitAppDao = MyApplication.getInstance().getDatabase().getUnitAppDao();
    }

    public static ConfigRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null until a release has been saved.
     */
    public UnitApp getUnitApp() {
        return unitAppDao.findFirst();
    }

    /**
     * Replaces the stored release, since only one row is ever read back.
     */
    public void save(UnitApp app) {
        unitAppDao.deleteAll();
        unitAppDao.insertUnitApps(app);
    }

    public void update(UnitApp app) {
        unitAppDao.updateUnitApp(app);
    }

    private static class SingletonHolder {
        private static final ConfigRepository instance = new ConfigRepository();
    }
}
