/*
 * Exercises the repository singletons and the DAOs together against the application's database.
 * Each test inserts rows, some through a repository and some straight through a DAO, and then
 * reads them back through the query it checks. Ordering, de-duplication, soft deletion and
 * replace-on-update are shown by inserting rows that would give a different answer if the rule did
 * not hold. The small static builders at the end fill in only the fields the queries look at.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.db.entity.Address;
import app.db.entity.Category;
import app.db.entity.Music;
import app.db.entity.Unit;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitPackageActivation;
import app.db.entity.UnitProductImage;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.db.entity.UserLogin;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.database.AppDatabase;
import com.evretec.playimageclient.network.entity.unit.UnitProductDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The repository jobs through the real AppDatabase (one database for the run, emptied before each
 * test).
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        db = MyApplication.getInstance().getDatabase();
        // Runs before every test; without it, counts such as the single free-image row would
        // include rows left by earlier tests.
        db.clearAllTables();
    }

    @Test
    public void loginSetsAndClearsTheSession() {
        assertFalse(Session.isLoggedIn());
        UserLogin login = new UserLogin();
        login.setUserId(7);
        login.setCreateTimeStr("2020-01-01 00:00:00");
        // After update the session reports user 7, and the login row can be found again by that
        // id.
        Session.getInstance().update(login);
        assertEquals(7, Session.getUserId());
        assertNotNull(Session.getLoginRepository().getLoginByUserId(7));
        // The start date must lie more than 86,400,000 ms, which is one day, before the current
        // clock.
        assertTrue(Session.getInstance().getStartDate().getTime() < System.currentTimeMillis() - 86400000L);
        // After logout the user id reads 0 again.
        Session.logout();
        assertEquals(0, Session.getUserId());
    }

    @Test
    public void categoryLessonsAreListedAsTheLessonScreenListsThem() {
        // Categories and units are inserted out of index order, so the listing has to sort them by
        // index: c1 (index 1) before c2, and u1 before u2.
        CategoryRepository.getInstance().save(category("c2", 2));
        CategoryRepository.getInstance().save(category("c1", 1));
        db.getUnitDao().insertUnits(unit("u2", "c1", 2), unit("u1", "c1", 1), unit("u3", "c2", 1));
        UnitPackageActivation activation = new UnitPackageActivation();
        activation.setUserId(7);
        activation.setPackageCode("p");
        TemplateRepository.getInstance().save(activation);
        UnitUserPlay play = new UnitUserPlay();
        play.setUserId(7);
        play.setUniqueMark("u1");
        db.getUnitUserPlayDao().insertPlays(play);

        List<Category> categories = CategoryRepository.getInstance().getCategories();
        assertEquals("c1", categories.get(0).getCode());
        // Lessons of c1 come back in index order, u1 then u2, and u3 is left out because it
        // belongs to c2.
        List<Unit> lessons = db.getUnitDao().findByCategoryCode(CategoryRepository.getInstance().findByCode("c1").getCode());
        assertEquals(Arrays.asList("u1", "u2"), Arrays.asList(lessons.get(0).getUniqueMark(), lessons.get(1).getUniqueMark()));
        assertNotNull(TemplateRepository.getInstance().find(7, "p"));
        // One play row for user 7 on u1 gives a count of 1.
        assertEquals(1, db.getUnitUserPlayDao().countByUserAndUniqueMark(7, "u1"));
    }

    @Test
    public void purchaseMakesTheProductBought() {
        UnitProductDto dto = new UnitProductDto();
        dto.setProductCode("p1");
        dto.setShowPicturePath("C:\\tempFiles\\show.png");
        UnitProductImage image = new UnitProductImage();
        image.setFilePath("C:\\tempFiles\\img.png");
        dto.images = Collections.singletonList(image);
        ProductRepository products = ProductRepository.getInstance();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // saveProduct returns the remote paths it found, the show picture first and then each
        // image, and stores the local path under the given directory, as the next assertion checks
        // for show.png.
        assertEquals(Arrays.asList("C:\\tempFiles\\show.png", "C:\\tempFiles\\img.png"), products.saveProduct(dto, dir.getPath()));
        assertEquals(new File(dir, "show.png").getPath(), products.findProduct("p1").getShowPicturePath());
        // With no purchase row yet, the product is not marked as bought for user 7.
        assertFalse(products.getUnitProductData(7, "p1").hasBought);

        UnitBuyProduct buy = new UnitBuyProduct();
        buy.setUserId(7);
        buy.setProductCode("p1");
        buy.setTradeNo("t1");
        buy.setStatus("TRADE_SUCCESS");
        // A TRADE_SUCCESS purchase for user 7 makes the product listing report it as bought, and
        // the purchase can be found by its trade number.
        products.saveBuyProduct(buy);
        assertTrue(products.getProducts(7).get(0).hasBought);
        assertEquals("p1", products.getBuyProduct(7, "t1").product.getProductCode());
        assertEquals(1, products.getBuyProducts(7).size());
    }

    @Test
    public void deletedAddressIsNoLongerListed() {
        AddressRepository addresses = AddressRepository.getInstance();
        Address address = new Address();
        address.setAddress("street 1");
        addresses.saveAddress(7, address);
        // The address code is read back from the list because saveAddress is given no code of its
        // own.
        String code = addresses.getAddressList(7).get(0).getAddressCode();
        assertNotNull(addresses.getAddressByCode(7, code));

        addresses.delete(addresses.getAddressByCode(7, code));
        assertTrue(addresses.getAddressList(7).isEmpty());
        // Deleting keeps the row marked as deleted, so a query for rows updated since an early
        // time still returns it, while the plain list no longer shows it.
        assertTrue(addresses.queryUpdated(7, "2000-01-01 00:00:00").get(0).isDeleted());
    }

    @Test
    public void studyWordsAreCountedOnce() {
        db.getUnitStudyWordDao().insertWords(word("cat", "UNIT"), word("cat", "FREE_PUZZLE"), word("dog", "FREE_PUZZLE"));
        // There are three rows, but cat appears under two types, so the distinct count for user 7
        // is 2.
        assertEquals(2, db.getUnitStudyWordDao().countDistinctWords(7));
        // Filtering by unit u1 and type FREE_PUZZLE returns two words.
        assertEquals(2, db.getUnitStudyWordDao().findDistinctWords(7, "u1", "FREE_PUZZLE").size());
    }

    @Test
    public void freePuzzlePictureKeepsOneRowPerUnit() {
        UnitFreeImageRepository.getInstance().updatePicturePath(7, "u1", "/a.png");
        // A second update for the same user and unit replaces the path instead of adding a row, so
        // the table keeps one row holding the later path.
        UnitFreeImageRepository.getInstance().updatePicturePath(7, "u1", "/b.png");
        assertEquals("/b.png", UnitFreeImageRepository.getInstance().findFreeImage(7, "u1").getFilePath());
        assertEquals(1, db.getUnitFreeImageDao().getAll().size());
    }

    @Test
    public void tipsAreFoundByKeyAndArgument() {
        // findMusic matches on both type and code, so code c2 finds nothing.
        ItemRepository.getInstance().save(music("UNIT_WRONG", "c1"));
        ItemRepository.getInstance().save(music("SPEAK_UP", "a"));
        ItemRepository.getInstance().save(music("SPEAK_UP", "b"));
        assertNotNull(ItemRepository.getInstance().findMusic("UNIT_WRONG", "c1"));
        assertNull(ItemRepository.getInstance().findMusic("UNIT_WRONG", "c2"));
        // listByCode, given SPEAK_UP, returns both rows saved with that type.
        assertEquals(2, ItemRepository.getInstance().listByCode("SPEAK_UP").size());
    }

    /**
     * Builds an unsaved Category with only its code and index set.
     */
    private static Category category(String code, int index) {
        Category c = new Category();
        c.setCode(code);
        c.setIndex(index);
        return c;
    }

    /**
     * Every unit gets package code p, the same code the activation in the lesson test uses.
     */
    private static Unit unit(String mark, String categoryCode, int index) {
        Unit u = new Unit();
        u.setUniqueMark(mark);
        u.setCategoryCode(categoryCode);
        u.setIndex(index);
        u.setPackageCode("p");
        return u;
    }

    /**
     * Every word belongs to user 7 and unit u1; only the word and its type vary.
     */
    private static UnitStudyWord word(String word, String type) {
        UnitStudyWord w = new UnitStudyWord();
        w.setUserId(7);
        w.setUniqueMark("u1");
        w.setWord(word);
        w.setType(type);
        return w;
    }

    /**
     * Builds an unsaved Music row with only its type and code set.
     */
    private static Music music(String type, String code) {
        Music m = new Music();
        m.setType(type);
        m.setCode(code);
        return m;
    }
}
