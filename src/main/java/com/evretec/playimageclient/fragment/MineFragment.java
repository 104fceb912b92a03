/*
 * An account page of eight tappable items, each opening a separate activity. onCreateView inflates
 * the layout and points every item at this fragment's onClick. onClick first applies a login gate.
 * It then dispatches by comparing the clicked view with the binding's views by reference. Apart
 * from customer service and about us, a user who is not logged in gets a toast and the login
 * screen instead.
 */
package com.evretec.playimageclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.navigation.LessonLauncher;
import app.repository.Session;
import app.media.StringUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.AboutUsActivity;
import com.evretec.playimageclient.activity.AddressListActivity;
import com.evretec.playimageclient.activity.AppSettingActivity;
import com.evretec.playimageclient.activity.CustomerServiceActivity;
import com.evretec.playimageclient.activity.LogoutActivity;
import com.evretec.playimageclient.activity.OrderListActivity;
import com.evretec.playimageclient.activity.SettingActivity;
import com.evretec.playimageclient.activity.SoftwareUpdateActivity;
import com.evretec.playimageclient.databinding.FragmentMineBinding;

public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Null after onDestroyView. onClick reads it, which works because clicks only come from views
     * of the current binding.
     */
    public FragmentMineBinding binding;

    private void setListeners(){
        binding.ivAccountSettingClickItem.setOnClickListener(this);
        binding.ivAppSettingClickItem.setOnClickListener(this);
        binding.ivMyOrdersClickItem.setOnClickListener(this);
        binding.ivMyAddressesClickItem.setOnClickListener(this);
        binding.ivCustomerServiceClickItem.setOnClickListener(this);
        binding.ivAboutUsClickItem.setOnClickListener(this);
        binding.ivSoftwareUpdateClickItem.setOnClickListener(this);
        binding.ivLogoutClickItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 除了客户服务和关于我们，其它均需要验证是否登录
        if (!Session.isLoggedIn() && !(v == binding.ivCustomerServiceClickItem  || v == binding.ivAboutUsClickItem)){
            StringUtils.showToast(R.string.login_first);
            LessonLauncher.startLogin();
            return ;
        }
        // Reference comparison against the binding's views. A view not listed here gets no action.
        if (v == binding.ivAccountSettingClickItem){
            SettingActivity.startActivity(getActivity());
        } else if (v == binding.ivLogoutClickItem){
            LogoutActivity.startActivity(getActivity());
        } else if (v == binding.ivMyAddressesClickItem){
            AddressListActivity.startActivity(getActivity());
        } else if (v  == binding.ivMyOrdersClickItem){
            OrderListActivity.startActivity(getActivity());
        } else if (v == binding.ivAppSettingClickItem){
            AppSettingActivity.startActivity(getActivity());
        } else if (v == binding.ivAboutUsClickItem){
            AboutUsActivity.startActivity(getActivity());
        } else if (v == binding.ivCustomerServiceClickItem){
            CustomerServiceActivity.startActivity(getActivity());
        } else if (v == binding.ivSoftwareUpdateClickItem){
            SoftwareUpdateActivity.startActivity(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // Must follow the binding assignment, since setListeners dereferences every item view.
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
