/*
 * Room access to path action items, which belong to a unit and, within it, to a path; reads are
 * per unit or per path and unit, the latter sorted by index.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.PathActionItem;

import java.util.List;

@Dao
public interface PathActionItemDao {
    @Insert
    long[] insertPathActionItems(PathActionItem... items );

    /**
     * Returns the new row id of the single inserted item.
     */
    @Insert
    long insertPathActionItem( PathActionItem item );

    @Update
    void updatePathActionItems( PathActionItem ... items);

    @Delete
    void deletePathActionItems(PathActionItem... items );

    @Query("SELECT * FROM path_action_item")
    List<PathActionItem> getAll();

    @Query("SELECT * FROM path_action_item where pathId = :pathId and unitId = :unitId order by `index`")
    List<PathActionItem> findByPathAndUnit(long pathId, long unitId);

    @Query("SELECT * FROM path_action_item where unitId = :unitId ")
    List<PathActionItem> findByUnitId(long unitId);

    /**
     * Only rows of item type WORD count; this query and the word_num one below run separately, so
     * their lists need not line up by position.
     */
    @Query("SELECT distinct word FROM path_action_item where unitId = :unitId and itemType = 'WORD'")
    List<String> findDistinctWords(long unitId);

    @Query("SELECT distinct word_num FROM path_action_item where unitId = :unitId and itemType = 'WORD'")
    List<Integer> findDistinctWordNums(long unitId);
}
