/*
 * Covers screens without a query list: tiles that only show a toast, the tax-office page, the two
 * card pages, the about page under the settings tab and the insured page. Each page is closed
 * again through its back image. back is the shared check that one tap finishes a screen.
 */
package com.calvatro.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvatro.wisdom.InsuredActivity.AboutActivity;
import com.calvatro.wisdom.StaffActivity.CardActivity;
import com.calvatro.wisdom.StaffActivity.PersonInsuredActivity;
import com.calvatro.wisdom.StaffActivity.SWActivity;
import com.calvatro.wisdom.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest extends AppTest {

    /** Taps the back image of a screen: it must close the screen. */
    private static void back(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // isFinishing turns true as soon as finish() is called, so the check needs no wait for the
        // activity to be destroyed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tilesNotYetOfferedSayTheyAreComing() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        Fragment att = tab(home, R.id.three);
        // Both tiles must show the toast and start nothing. The assertNull catches a tile that
        // opens a screen as well as showing the toast.
        for (int tile : new int[]{R.id.yiliaojiaofei, R.id.gerenjichuxinxi}) {
            ShadowToast.reset();
            att.getView().findViewById(tile).performClick();
            assertEquals("功能正在完善！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void taxOfficeTileOpensItsPage() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        tab(home, R.id.three).getView().findViewById(R.id.yanglaojiaofei).performClick();
        SWActivity page = next(home);
        // Looks for the sw_text string anywhere among the page's texts, so the check does not
        // depend on which view holds it.
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.sw_text)));
        back(page, R.id.qurryList_back);
    }

    @Test
    public void cardTilesLoadTheirPagesUnderTheirTitles() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        Fragment att = tab(home, R.id.three);
        // Expected title and page file, paired by index with ids. Only the end of the loaded URL
        // is compared, so the part before the file name may differ.
        String[][] tiles = {{"社保IC卡状态", "cardstatus.html"}, {"社保IC卡进度", "cardpro.html"}};
        int[] ids = {R.id.shebaokazhuangtai, R.id.shebaokajindu};
        for (int i = 0; i < ids.length; i++) {
            att.getView().findViewById(ids[i]).performClick();
            CardActivity card = next(home);
            assertEquals(tiles[i][0], ((TextView) card.findViewById(R.id.message_title)).getText().toString());
            String url = shadowOf((WebView) card.findViewById(R.id.webView)).getLastLoadedUrl();
            // The URL is passed as the failure message so a mismatch shows what was loaded.
            assertTrue(url, url.endsWith(tiles[i][1]));
            back(card, R.id.qurryList_back);
        }
    }

    @Test
    public void settingsTabOpensAbout() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        tab(home, R.id.four).getView().findViewById(R.id.about).performClick();
        AboutActivity about = next(home);
        String text = ((TextView) about.findViewById(R.id.aboutText2)).getText().toString();
        assertTrue(text, text.contains("个人社会保险"));
        back(about, R.id.qurryList_back);
    }

    @Test
    public void insuredPageClosesWithBack() throws Exception {
        // Started without any login, so opening and closing this page needs no token.
        PersonInsuredActivity page = start(new Intent(RuntimeEnvironment.getApplication(), PersonInsuredActivity.class));
        back(page, R.id.insured_back);
    }
}
