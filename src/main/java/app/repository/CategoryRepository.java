/*
 * Gives the app one shared access point to the stored lesson categories: getInstance hands out a
 * single instance, and its reads and writes pass straight to the category DAO taken from the app
 * database.
 */
package app.repository;

import app.dao.CategoryDao;
import app.db.entity.Category;

import com.evretec.playimageclient.MyApplication;

import java.util.List;

/**
 * Lesson categories as the server sends them.
 */
public class CategoryRepository {
    private final CategoryDao categoryDao;

    /**
     * Runs once, when getInstance first loads the holder class, so the DAO is looked up only on
     * first use.
     */
    private CategoryRepository() {
        categoryDao = MyApplication.getInstance().getDatabase().getCategoryDao();
    }

    public static CategoryRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Every category in index order.
     */
    public List<Category> getCategories() {
        return categoryDao.getAll();
    }

    /**
     * Null when no category has this code.
     */
    public Category findByCode(String code) {
        return categoryDao.findByCode(code);
    }

    public void save(Category category) {
        categoryDao.insertCategories(category);
    }

    public void update(Category category) {
        categoryDao.updateCategories(category);
    }

    private static class SingletonHolder {
        private static final CategoryRepository instance = new CategoryRepository();
    }
}
