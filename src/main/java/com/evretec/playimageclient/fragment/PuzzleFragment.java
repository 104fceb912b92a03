/*
 * Hosts a two-page ViewPager under a NavigationTabStrip. Page 0 is LevelOneFragment and page 1 is
 * OutLineFragment. onCreateView gives the pager its adapter before attaching topNav to it.
 * Starting a tab selection plays a click sound.
 */
package com.evretec.playimageclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.audio.AudioController;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.FragmentPuzzleBinding;
import com.evretec.playimageclient.view.NavigationTabStrip;

public class PuzzleFragment extends Fragment {

    public FragmentPuzzleBinding binding;

    /**
     * Array index equals page position. getCount and getItem read it directly.
     */
    private Fragment[] fragments = new Fragment[2];

    private void setViewPager() {
        // New instances are made each time the view is created. FragmentPagerAdapter only asks
        // getItem for a page whose fragment is not already in the child fragment manager.
        fragments[0] = new LevelOneFragment();
        fragments[1] = new OutLineFragment();

        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });

        // A limit of 2 exceeds the single neighbouring page, so both pages stay alive while
        // swiping. LevelOneFragment keeps its built rows.
        binding.viewpager.setOffscreenPageLimit(fragments.length);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_puzzle, container, false);

        setViewPager();
        binding.topNav.setViewPager(binding.viewpager);

        binding.topNav.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {
                // Only the start of a selection makes a sound. The end callback does nothing.
                AudioController.getInstance().playClick();
            }

            @Override
            public void onEndTabSelected(String title, int index) {

            }
        });

        return binding.getRoot();
    }

}
