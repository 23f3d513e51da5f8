/*
 * Checks the staff query tiles of SelFragment. Two menus open a list limited to the tapped
 * insurance type, and the contribution and work-injury lists open detail screens. One test runs
 * paging end to end: five rows first, two more on scrolling to the bottom, a no-more-data toast on
 * the next scroll, and the first five again on pull.
 */
package com.calvatro.wisdom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.wisdom.InformationList.MessageDeActivity;
import com.calvatro.wisdom.RisksActivityDetail.MessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.PayFeesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The staff query tiles of SelFragment, and the list screens' paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class StaffQueryTest extends AppTest {

    @Test
    public void insuredInfoShowsOnlyTheTappedType() throws Exception {
        MessageActivity menu = tile("zhangjg", "123456", R.id.wuxian_xinxi);
        // can2 picks one insurance type. The title and both rows must belong to that type, so a
        // list that ignored the type would show more rows here.
        menu.findViewById(R.id.can2).performClick();
        MessageDeActivity screen = next(menu);
        ListView list = rows(screen);
        assertEquals("职工失业保险", ((TextView) screen.findViewById(R.id.message_title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(asList("延安市第二运输公司", "199901", "200301", "暂停缴费", "2400", "2600", "200806"), row(list, 0));
        // yae097 is "null" in data.json: the row shows it blank
        assertEquals(asList("延安市宝塔区市政工程处", "199901", "201301", "参保缴费", "3600", "3900", ""), row(list, 1));
    }

    @Test
    public void listLoadsNextPageAtBottomAndReloadsFirstPageOnPull() throws Exception {
        MessageActivity menu = tile("zhangjg", "123456", R.id.wuxian_xinxi);
        menu.findViewById(R.id.can1).performClick();
        final ListView list = rows(next(menu));
        assertEquals(5, list.getAdapter().getCount());

        // Reaching the bottom loads page 2, which brings two rows for seven in all. Their third
        // fields, 201601 and 202001, show they follow the first page in order.
        scrollToBottom(list);
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("201601", row(list, 5).get(2));
        assertEquals("202001", row(list, 6).get(2));

        // A third page has no rows: the list shows the toast and keeps its seven rows.
        scrollToBottom(list);
        waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, list.getAdapter().getCount());

        // Pull replaces the list with page 1 instead of appending to it. The count drops back to
        // 5, and rows 0 and 4 are again the first page's 198507 and 201301.
        pull(list);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("198507", row(list, 0).get(2));
        assertEquals("201301", row(list, 4).get(2));
    }

    @Test
    public void contributionsShowTheTappedTypeAndARowsDetail() throws Exception {
        PayFeesActivity menu = tile("zhangjg", "123456", R.id.wuxian_jiaofei);
        // jiao4 picks one contribution type; two rows of that type are listed.
        menu.findViewById(R.id.jiao4).performClick();
        Activity screen = next(menu);
        ListView list = rows(screen);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(asList("202001", "正常缴费", "单位缴费", "正常应缴", "4800", "0.00", "48.00",
                "0", "0.01", "20200115", "20200120"), row(list, 0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = next(screen);
        // Compared with the list row, the detail drops the leading month 202001 and adds a second
        // "0.00" and "48.00" after the sixth field, giving twelve values.
        assertEquals(asList("正常缴费", "单位缴费", "正常应缴", "4800", "0.00", "48.00", "0.00", "48.00",
                "0", "0.01", "20200115", "20200120"), texts(detail.findViewById(android.R.id.content)));
        scrollAndPull(list);
    }

    @Test
    public void pensionStatementShowsFirstPage() throws Exception {
        ListView list = rows(tile("zhangjg", "123456", R.id.wuxian_yanglao));
        assertEquals(5, list.getAdapter().getCount());
        // Rows 0 and 4 are 2020 and 2016, so the first page holds five years, newest first.
        assertEquals(asList("2020", "12", "12", "0", "1420.50", "12"), row(list, 0));
        assertEquals(asList("2016", "12", "12", "0", "1088.40", "12"), row(list, 4));
        scrollAndPull(list);
    }

    @Test
    public void personalRecordShowsThePersonsFields() throws Exception {
        Activity screen = tile("lixl", "abc123", R.id.wuxian_geren);
        // The second test user's record has six fields, ending with the status.
        shown(screen, R.id.user_name_v);
        assertEquals(asList("李秀兰", "女", "610602195808211241", "李秀兰", "13891100002", "退休"),
                texts(screen.findViewById(android.R.id.content)));
    }

    @Test
    public void workInjuryDetailShowsTheTappedRow() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.wuxian_gongshang);
        ListView list = rows(screen);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(asList("202003", "202003", "七级", "2016-04-11", "1850.00", "1850.00", "已发放"), row(list, 0));

        // Taps row 1, not row 0. The detail must carry 202002 rather than row 0's 202003, so a
        // detail screen that always showed the first row would fail. The detail also adds a
        // leading type label.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity detail = next(screen);
        assertEquals(asList("伤残津贴", "202002", "202002", "七级", "2016-04-11", "1850.00", "1850.00", "已发放"),
                texts(detail.findViewById(android.R.id.content)));
        scrollAndPull(list);
    }

    @Test
    public void workInjuryMedicalCostsShowRows() throws Exception {
        ListView list = rows(tile("zhangjg", "123456", R.id.wuxian_gongshangyiliao));
        assertEquals(2, list.getAdapter().getCount());
        // Two rows; the amount 5320.40 appears in three columns of the first row.
        assertEquals(asList("201605", "5320.40", "5320.40", "张建国", "5320.40", "0", "住院", "延安大学附属医院"), row(list, 0));
        scrollAndPull(list);
    }
}
