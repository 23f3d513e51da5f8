package com.calvatro.wisdom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

/** The civil-service pension tiles of the query tab, for the persons of data.json. */
@RunWith(RobolectricTestRunner.class)
public class CivilServiceQueryTest extends AppTest {

    /**
     * Reads from the activity's content root, so the window decor does not add texts to the list.
     */
    private static List<String> content(Activity screen) {
        return texts(screen.findViewById(android.R.id.content));
    }

    @Test
    public void personalRecordShowsBaseInfo() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.jiguan_geren);
        // shown idles until this view has text, that is, until the answer has arrived; without the
        // wait, content would read empty fields or hints.
        shown(screen, R.id.user_name_v);
        assertEquals(asList("张建国", "男", "5100", "延安市宝塔区市政工程处", "参保缴费"), content(screen));
    }

    @Test
    public void insuredInfoShowsBoth120And180() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.jiguan_xinxi);
        // The two sections are filled separately, so the test waits for each before comparing all
        // eight texts.
        shown(screen, R.id.aab004_v_120);
        shown(screen, R.id.aab004_v_180);
        assertEquals(asList("201410", "参保缴费", "201410", "延安市宝塔区市政工程处",
                "201410", "参保缴费", "201601", "延安市宝塔区市政工程处"), content(screen));
    }

    @Test
    public void contributionsListPaid120And180Only() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.jiguan_jiaofei);
        final ListView list = rows(screen);
        // rows returns as soon as one row exists, and rows may arrive in more than one batch, so
        // the test also waits for at least four.
        waitFor(() -> list.getAdapter().getCount() >= 4);
        // A set makes the check independent of row order; identical rows would collapse into one.
        HashSet<List<String>> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(row(list, i));
        }
        // the 120 month 202002 has BAE152 0 (not paid): it is not asked for
        assertEquals(new HashSet<>(asList(
                asList("202001", "机关事业养老保险", "单位实缴金额", "816.00", "已缴费"),
                asList("202001", "机关事业养老保险", "个人实缴金额", "408.00", "已缴费"),
                asList("202001", "职业年金", "单位实缴金额", "408.00", "已缴费"),
                asList("202001", "职业年金", "财政实缴金额", "204.00", "已缴费"))), shown);
    }

    @Test
    public void benefitsPaidShowTheLastRecord() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.jiguan_fafang);
        shown(screen, R.id.aic263_v);
        assertEquals(asList("202001", "202501", "银行代发", "正常"), content(screen));
    }

    @Test
    public void rightsRecordThenYearlyDetail() throws Exception {
        Activity rights = tile("zhangjg", "123456", R.id.jiguan_quanyi);
        shown(rights, R.id.jgb_name_v);
        // The empty string is a field that shows neither text nor hint.
        assertEquals(asList("张建国", "男", "19650312", "198507", "610602196503121231", "陕西省延安市宝塔区",
                "201410", "201410", "", "15840.00", "75个月", "128个月", "203个月", "查看年度明细"), content(rights));

        // The search button asks for the yearly-detail screen; next starts it and rows waits until
        // its list has rows.
        rights.findViewById(R.id.search).performClick();
        ListView list = rows(next(rights));
        // Three rows, one per year; only the first row's fifteen texts are checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(asList("2016", "8160.00", "4080.00", "120.00", "60.00", "9792.00", "4896.00", "210.00",
                "105.00", "12", "5100", "4896.00", "9792.00", "0", "0.0425"), row(list, 0));
    }

    @Test
    public void rightsSexCodeOtherThanOneShowsFemale() throws Exception {
        // A second user whose sex code differs from 1, checked only on the name and sex fields.
        Activity rights = tile("lixl", "abc123", R.id.jiguan_quanyi);
        assertEquals("李秀兰", shown(rights, R.id.jgb_name_v));
        assertEquals("女", shown(rights, R.id.jgb_sex_v));
    }
}
