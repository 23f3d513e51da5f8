/*
 * Opens each resident pension tile through tile(user, passcode, id). It checks the personal
 * record's text views, the contribution list together with one row's detail screen, the account
 * list and the payments list.
 */
package com.calvatro.wisdom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resident pension tiles of SelFragment. */
@RunWith(RobolectricTestRunner.class)
public class ResidentQueryTest extends AppTest {

    @Test
    public void personalRecordShowsThePersonsFields() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.yanglao_geren);
        shown(screen, R.id.user_name_v);
        // texts gathers every text under the content view in order, and the list is compared
        // whole. An empty value, such as the tenth, must therefore still appear as "".
        assertEquals(asList("张建国", "男", "610602196503121231", "张建国", "13991100001", "19650312",
                "城乡居民", "非农业户口", "陕西省延安市宝塔区南关街", "", "宝塔区"),
                texts(screen.findViewById(android.R.id.content)));
    }

    @Test
    public void contributionsShowRowsAndARowsDetail() throws Exception {
        Activity screen = tile("zhangjg", "123456", R.id.yanglao_jiaofeixinxi);
        ListView list = rows(screen);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(asList("2020", "2020", "城乡居民养老保险", "五档", "500", "银行代扣"), row(list, 0));

        // Taps row 0 through a view from the adapter. The detail screen repeats the six list
        // fields and adds three more: state, arrival and month.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = next(screen);
        assertEquals(asList("2020", "2020", "城乡居民养老保险", "五档", "500", "银行代扣", "正常缴费", "已到账", "202001"),
                texts(detail.findViewById(android.R.id.content)));
        scrollAndPull(list);
    }

    @Test
    public void accountShowsRows() throws Exception {
        // Logs in as the second test user, whose account list has a single row.
        ListView list = rows(tile("lixl", "abc123", R.id.yanglao_yanglao));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(asList("2012", "100.00", "30.00", "1130.00"), row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void paymentsMadeShowRows() throws Exception {
        ListView list = rows(tile("zhangjg", "123456", R.id.yanglao_fafang));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(asList("已发放", "2021", "45.20", "基础养老金", "6217000010001234567", "181.20", "202103", "202103"),
                row(list, 0));
        scrollAndPull(list);
    }
}
