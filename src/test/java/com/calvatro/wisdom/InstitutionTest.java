/*
 * Opens the two public institution lists from the third tab and checks their first page: the row
 * count and chosen rows field by field. Each list is then handed to scrollAndPull.
 */
package com.calvatro.wisdom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.calvatro.wisdom.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The institution tiles of the services tab. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionTest extends AppTest {

    /**
     * Each call logs in afresh, taps the tile on the third tab and returns the list of the screen
     * that tile started.
     */
    private static ListView open(int tile) throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        tab(home, R.id.three).getView().findViewById(tile).performClick();
        return rows(next(home));
    }

    @Test
    public void workInjuryInstitutionsListFirstPage() throws Exception {
        ListView list = open(R.id.gongshangyiliaojigouP);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(asList("610600001", "延安大学附属医院", "312", "三级甲等", "综合医院", "王红", "0911-2881001"),
                row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void checkUpInstitutionsListOnlyDistrict0600() throws Exception {
        ListView list = open(R.id.tijiandingdianjigouP);
        // The page still holds five rows although TJ0004 is left out, so rows of another district
        // are dropped before the page is cut, not after.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(asList("TJ0001", "延安大学附属医院体检中心", "马丽", "0911-2881101"), row(list, 0));
        // TJ0004 is of district 0100: the fourth row is TJ0005
        assertEquals(asList("TJ0005", "延安市中医医院体检科", "杨洋", "0911-2213105"), row(list, 3));
        scrollAndPull(list);
    }
}
