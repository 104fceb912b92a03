package app.repository;

import app.dao.AddressDao;
import app.db.entity.Address;

import com.evretec.playimageclient.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's delivery addresses. Deleting only marks a row, so the next upload tells the server.
 */
public class AddressRepository {
    private final AddressDao addressDao;

    private AddressRepository() {
        addressDao = MyApplication.getInstance().getDatabase().getAddressDao();
    }

    public static AddressRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null when the user has no address with this code.
     */
    public Address getAddressByCode(int userId, String addressCode) {
        return addressDao.findByAddressCode(userId, addressCode);
    }

    /**
     * Addresses not deleted, oldest change first.
     */
    public List<Address> getAddressList(int userId) {
        return addressDao.findActiveByUser(userId);
    }

    public List<Address> queryUpdated(int userId, String timeStr) {
        return addressDao.findUpdatedAfter(userId, timeStr);
    }

    /**
     * Saves an address edited on the device: a new one gets the user, a new code and a row; an
     * existing one is updated. Either way it is stamped with the current time for the upload.
     */
    public void saveAddress(int userId, Address address) {
        address.setUpdateTimeStr(now("yyyy-MM-dd HH:mm:ss"));
        if (address.getId() > 0) {
            addressDao.updateAddresses(address);
        } else {
            address.setUserId(userId);
            address.setAddressCode(userId + now("yyyyMMddHHmmssSSS"));
            save(address);
        }
    }

    /**
     * Inserts the address under a new local id.
     */
    public void save(Address address) {
        address.setId(0);
        address.setId(addressDao.insertAddresses(address)[0]);
    }

    public void update(Address address) {
        addressDao.updateAddresses(address);
    }

    public void delete(Address address) {
        address.setDeleted(true);
        address.setUpdateTimeStr(now("yyyy-MM-dd HH:mm:ss"));
        addressDao.updateAddresses(address);
    }

    private static String now(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    private static class SingletonHolder {
        private static final AddressRepository instance = new AddressRepository();
    }
}
