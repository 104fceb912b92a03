/*
 * Static help screen: it inflates its layout, sets the shared toolbar title to the
 * customer-service string and finishes when the navigation icon is tapped.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivityCustomerServiceBinding;

public class CustomerServiceActivity extends BaseActivity {
    private ActivityCustomerServiceBinding binding;

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.include.title.setText(R.string.customer_service);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
