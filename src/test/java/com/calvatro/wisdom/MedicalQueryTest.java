/*
 * Opens medical query screens that no tile reaches by starting them directly by Intent. For each
 * it checks the row count and chosen rows, then hands the list to scrollAndPull. A last test
 * round-trips ExpenseDDBean through a Parcel.
 */
package com.calvatro.wisdom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;

import com.calvatro.wisdom.MedicalActivity.FirstQueryActivity;
import com.calvatro.wisdom.QueryActivity.InsuranceActivity;
import com.calvatro.wisdom.QueryActivity.TreatmentActivity;
import com.calvatro.wisdom.StaffActivity.MedicalExpensesActivity;
import com.calvatro.wisdom.StaffActivity.PaymentsDeatilActivity;
import com.calvatro.wisdom.data.ExpenseDDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The medical screens that no tile opens, started by Intent once zhangjg is logged in. */
@RunWith(RobolectricTestRunner.class)
public class MedicalQueryTest extends AppTest {

    /**
     * The HomeActivity that login returns is discarded. The screen is started from its own Intent,
     * so only the state login stores carries over.
     */
    private static ListView open(Class<?> screen) throws Exception {
        login("zhangjg", "123456");
        return rows(start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    @Test
    public void residentContributionStandards() throws Exception {
        ListView list = open(FirstQueryActivity.class);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(asList("2021", "城乡居民医疗保险", "280", "201401", "202101", "参保缴费", "202112", "一档", "",
                "已到账"), row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void residentInsuranceShowsWhetherWritten() throws Exception {
        ListView list = open(InsuranceActivity.class);
        assertEquals(2, list.getAdapter().getCount());
        // The fifth field turns the written flag into text: "已写" for row 0 and "未写" for row 1.
        assertEquals(asList("2021", "20210101", "20211231", "55", "已写", "830", "830", "280", "20", "银行代扣",
                "20201220"), row(list, 0));
        assertEquals("未写", row(list, 1).get(4)); // ykc279 "0"
        scrollAndPull(list);
    }

    @Test
    public void residentTreatment() throws Exception {
        ListView list = open(TreatmentActivity.class);
        // Three rows for this person; the first row's amounts are checked as the formatted strings
        // the list shows.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(asList("2020-11-03", "3560.20", "420.00", "3140.20", "2198.14", "延安大学附属医院"), row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void staffMedicalSpending() throws Exception {
        ListView list = open(MedicalExpensesActivity.class);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(asList("2021-03-02", "普通门诊", "120.50", "60.25", "宝塔区南关社区卫生服务中心"), row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void staffMedicalExpenseDetail() throws Exception {
        ListView list = open(PaymentsDeatilActivity.class);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(asList("2021-01-31", "个人账户划入", "1152.00", "2021年度划入", "系统"), row(list, 0));
        scrollAndPull(list);
    }

    @Test
    public void expenseKeepsItsTotalThroughAParcel() {
        ExpenseDDBean bean = new ExpenseDDBean("1", "普通门诊", "延安大学附属医院", "0", "1", "120.50", "60.25", "60.25",
                "0", "120.50", "2021-03-02");
        // Write, rewind with setDataPosition(0), then read. Without the rewind, CREATOR would
        // start reading at the end of the written data.
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExpenseDDBean copy = ExpenseDDBean.CREATOR.createFromParcel(parcel);
        // Ties the 10th constructor argument to getTotal and the 11th to getTime after the round
        // trip. Note that "120.50" also appears as the 6th argument, so only the position tells
        // which one survives.
        assertEquals("120.50", copy.getTotal());
        assertEquals("2021-03-02", copy.getTime());
    }
}
