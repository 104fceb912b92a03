package app.repository;

import app.dao.AddressDao;
import app.dao.UnitBuyProductDao;
import app.dao.UnitProductDao;
import app.dao.UnitProductImageDao;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitProduct;
import app.db.entity.UnitProductImage;

import com.evretec.playimageclient.data.ItemBuyProduct;
import com.evretec.playimageclient.data.UnitProductData;
import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.database.AppDatabase;
import com.evretec.playimageclient.network.entity.unit.UnitProductDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shop products with their pictures, and the user's purchases of them. A product counts as bought
 * once a successful purchase of it is stored.
 */
public class ProductRepository {
    private final UnitProductDao productDao;
    private final UnitProductImageDao imageDao;
    private final UnitBuyProductDao buyProductDao;
    private final AddressDao addressDao;

    private ProductRepository() {
        AppDatabase db = MyApplication.getInstance().getDatabase();
        productDao = db.getUnitPackageDao();
        imageDao = db.getUnitProductImageDao();
        buyProductDao = db.getUnitBuyPackageDao();
        addressDao = db.getAddressDao();
    }

    public static ProductRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Stores a product from the server, matched by code, and its pictures under tempDir. Returns
     * the server paths of the pictures not yet downloaded.
     */
    public List<String> saveProduct(UnitProductDto dto, String tempDir) {
        List<String> missing = new ArrayList<>();
        dto.setShowPicturePath(localPath(tempDir, dto.getShowPicturePath(), missing));
        dto.setLongPicturePath(localPath(tempDir, dto.getLongPicturePath(), missing));
        UnitProduct local = productDao.findByCode(dto.getProductCode());
        if (local != null) {
            dto.setId(local.getId());
            productDao.updateProducts(dto);
        } else {
            productDao.insertProducts(dto);
        }
        imageDao.deleteByCode(dto.getProductCode());
        if (dto.images != null) {
            for (UnitProductImage image : dto.images) {
                image.setId(0);
                image.setProductCode(dto.getProductCode());
                image.setFilePath(localPath(tempDir, image.getFilePath(), missing));
                imageDao.insertImages(image);
            }
        }
        return missing;
    }

    /**
     * The file under dir named as the server path ends (after its last backslash); a server path
     * whose file is not there yet is added to missing.
     */
    private static String localPath(String dir, String serverPath, List<String> missing) {
        if (serverPath == null || serverPath.isEmpty()) {
            return serverPath;
        }
        File file = new File(dir, serverPath.substring(serverPath.lastIndexOf('\\') + 1));
        if (!file.exists()) {
            missing.add(serverPath);
        }
        return file.getAbsolutePath();
    }

    public UnitProduct findProduct(String productCode) {
        return productDao.findByCode(productCode);
    }

    public List<UnitProductData> getProducts(int userId) {
        List<UnitProductData> list = new ArrayList<>();
        for (UnitProduct product : productDao.getAll()) {
            list.add(toData(userId, product));
        }
        return list;
    }

    /**
     * Null when no product has this code.
     */
    public UnitProductData getUnitProductData(int userId, String productCode) {
        UnitProduct product = productDao.findByCode(productCode);
        return product == null ? null : toData(userId, product);
    }

    private UnitProductData toData(int userId, UnitProduct p) {
        boolean hasBought = buyProductDao.findByUserAndProductCode(userId, p.getProductCode()) != null;
        return new UnitProductData(p.getProductCode(), p.getPromotionCode(), p.getPrice(), p.getDescription(),
                p.getName(), p.getLongPicturePath(), p.getShowPicturePath(), hasBought,
                imageDao.findByProductCode(p.getProductCode()));
    }

    /**
     * The user's successful purchase with this trade number; null when there is none.
     */
    public UnitBuyProduct find(int userId, String tradeNo) {
        return buyProductDao.findByUserAndTradeNo(userId, tradeNo);
    }

    /**
     * Inserts the purchase under a new local id.
     */
    public void saveBuyProduct(UnitBuyProduct buyProduct) {
        buyProduct.setId(0);
        buyProductDao.insertProducts(buyProduct);
    }

    /**
     * The user's successful purchases, each with its product and delivery address.
     */
    public List<ItemBuyProduct> getBuyProducts(int userId) {
        List<ItemBuyProduct> list = new ArrayList<>();
        for (UnitBuyProduct buyProduct : buyProductDao.findSuccessfulByUser(userId)) {
            list.add(toItem(userId, buyProduct));
        }
        return list;
    }

    /**
     * Null when the user has no successful purchase with this trade number.
     */
    public ItemBuyProduct getBuyProduct(int userId, String tradeNo) {
        UnitBuyProduct buyProduct = find(userId, tradeNo);
        return buyProduct == null ? null : toItem(userId, buyProduct);
    }

    private ItemBuyProduct toItem(int userId, UnitBuyProduct buyProduct) {
        ItemBuyProduct item = new ItemBuyProduct();
        item.unitBuyProduct = buyProduct;
        item.product = productDao.findByCode(buyProduct.getProductCode());
        item.address = addressDao.findByAddressCode(userId, buyProduct.getAddressCode());
        return item;
    }

    private static class SingletonHolder {
        private static final ProductRepository instance = new ProductRepository();
    }
}
