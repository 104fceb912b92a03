package app.repository;

import app.dao.UnitPackageActivationDao;
import app.db.entity.UnitPackageActivation;

import com.evretec.playimageclient.MyApplication;

/**
 * Lesson packages the user has activated with a code.
 */
public class TemplateRepository {
    private final UnitPackageActivationDao activationDao;

    private TemplateRepository() {
        activationDao = MyApplication.getInstance().getDatabase().getUnitPackageActivationDao();
    }

    public static TemplateRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null when the user has not activated the package.
     */
    public UnitPackageActivation find(int userId, String packageCode) {
        return activationDao.findByUserAndPackageCode(userId, packageCode);
    }

    /**
     * Inserts the activation under a new local id.
     */
    public void save(UnitPackageActivation activation) {
        activation.setId(0);
        activationDao.insertActivations(activation);
    }

    private static class SingletonHolder {
        private static final TemplateRepository instance = new TemplateRepository();
    }
}
