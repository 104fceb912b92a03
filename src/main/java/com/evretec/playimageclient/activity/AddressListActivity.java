/*
 * Lists the user's addresses. Depending on how it was launched, it either only manages them or
 * also returns a tapped address code to the caller. The list reloads from AddressRepository on an
 * IO thread at every onStart, so edits made in AddressActivity show on return. A delete first asks
 * ConfirmDeleteAddressActivity for a result. On confirmation, the row saved in deletePosition is
 * deleted from the repository, removed from the adapter, and SyncManager.uploadAddress is called.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.entity.Address;
import app.repository.AddressRepository;
import app.repository.Session;
import app.sync.SyncManager;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.AddressRecyclerViewAdapter;
import com.evretec.playimageclient.databinding.ActivityAddressListBinding;
import com.evretec.playimageclient.decorations.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AddressListActivity extends BaseActivity {
    private final static String START_FOR_SELECT_ADDRESS = "START_FOR_SELECT_ADDRESS";
    /**
     * Public because callers read the selected code from the result Intent under this key.
     */
    public final static String ADDRESS_CODE = "ADDRESS_CODE";

    private final static int REQUEST_DELETE_ADDRESS = 1;

    private AddressRecyclerViewAdapter adapter;
    private ActivityAddressListBinding binding;
    /**
     * The same list object is given to the adapter, so loadData refills it in place instead of
     * replacing the reference.
     */
    private List<Address> addressList;
    /**
     * True only when launched through startActivityForResult; a missing extra reads as false.
     */
    private boolean _forSelectAddress = false;
    /**
     * Holds the row index between onDelete and the confirmation result, because the confirm screen
     * returns only a result code.
     */
    private int deletePosition;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra(START_FOR_SELECT_ADDRESS, false);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra(START_FOR_SELECT_ADDRESS, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled confirmation, leaves the list untouched. The item
        // is looked up again from the saved position.
        if (requestCode == REQUEST_DELETE_ADDRESS && resultCode == RESULT_OK) {
            delete(adapter.getItem(deletePosition), deletePosition);
        }
    }

    private void initAdapter() {
        addressList = new ArrayList<>();
        adapter = new AddressRecyclerViewAdapter(addressList, new AddressRecyclerViewAdapter.OnAddressActionListener() {
            @Override
            public void onEdit(Address item, int position) {
                AddressActivity.startActivity(AddressListActivity.this, item.getAddressCode());
            }

            @Override
            public void onItemClick(Address item, int position) {
                // In plain management mode a tap does nothing. In select mode it returns the
                // tapped code with RESULT_OK and closes.
                if (!_forSelectAddress) {
                    return;
                }

                Intent data = new Intent();
                data.putExtra(ADDRESS_CODE, item.getAddressCode());
                AddressListActivity.this.setResult(RESULT_OK, data);
                AddressListActivity.this.finish();
            }

            @Override
            public void onDelete(Address item, int position) {
                deletePosition = position;
                ConfirmDeleteAddressActivity.startActivityForResult(AddressListActivity.this, REQUEST_DELETE_ADDRESS);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerview_row_space)));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 删除地址
     */
    private void delete(Address address, int position) {
        // The repository delete runs on Schedulers.io(). The row is removed and the upload starts only
        // after that delete returns, on the main thread that observeOn names.
        Observable.just(address)
                .doOnNext(new Action1<Address>() {
                    @Override
                    public void call(Address address) {
                        AddressRepository
                                .getInstance()
                                .delete(address);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Address>() {
                    @Override
                    public void call(Address address) {
                        // position is the value captured when delete was called, for example 2 for
                        // the third row, so the row removed from the adapter matches the Address
                        // deleted from the repository.
                        adapter.removeItem(position);
                        SyncManager.uploadAddress();
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Fetches the list for Session.getUserId() on an IO thread. The main-thread callback
        // clears and refills addressList, so 3 stored rows replace the 4 previously shown, and
        // then tells the adapter the whole data set changed.
        Observable.just(Session.getUserId())
                .map(new Func1<Integer, List<Address>>() {
                    @Override
                    public List<Address> call(Integer userId) {
                        return AddressRepository
                                .getInstance()
                                .getAddressList(userId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Address>>() {
                    @Override
                    public void call(List<Address> addresses) {
                        addressList.clear();
                        addressList.addAll(addresses);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setListeners() {
        // Opens AddressActivity through the overload that passes no address code.
        binding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressActivity.startActivity(AddressListActivity.this);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        _forSelectAddress = intent.getBooleanExtra(START_FOR_SELECT_ADDRESS, false);

        binding.include.title.setText(R.string.address);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initAdapter must follow setContentView because it configures binding.recyclerView;
        // loadData in onStart then fills the adapter it creates.
        initAdapter();
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }
}
