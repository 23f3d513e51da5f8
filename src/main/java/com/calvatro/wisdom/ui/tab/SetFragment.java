/*
 * Settings tab: onCreateView inflates layout_set and makes the about row start AboutActivity. The
 * fragment keeps no state of its own.
 */
package com.calvatro.wisdom.ui.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvatro.wisdom.InsuredActivity.AboutActivity;
import com.calvatro.wisdom.R;

/**
 * Settings tab: one "关于" row that opens AboutActivity.
 */
public class SetFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing container still supplies its layout params.
        View view = inflater.inflate(R.layout.layout_set, container, false);
        view.findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        return view;
    }
}
