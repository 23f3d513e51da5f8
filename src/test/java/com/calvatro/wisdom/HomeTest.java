/*
 * Drives the logged-in home screen under Robolectric through its bottom tabs and its tiles. It
 * checks which fragment each tab shows, how the current tab is marked, and which screen each tile
 * starts. The AppTest helpers login and tab set up the state, and opened reads the next Intent the
 * activity recorded. The token test writes the "token" preference itself before building
 * HomeActivity, so the screen is built with that stored value rather than with a token from a
 * fresh login.
 */
package com.calvatro.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calvatro.wisdom.InformationList.JGBDaiyuInformation;
import com.calvatro.wisdom.Pension.AccountAtivity;
import com.calvatro.wisdom.Pension.PaymenInformation;
import com.calvatro.wisdom.Pension.PersonBase;
import com.calvatro.wisdom.Pension.TreatmentPaid;
import com.calvatro.wisdom.QueryActivity.JGBPersonMessageActivity;
import com.calvatro.wisdom.QueryActivity.JGBQYPersonMessageActivity;
import com.calvatro.wisdom.QueryActivity.PersonMessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.JGBMessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.JGBPaymenInformation;
import com.calvatro.wisdom.RisksActivityDetail.MessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.PayFeesActivity;
import com.calvatro.wisdom.StaffActivity.HT2Ativity;
import com.calvatro.wisdom.StaffActivity.PensionActivity;
import com.calvatro.wisdom.StaffActivity.WorkCostActivity;
import com.calvatro.wisdom.StaffActivity.WorkInjuryActivity;
import com.calvatro.wisdom.ui.HomeActivity;
import com.calvatro.wisdom.ui.LoginActivity;
import com.calvatro.wisdom.ui.tab.AttFragment;
import com.calvatro.wisdom.ui.tab.SelFragment;
import com.calvatro.wisdom.ui.tab.SetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /**
     * Tile ids of the SelFragment tab, paired by index with SEL_SCREENS: tapping the tile at
     * position i must start the activity at position i. Both arrays hold 15 entries in matching
     * order, so adding a tile means adding its screen at the same index.
     */
    private static final int[] SEL_TILES = {R.id.wuxian_xinxi, R.id.wuxian_jiaofei, R.id.wuxian_yanglao,
            R.id.wuxian_geren, R.id.wuxian_gongshang, R.id.wuxian_gongshangyiliao, R.id.yanglao_geren,
            R.id.yanglao_jiaofeixinxi, R.id.yanglao_yanglao, R.id.yanglao_fafang, R.id.jiguan_geren,
            R.id.jiguan_xinxi, R.id.jiguan_jiaofei, R.id.jiguan_fafang, R.id.jiguan_quanyi};

    private static final Class<?>[] SEL_SCREENS = {MessageActivity.class, PayFeesActivity.class,
            PensionActivity.class, PersonMessageActivity.class, WorkInjuryActivity.class, WorkCostActivity.class,
            PersonBase.class, PaymenInformation.class, AccountAtivity.class, TreatmentPaid.class,
            JGBPersonMessageActivity.class, JGBMessageActivity.class, JGBPaymenInformation.class,
            JGBDaiyuInformation.class, JGBQYPersonMessageActivity.class};

    /**
     * getNextStartedActivity takes the Intent off Robolectric's queue, so each call checks one
     * start. When nothing was started it gives null and this throws, which fails the test.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchFragmentsAndMarkTheCurrentTab() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        int[] tabs = {R.id.second, R.id.three, R.id.four};
        int[] images = {R.id.image2, R.id.image3, R.id.image4};
        int[] texts = {R.id.text2, R.id.text3, R.id.text4};
        Class<?>[] fragments = {SelFragment.class, AttFragment.class, SetFragment.class};
        // Tabs are picked by index into the four parallel arrays in the order 1, 2, 0. The first
        // tab is therefore checked after leaving it and coming back, not only in its initial
        // state.
        for (int shown : new int[]{1, 2, 0}) {
            Fragment fragment = tab(home, tabs[shown]);
            assertEquals(fragments[shown], fragment.getClass());
            for (int i = 0; i < 3; i++) {
                // Only the picked tab's image is enabled and only its label has the colour
                // #2ad7d0; the other two are disabled and #706a6b. For example, with shown = 1,
                // image3 is enabled while image2 and image4 are not.
                assertEquals(i == shown, home.findViewById(images[i]).isEnabled());
                int color = ((TextView) home.findViewById(texts[i])).getCurrentTextColor();
                assertEquals(Color.parseColor(i == shown ? "#2ad7d0" : "#706a6b"), color);
            }
        }
    }

    @Test
    public void recreatedHomeShowsOneTabAtATime() throws Exception {
        // Recreating the activity is like a configuration change. The fragments the
        // FragmentManager restores must not all become visible: after recreate and re-picking the
        // third tab, exactly one fragment may be unhidden.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        tab(controller.get(), R.id.three);
        HomeActivity home = controller.recreate().get();
        assertEquals(AttFragment.class, tab(home, R.id.three).getClass());
        int shown = 0;
        // Counts the fragments that are not hidden; a total above 1 means restored fragments
        // overlap.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            shown += fragment.isHidden() ? 0 : 1;
        }
        assertEquals(1, shown);
    }

    @Test
    public void goodTokenOpensEveryTile() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        Fragment sel = tab(home, R.id.second);
        // With a valid login, every SelFragment tile starts its mapped screen directly.
        for (int i = 0; i < SEL_TILES.length; i++) {
            sel.getView().findViewById(SEL_TILES[i]).performClick();
            assertEquals(SEL_SCREENS[i].getName(), opened(home));
        }
        Fragment att = tab(home, R.id.three);
        // signed(att) runs before the two huoti tiles are tapped. Both tiles open HT2Ativity and
        // differ only in the "ht" extra: "1" for huoti and "0" for huoti2.
        signed(att);
        for (int tile : new int[]{R.id.huoti, R.id.huoti2}) {
            att.getView().findViewById(tile).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(HT2Ativity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile == R.id.huoti ? "1" : "0", intent.getStringExtra("ht"));
        }
    }

    @Test
    public void missingOrUnknownTokenSendsEveryGatedTileToLogin() throws Exception {
        // Covers both a null token and a value the server never issued. putString with null
        // removes the key, and commit writes synchronously, so the value is stored before the
        // activity is built.
        for (String token : new String[]{null, "not-a-token"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
                    .edit().putString("token", token).commit();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Fragment att = tab(home, R.id.three);
            Fragment sel = tab(home, R.id.second);
            // Twenty rounds of a 25 ms sleep followed by idling the main looper, about half a
            // second in all. This gives work started during setup time to post to the main looper
            // and runs what it posted before the taps.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            for (int tile : SEL_TILES) {
                // Reset so the toast that is checked is the one raised by this tap, not one left
                // over from the previous tile.
                ShadowToast.reset();
                sel.getView().findViewById(tile).performClick();
                assertEquals(LoginActivity.class.getName(), opened(home));
                assertEquals("亲,令牌失效,请重新登录", ShadowToast.getTextOfLatestToast());
            }
            for (int tile : new int[]{R.id.huoti, R.id.huoti2}) {
                ShadowToast.reset();
                att.getView().findViewById(tile).performClick();
                assertEquals(LoginActivity.class.getName(), opened(home));
                assertEquals("亲,令牌失效,请重新登录", ShadowToast.getTextOfLatestToast());
            }
            // Login is started on top of the home screen; the home screen itself is not finished.
            assertFalse(home.isFinishing());
        }
    }
}
