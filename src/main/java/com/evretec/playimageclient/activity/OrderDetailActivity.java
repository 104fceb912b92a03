/*
 * Shows one purchased order. The trade number arrives as an intent extra. Each time the screen
 * starts, the order is fetched from ProductRepository for the current session user on an IO
 * thread. It is then bound to the layout on the main thread, and Glide loads its product picture.
 * The fetch is cancelled in onStop, so a result that arrives after the screen stops is dropped.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import app.repository.Session;
import app.repository.ProductRepository;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemBuyProduct;
import com.evretec.playimageclient.databinding.ActivityOrderDetailBinding;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Intent extra key that startActivity writes and onCreate reads back.
     */
    private static final String TRADE_NO = "TRADE_NO";
    public ActivityOrderDetailBinding binding;
    private String _tradeNo;
    private Subscription _subscription;

    public static void startActivity(Activity activity, String tradeNo) {
        Intent i = new Intent(activity, OrderDetailActivity.class);
        i.putExtra(TRADE_NO, tradeNo);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null if the screen was started without the extra; startActivity puts it.
        _tradeNo = getIntent().getStringExtra(TRADE_NO);

        binding.include.title.setText(R.string.order_detail);
        binding.include.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onStop() {
        // Cancelling here keeps setData from running on a stopped screen; onStart reloads, so a
        // pending load is simply restarted.
        if (_subscription != null) {
            _subscription.unsubscribe();
            _subscription = null;
        }
        super.onStop();
    }

    private void loadData() {
        // The repository call runs inside map so that subscribeOn moves it to an IO thread; only
        // the result comes back on the main thread.
        _subscription = Observable.just(_tradeNo)
                .map(new Func1<String, ItemBuyProduct>() {
                    @Override
                    public ItemBuyProduct call(String tradeNo) {
                        ProductRepository repository = ProductRepository.getInstance();
                        return repository.getBuyProduct(Session.getUserId(), tradeNo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ItemBuyProduct>() {
                    @Override
                    public void call(ItemBuyProduct itemBuyProduct) {
                        setData(itemBuyProduct);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Keep the screen as it is when the order cannot be loaded.
                    }
                });
    }

    /**
     * Runs on the main thread because it touches views: the binding fills the text fields and
     * Glide loads the product picture into the image view.
     */
    private void setData(ItemBuyProduct itemBuyProduct) {
        binding.setItemBuyProduct(itemBuyProduct);
        Glide.with(OrderDetailActivity.this).load(itemBuyProduct.product.getShowPicturePath()).into(binding.ivProductImage);
    }
}
