/*
 * Lists the current user's purchased orders in a vertical RecyclerView and opens the detail screen
 * for the tapped order. The adapter is created once in onCreate around a list field that it shares
 * with this activity. Every onStart fetches the orders for the session user ID on an IO thread. On
 * the main thread it then replaces the list contents in place and notifies the adapter. The
 * pending fetch is cancelled in onStop.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.Session;
import app.repository.ProductRepository;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.OrdersRecyclerViewAdapter;
import com.evretec.playimageclient.data.ItemBuyProduct;
import com.evretec.playimageclient.databinding.ActivityOrderListBinding;
import com.evretec.playimageclient.decorations.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderListActivity extends BaseActivity {
    private ActivityOrderListBinding binding;
    private OrdersRecyclerViewAdapter adapter;
    /**
     * Same instance the adapter was built with; it is only changed in place, since replacing the
     * reference would leave the adapter showing the old list.
     */
    private List<ItemBuyProduct> list;
    private Subscription subscription;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include.title.setText(R.string.my_orders);
        binding.include.toolbar.setNavigationOnClickListener(view -> finish());
        // Runs once per creation, while loadData runs on every start, so returning from a detail
        // screen refreshes the rows without rebuilding the adapter.
        initAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onStop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onStop();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new OrdersRecyclerViewAdapter(this, list, new OrdersRecyclerViewAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(ItemBuyProduct itemBuyProduct, int pos) {
                // Passes the order's trade number, which OrderDetailActivity reads back from its
                // intent to load that order.
                OrderDetailActivity.startActivity(OrderListActivity.this, itemBuyProduct.unitBuyProduct.getTradeNo());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Row spacing comes from a dimension resource converted to whole pixels.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerview_row_space)));

        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        subscription = Observable.just(Session.getUserId())
                .map(new Func1<Integer, List<ItemBuyProduct>>() {
                    @Override
                    public List<ItemBuyProduct> call(Integer userId) {
                        ProductRepository repository = ProductRepository.getInstance();
                        return repository.getBuyProducts(userId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemBuyProduct>>() {
                    @Override
                    public void call(List<ItemBuyProduct> itemBuyProducts) {
                        // Clear then addAll replaces every row; an empty result empties the list,
                        // while a failed load leaves the old rows in place.
                        list.clear();
                        list.addAll(itemBuyProducts);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Keep the current list when the orders cannot be loaded.
                    }
                });
    }
}
