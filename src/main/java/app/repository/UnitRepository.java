/*
 * Stores downloaded units in the local database and reads them back as playback data and
 * lesson-list entries. saveUnit upserts a unit by its unique mark. When the unit already existed,
 * it first clears the unit's old SVG paths and action items, both rows and files. It then inserts
 * fresh path rows and links each action item to its new local path id. getUnitData rebuilds a unit
 * with its paths and their action items, while getItemLesson and getItemLessons combine unit,
 * category, package activation and play-count data into list entries.
 */
package app.repository;

import app.dao.CategoryDao;
import app.dao.PathActionItemDao;
import app.dao.SvgPathDao;
import app.dao.UnitDao;
import app.dao.UnitPackageActivationDao;
import app.dao.UnitUserPlayDao;
import app.db.entity.Category;
import app.db.entity.PathActionItem;
import app.db.entity.SvgPath;
import app.db.entity.Unit;
import app.db.entity.UnitPackageActivation;
import app.media.DateUtils;
import app.media.FileUtils;
import app.media.Logger;
import app.media.ResourceUtils;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.unit.ActionItem;
import com.evretec.playimageclient.data.unit.PathData;
import com.evretec.playimageclient.data.unit.UnitData;
import com.evretec.playimageclient.network.entity.unit.GetUnitResponseDto;
import com.evretec.playimageclient.network.entity.unit.PathActionItemDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UnitRepository {
    private UnitDao unitDao;
    private SvgPathDao svgPathDao;
    private PathActionItemDao pathActionItemDao;
    private CategoryDao categoryDao;
    private UnitPackageActivationDao unitPackageActivationDao;
    private UnitUserPlayDao unitUserPlayDao;
    private String tag = UnitRepository.class.getSimpleName();

    /**
     * Each DAO is fetched once here, so the application instance and its database must be ready
     * when getInstance is first called.
     */
    private UnitRepository() {
        unitDao = MyApplication.getInstance().getDatabase().getUnitDao();
        svgPathDao = MyApplication.getInstance().getDatabase().getSVGPathDao();
        pathActionItemDao = MyApplication.getInstance().getDatabase().getPathActionItemDao();
        categoryDao = MyApplication.getInstance().getDatabase().getCategoryDao();
        unitPackageActivationDao = MyApplication.getInstance().getDatabase().getUnitPackageActivationDao();
        unitUserPlayDao = MyApplication.getInstance().getDatabase().getUnitUserPlayDao();
    }

    public static UnitRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Built lazily and only once, through JVM class initialization, the first time getInstance
         * runs.
         */
        private static final UnitRepository instance = new UnitRepository();

        private SingletonHolder() {}

        public static UnitRepository getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * Removes every SvgPath and PathActionItem row of the unit, together with the GIF and media
     * files they reference. Files referenced by the unit row itself are left in place.
     */
    private void deleteUnitFiles(Unit unit) {
        List<SvgPath> paths = svgPathDao.findByUnitId(unit.getId());
        List<PathActionItem> items = pathActionItemDao.findByUnitId(unit.getId());

        deleteSvgPathFiles(paths, "");
        deletePathActionItemFiles(items, "");
    }

    /**
     * For each item, deletes its file unless the path occurs inside ignoreFilePaths, then deletes
     * the row either way. A null or empty list does nothing.
     */
    private void deletePathActionItemFiles(List<PathActionItem> items, String ignoreFilePaths) {
        if (items != null && items.size() > 0) {
            for (PathActionItem item : items) {
                //skip ignoreFilePaths
                if (item.getFilePath() != null && !item.getFilePath().isEmpty()) {
                    // The test is substring containment, so several paths can be passed joined
                    // into one string. A path that is a substring of an ignored path is also kept.
                    if (!ignoreFilePaths.contains(item.getFilePath())) {
                        File file = new File(item.getFilePath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }

                // Runs outside the file check, so rows with no file path, or with a skipped file,
                // are still deleted.
                pathActionItemDao.deletePathActionItems(item);
            }
        }
    }

    /**
     * Applies the same pattern as the action-item cleanup to both the end GIF and the end-stay GIF
     * of each path, then removes the path row.
     */
    private void deleteSvgPathFiles(List<SvgPath> paths, String ignoreFilePaths) {
        if (paths != null && paths.size() > 0) {
            //delete svg path
            for (SvgPath p : paths) {
                //skip ignoreFilePaths

                if (p.getEndGifFilePath() != null && !p.getEndGifFilePath().isEmpty()) {

                    if (!ignoreFilePaths.contains(p.getEndGifFilePath())) {
                        File file = new File(p.getEndGifFilePath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }

                if (p.getEndStayGifFilePath() != null && !p.getEndStayGifFilePath().isEmpty()) {
                    if (!ignoreFilePaths.contains(p.getEndStayGifFilePath())) {
                        File file = new File(p.getEndStayGifFilePath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                svgPathDao.deleteSvgPaths(p);
            }
        }
    }

    /**
     * Copies one DTO into a new row bound to the freshly inserted local path p, so the stored
     * pathId is the local id and not the DTO's.
     */
    private void saveActionItem(SvgPath p, long unitId, String tempImageDir, PathActionItemDto item) {
        PathActionItem it = new PathActionItem();
        it.setPathId(p.getId());
        it.setUnitId(unitId);
        it.setItemType(item.getItemType());
        Logger.logVerbose(tag, "item type" + it.getItemType());
        // Downloaded files sit under tempImageDir, so their relative name is joined to it. Other
        // paths are stored exactly as sent.
        if (item.isNeedDownloadFile()) {
            it.setFilePath(FileUtils.buildFilePath(tempImageDir, item.getFilePath()));
        } else {
            it.setFilePath(item.getFilePath());
        }
        it.setIndex(item.getIndex());
        it.setLength(item.getLength());
        it.setWord(item.getWord());
        it.setWordNum(item.getWordNum());

        pathActionItemDao.insertPathActionItem(it);
    }

    /**
     * Upserts one unit. An existing row is found by unique mark and overwritten in place, keeping
     * its id, so saving the same unit again does not duplicate it. batchId is written to every
     * saved unit, which lets getUnitsByBatchNo find the units of one batch.
     */
    public void saveUnit(GetUnitResponseDto unitDto, String tempImageDir, String batchId) {
        Logger.logDebug("UnitRepository","insert unit name" + unitDto.getUnit().getName());

        Logger.logDebug("UnitRepository","insert to datbase"+ unitDto.getUnit().getShowPicturePath());

        Unit unit = unitDto.getUnit();
        List<SvgPath> svgPaths = unitDto.getSvgPaths();
        List<PathActionItemDto> actionItems = unitDto.getPathActionItems();

        Unit unitFromDb = unitDao.findByUniqueMark(unit.getUniqueMark());
        // A missing unit becomes a blank entity whose id stays 0, and the branch below uses that 0
        // to choose insert over update.
        if (unitFromDb == null) {
            unitFromDb = new Unit();
        }
        unitFromDb.setBatchNo(batchId);
        unitFromDb.setWidth(unit.getWidth());
        unitFromDb.setHeight(unit.getHeight());
        unitFromDb.setName(unit.getName());
        unitFromDb.setPicturePath(unit.getPicturePath());
        unitFromDb.setType(unit.getType());
        unitFromDb.setUniqueMark(unit.getUniqueMark());
        // The update time is the local clock at save time, not a value from the DTO.
        unitFromDb.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        unitFromDb.setUserId(Session.getUserId());
        unitFromDb.setIndex(unit.getIndex());
        unitFromDb.setCategoryCode(unit.getCategoryCode());
        unitFromDb.setPackageCode(unit.getPackageCode());
        unitFromDb.setLevelCode(unit.getLevelCode());
        // The picture, begin GIF and BGM paths are replaced only when the DTO supplies one.
        // Otherwise an existing unit keeps its previous path.
        if (!StringUtils.isEmpty(unit.getShowPicturePath())) {
            unitFromDb.setShowPicturePath(FileUtils.buildFilePath(tempImageDir, unit.getShowPicturePath()));
        }

        if (!StringUtils.isEmpty(unit.getBeginGifFilePath())) {
            unitFromDb.setBeginGifFilePath(FileUtils.buildFilePath(tempImageDir, unit.getBeginGifFilePath()));
        }
        if (!StringUtils.isEmpty(unit.getBGMFilePath())) {
            unitFromDb.setBGMFilePath(FileUtils.buildFilePath(tempImageDir, unit.getBGMFilePath()));
        }
        // Cleanup must run before the new paths are inserted. deleteUnitFiles loads paths and
        // items by unit id, so running it afterwards would also delete the rows just added.
        if (unitFromDb.getId() > 0) {
            Logger.logVerbose(tag, unitFromDb.getName() + "add unit" + unitFromDb.getPackageCode());
            unitDao.updateUnits(unitFromDb);
            //delete files
            deleteUnitFiles(unitFromDb);
        } else {
            // Only one unit is inserted, so the first generated key is its id, which must be set
            // before any path can reference it.
            long[] ids = unitDao.insertUnits(unitFromDb);
            unitFromDb.setId(ids[0]);
        }

        long unitId = unitFromDb.getId();
        // Each DTO path is copied into a new row instead of being inserted directly, so that its
        // unit id and file paths are local. The new row's id comes from the insert below.
        for (SvgPath p : svgPaths) {
            SvgPath temp = new SvgPath();
            temp.setUnitId(unitFromDb.getId());
            temp.setType(p.getType());
            temp.setName(p.getName());
            temp.setIndex(p.getIndex());
            temp.setMatrix(p.getMatrix());
            temp.setAngle(p.getAngle());
            if (!StringUtils.isEmpty(p.getEndGifFilePath())) {
                temp.setEndGifFilePath(FileUtils.buildFilePath(tempImageDir, p.getEndGifFilePath()));
            }
            if (!StringUtils.isEmpty(p.getEndStayGifFilePath())) {
                temp.setEndStayGifFilePath(FileUtils.buildFilePath(tempImageDir, p.getEndStayGifFilePath()));
            }

            // The key returned by the insert is the local path id that saveActionItem stores in
            // each item.
            temp.setId(svgPathDao.insertSvgPath(temp));

            // Action items reference paths by the DTO's path id, so they are matched against p and
            // saved against temp. For example, a DTO path with id 7 stored as local id 42 has
            // every item whose pathId is 7 saved with pathId 42. The whole item list is scanned
            // once per path.
            actionItems.stream().filter(i -> i.getPathId() == p.getId()).forEach(item -> {
                saveActionItem(temp, unitId, tempImageDir, item);
            });
        }
    }

    public List<Unit> getUnitsByCategoryCode(String code) {
        return unitDao.findByCategoryCode(code);
    }

    public List<Unit> getUnitsByUser(int userId) {
        return unitDao.findByUser(userId);
    }

    public List<PathActionItem> getPathActionItems(long unitId) {
        return pathActionItemDao.findByUnitId(unitId);
    }

    public List<SvgPath> getSvgPaths(long unitId) {
        return svgPathDao.findByUnitId(unitId);
    }

    public Unit getUnitByCategoryAndIndex(String code, int index) {
        return unitDao.findByCategoryAndIndex(code, index);
    }

    public Unit getUnitById(long unitId) {
        return unitDao.findById(unitId);
    }

    public Unit getUnitByUniqueMark(String uniqueMark) {
        return unitDao.findByUniqueMark(uniqueMark);
    }

    public List<Unit> getUnitsByBatchNo(String batchNo) {
        return unitDao.findByBatchNo(batchNo);
    }

    public List<Unit> getUnitsByLevelCode(String levelCode) {
        return unitDao.findByLevelCode(levelCode);
    }

    public List<Integer> getDistinctWordNums(long unitId) {
        return pathActionItemDao.findDistinctWordNums(unitId);
    }

    public List<String> getDistinctWords(long unitId) {
        return pathActionItemDao.findDistinctWords(unitId);
    }

    /**
     * Returns null when no unit has this id. Otherwise each SvgPath becomes a PathData that holds
     * its end GIFs and its action items.
     */
    public UnitData getUnitData(long unitId) {
        //query from local db
        Unit unit = getUnitById(unitId);
        if (unit == null) {
            return null;
        }
        UnitData unitData = new UnitData();
        unitData.BGMFilePath = unit.getBGMFilePath();
        unitData.beginGifFilePath = unit.getBeginGifFilePath();
        unitData.showPictureFilePath = unit.getShowPicturePath();
        unitData.categoryCode = unit.getCategoryCode();
        unitData.index = unit.getIndex();

        List<SvgPath> paths = svgPathDao.findByUnitId(unitId);
        List<PathData> pathDataList = new ArrayList<PathData>();

        for (SvgPath p : paths) {
            PathData pathData = new PathData();
            pathData.pathName = p.getName();
            pathData.index = p.getIndex();
            //query action item
            pathData.actionItems = new ArrayList<ActionItem>();
            pathData.randomPlayMusics = new ArrayList<ActionItem>();
            pathData.endGifFilePath = p.getEndGifFilePath();
            pathData.endStayGifFilePath = p.getEndStayGifFilePath();

            // The DAO takes the unit id first and the path id second.
            List<PathActionItem> actionItems = pathActionItemDao.findByPathAndUnit(unitId, p.getId());
            for (PathActionItem i : actionItems) {
                // ActionType.valueOf throws IllegalArgumentException if the stored item type is
                // not the exact name of an ActionType constant.
                ActionItem actionItem = new ActionItem(i.getLength(),
                        ActionItem.ActionType.valueOf(i.getItemType()), i.getFilePath(),
                        i.getWord(), i.getWordNum());


                // MUSIC_WALK items go to randomPlayMusics, and all other types go to actionItems,
                // in the order the DAO returns them.
                if (actionItem.getActionType() == ActionItem.ActionType.MUSIC_WALK) {
                    pathData.randomPlayMusics.add(actionItem);
                } else {
                    pathData.actionItems.add(actionItem);
                }
            }
            pathDataList.add(pathData);
        }

        unitData.pathDataList = pathDataList;

        return unitData;
    }

    /**
     * Builds one list entry for the unit with this mark. The unit and its category must both
     * exist, because neither lookup result is null-checked before use.
     */
    public ItemLesson getItemLesson(int userId, String uniqueMark) {
        Unit u = getUnitByUniqueMark(uniqueMark);
        Category category = CategoryRepository.getInstance().findByCode(u.getCategoryCode());

        UnitPackageActivation unitPackageActivation = unitPackageActivationDao.findByUserAndPackageCode(userId, u.getPackageCode());
        boolean isActivated = false;
        // A package counts as activated only while a user is logged in, even when an activation
        // row exists for userId.
        if (unitPackageActivation != null && Session.isLoggedIn()) {
            isActivated = true;
        }
        boolean isFirstUnit = false;
        // Only the unit at index 1 of the category at index 1 is flagged as first. Index 1 in any
        // other category is not.
        if (category.getIndex() == 1 && u.getIndex() == 1) {
            isFirstUnit = true;
        }

        boolean simpleMode = false;
        // simpleMode is true when the drawable lookup for the picture path returns 1 or less, for
        // example 0.
        int resourceId = ResourceUtils.getDrawableIdByName(u.getPicturePath());
        simpleMode = resourceId <= 1;

        // The play count is per user and per unit unique mark.
        int playCount = unitUserPlayDao.countByUserAndUniqueMark(userId, u.getUniqueMark());

        return new ItemLesson(u.getShowPicturePath(), u.getName(), u.getUniqueMark(),
                u.getPackageCode(), isFirstUnit, isActivated, simpleMode,
                u.getPicturePath(), playCount, u.getName());
    }

    /**
     * Applies the same derivation as getItemLesson to every unit of the category, in the order the
     * DAO returns them. The list is empty when the category has no units. The category code must
     * exist, since c is used without a null check.
     */
    public List<ItemLesson> getItemLessons(int userId, String categoryCode) {
        List<ItemLesson> list = new ArrayList<ItemLesson>();
        Category c = categoryDao.findByCode(categoryCode);
        List<Unit> unitFromDb = getUnitsByCategoryCode(c.getCode());
        //query from local db
        for (Unit u : unitFromDb) {
            UnitPackageActivation unitPackageActivation = unitPackageActivationDao.findByUserAndPackageCode(userId, u.getPackageCode());
            boolean isActivated = false;
            if (unitPackageActivation != null && Session.isLoggedIn()) {
                isActivated = true;
            }
            boolean isFirstUnit = false;
            if (c.getIndex() == 1 && u.getIndex() == 1) {
                isFirstUnit = true;
            }

            boolean simpleMode = false;
            int resourceId = ResourceUtils.getDrawableIdByName(u.getPicturePath());
            simpleMode = resourceId <= 1;

            int playCount = unitUserPlayDao.countByUserAndUniqueMark(userId, u.getUniqueMark());

            ItemLesson i = new ItemLesson(u.getShowPicturePath(), u.getName(), u.getUniqueMark(), u.getPackageCode(), isFirstUnit, isActivated, simpleMode, u.getPicturePath(), playCount, u.getName());
            list.add(i);
        }

        return list;
    }
}
