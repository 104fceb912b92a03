/*
 * Shows the fragment_outline layout with no logic of its own. It inflates without attaching,
 * leaving the container to the fragment manager.
 */
package com.evretec.playimageclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evretec.playimageclient.R;

public class OutLineFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_outline, container, false);
    }
}
