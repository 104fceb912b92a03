/*
 * Lists the current user's product packages in a vertical RecyclerView. onCreateView builds the
 * adapter over an empty list. loadData then fills it: it runs on every onStart and on LOGIN or
 * BUY_PRODUCT events, queries ProductRepository on an IO thread, and swaps the list in on the main
 * thread. Tapping a package opens its detail screen by product code. The EventBus registration
 * spans onCreate to onDestroy.
 */
package com.evretec.playimageclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.ProductRepository;
import app.repository.Session;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.PackageDetailActivity;
import com.evretec.playimageclient.adapter.PackageRecyclerViewAdapter;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.UnitProductData;
import com.evretec.playimageclient.databinding.FragmentShopBinding;
import com.evretec.playimageclient.decorations.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShopFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and null after onDestroyView.
     */
    public FragmentShopBinding binding;

    /**
     * Created in onCreateView and not cleared in onDestroyView. Results arriving after the view is
     * gone still go to the last adapter.
     */
    private PackageRecyclerViewAdapter adapter;

    private void initAdapter() {
        ArrayList<UnitProductData> list = new ArrayList<UnitProductData>();

        // The operation argument is ignored. Every click opens the package detail.
        adapter = new PackageRecyclerViewAdapter(list, new PackageRecyclerViewAdapter.OnPackageClickListener() {
            @Override
            public void onPackageClick(UnitProductData packageModel, int operation) {
                PackageDetailActivity.startActivity(getActivity(), packageModel.productCode);
            }
        }, getContext());

        binding.rvPackages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The row spacing comes from the recyclerview_row_space dimension. Each new view's
        // RecyclerView gets one decoration.
        binding.rvPackages.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerview_row_space)));
        binding.rvPackages.setAdapter(adapter);
    }

    private void loadData(){
        // The emitted 1 is ignored. It only triggers map so the repository query runs on
        // Schedulers.io.
        Observable.just(1).map(new Func1<Integer, List<UnitProductData>>() {
            @Override
            public List<UnitProductData> call(Integer integer) {
                return ProductRepository.getInstance().getProducts(Session.getUserId());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<UnitProductData>>() {
                    @Override
                    public void call(List<UnitProductData> unitProductData) {
                        // The whole list is replaced, and notifyDataSetChanged then rebinds every
                        // row.
                        adapter.setList(unitProductData);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Keep the current list when the products cannot be loaded.
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A login or a purchase can change which products apply. Other message types are ignored.
        if (event.getMessage() == MessageEvent.Message.LOGIN || event.getMessage() == MessageEvent.Message.BUY_PRODUCT) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on each start, so changes made on other screens show up when the user returns.
        loadData();
    }
    

    @Override
    public void onClick(View v) {

    }
}
