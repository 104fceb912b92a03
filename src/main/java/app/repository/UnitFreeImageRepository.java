package app.repository;

import app.dao.UnitFreeImageDao;
import app.db.entity.UnitFreeImage;

import com.evretec.playimageclient.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The picture saved from a unit's free puzzle, one per user and unit.
 */
public class UnitFreeImageRepository {
    private final UnitFreeImageDao freeImageDao;

    private UnitFreeImageRepository() {
        freeImageDao = MyApplication.getInstance().getDatabase().getUnitFreeImageDao();
    }

    public static UnitFreeImageRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null when the user has saved no picture for the unit.
     */
    public UnitFreeImage findFreeImage(int userId, String uniqueMark) {
        return freeImageDao.findByUserAndUniqueMark(userId, uniqueMark);
    }

    /**
     * Records the unit's latest picture, stamped with the current time for the upload.
     */
    public void updatePicturePath(int userId, String uniqueMark, String filePath) {
        UnitFreeImage image = findFreeImage(userId, uniqueMark);
        if (image == null) {
            image = new UnitFreeImage();
            image.setUserId(userId);
            image.setUniqueMark(uniqueMark);
        }
        image.setFilePath(filePath);
        image.setUpdateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        if (image.getId() > 0) {
            freeImageDao.updateImages(image);
        } else {
            freeImageDao.insertImage(image);
        }
    }

    private static class SingletonHolder {
        private static final UnitFreeImageRepository instance = new UnitFreeImageRepository();
    }
}
