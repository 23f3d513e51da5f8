/*
 * Bottom-tab home screen: three tab fragments share one container, and taps on three tab views
 * highlight the matching icon and label and swap the visible fragment. The first fragment is added
 * at start; the other two join the container only when first chosen, and after that tabs are
 * hidden and shown rather than replaced, so each keeps its state.
 */
package com.calvatro.wisdom.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.ui.tab.AttFragment;
import com.calvatro.wisdom.ui.tab.SelFragment;
import com.calvatro.wisdom.ui.tab.SetFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    /**
     * Index 0, 1 and 2 line up with the entries of tvs and ivs and with the three tab ids.
     */
    private List<Fragment> fragments;

    /**
     * The fragment now visible; toggleFragment hides it before showing the next one.
     */
    private Fragment currentFragment;

    private TextView[] tvs;

    private ImageView[] ivs;

    @Override
    public void onCreate(Bundle save) {
        // initView adds the tabs anew, so the ones saved with the old activity are not restored
        // under them.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        initView();
    }

    private void initView() {
        ImageView image2 = (ImageView) findViewById(R.id.image2);
        ImageView image3 = (ImageView) findViewById(R.id.image3);
        ImageView image4 = (ImageView) findViewById(R.id.image4);
        TextView text2 = (TextView) findViewById(R.id.text2);
        TextView text3 = (TextView) findViewById(R.id.text3);
        TextView text4 = (TextView) findViewById(R.id.text4);
        tvs = new TextView[]{text2, text3, text4};
        ivs = new ImageView[]{image2, image3, image4};
        fragments = new ArrayList<>();
        // Only the first tab is committed here; currentFragment is set in the same expression so
        // it is already available for the list below.
        getSupportFragmentManager().beginTransaction().add(R.id.tab_content, currentFragment = new SelFragment()).commit();
        fragments.add(currentFragment);
        fragments.add(new AttFragment());
        fragments.add(new SetFragment());
        updateTab(0);
    }

    /**
     * Ids second, three and four map to positions 0, 1 and 2; any other id is ignored.
     */
    public void ChangeImage(View view) {

        switch (view.getId()) {
            case R.id.second:
                updateTab(0);
                toggleFragment(0);
                break;
            case R.id.three:
                updateTab(1);
                toggleFragment(1);
                break;
            case R.id.four:
                updateTab(2);
                toggleFragment(2);
                break;
        }
    }

    private void toggleFragment(int which) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(which);
        // isAdded is true after the first add commits, so a tab reached a second time is shown
        // instead of being added twice.
        if (fragment != null && fragment.isAdded()) {
            transaction.hide(currentFragment).show(fragment);
        } else {
            transaction.hide(currentFragment).add(R.id.tab_content, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }


    private void updateTab(int position) {
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                ivs[i].setEnabled(true);
                tvs[i].setTextColor(Color.parseColor("#2ad7d0"));
            } else {
                ivs[i].setEnabled(false);
                tvs[i].setTextColor(Color.parseColor("#706a6b"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
