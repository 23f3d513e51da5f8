/*
 * Tests for the entitlement-check screen reached from the third home tab. open logs in, shows that
 * tab, waits until the tab's token check passes, taps a tile and waits again for the check
 * screen's own token check. The tests then fill the form, submit, and compare the toast that comes
 * back. formRules calls SettingUtil directly, without any activity.
 */
package com.calvatro.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.wisdom.StaffActivity.HT2Ativity;
import com.calvatro.wisdom.utils.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest extends AppTest {

    /** Logs in, taps the Att tab's tile and returns the check screen once its token check has let it in. */
    private static HT2Ativity open(String user, String pass, int tile) throws Exception {
        // tab clicks the R.id.three view and returns whichever fragment is not hidden.
        Fragment att = tab(login(user, pass), R.id.three);
        // The tile is tapped only after the tab's isSign field reads "1".
        signed(att);
        att.getView().findViewById(tile).performClick();
        final HT2Ativity check = next(att.getActivity());
        // The check activity runs a token check of its own, read here through its isSign field.
        waitFor(() -> "1".equals(ReflectionHelpers.getField(check, "isSign")));
        return check;
    }

    /**
     * Sets the text the way typing would, without any focus or keyboard handling.
     */
    private static void fill(HT2Ativity check, int field, String text) {
        ((EditText) check.findViewById(field)).setText(text);
    }

    /** Taps rz and idles until a toast other than collect's shows; returns its text. */
    private static String submit(HT2Ativity check) throws Exception {
        // Resetting first means a toast from an earlier submit in the same test cannot be returned
        // as this one's answer.
        ShadowToast.reset();
        check.findViewById(R.id.rz).performClick();
        // The wait skips the collect toast, so it ends only on the final answer.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().startsWith("信息采集成功"));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void ownCheckByFace() throws Exception {
        final HT2Ativity check = open("zhangjg", "123456", R.id.huoti);
        // Waits until the activity has set its rz_no field before the layout checks and the
        // submit.
        waitFor(() -> ReflectionHelpers.getField(check, "rz_no") != null);
        assertEquals("待遇认证", ((TextView) check.findViewById(R.id.message_title)).getText().toString());
        // In the own-person check the ID field is hidden, so only the phone number is filled in.
        assertFalse(check.findViewById(R.id.rz_no_v).isShown());
        fill(check, R.id.rz_tel_v, "13800000001");
        assertEquals("认证成功", submit(check));
    }

    @Test
    public void checkForAnotherPerson() throws Exception {
        HT2Ativity check = open("zhangjg", "123456", R.id.huoti2);
        assertEquals("代人认证", ((TextView) check.findViewById(R.id.message_title)).getText().toString());
        fill(check, R.id.rz_name_v, "李秀兰");
        fill(check, R.id.rz_no_v, "610602195808211241");
        fill(check, R.id.rz_tel_v, "13900000002");
        assertEquals("认证成功", submit(check));
    }

    @Test
    public void formAndFaceServerRefusals() throws Exception {
        HT2Ativity check = open("lixl", "abc123", R.id.huoti2);
        fill(check, R.id.rz_no_v, "610602196503121231");
        fill(check, R.id.rz_tel_v, "13900000002");
        // The name field is left empty, so the required-fields message comes back.
        assertEquals("姓名、身份证号码、联系方式必填", submit(check));

        fill(check, R.id.rz_name_v, "张建国");
        fill(check, R.id.rz_no_v, "610602196503121232");
        // By SettingUtil's weights the first 17 digits sum to 220, and 220 mod 11 = 0, whose check
        // character is 1; this number ends in 2, so the rule message is expected.
        assertEquals("身份证号码不符合规则", submit(check));

        fill(check, R.id.rz_name_v, "王小明");
        fill(check, R.id.rz_no_v, "610602197001010018");
        assertEquals("未查询到该人员信息", submit(check));
    }

    @Test
    public void formRules() {
        // Worked check: the weighted sum of the first 17 digits is 167, 167 mod 11 = 2, and index
        // 2 of ID_CHECK is X; the lower-case x passes because of toUpperCase.
        assertTrue(SettingUtil.isLegalId("11010519491231002X"));
        assertTrue(SettingUtil.isLegalId("11010519491231002x"));
        assertFalse(SettingUtil.isLegalId("110105194912310021"));
        // Only 17 characters, so the pattern rejects it before any checksum is computed.
        assertFalse(SettingUtil.isLegalId("61060219650312123"));
        // After the middle dot is removed seven characters remain, which is within 2 to 15.
        assertTrue(SettingUtil.isLegalName("阿依古丽·买买提"));
        // One character is under the two-character minimum; the Latin name on the next line fails
        // the pattern instead.
        assertFalse(SettingUtil.isLegalName("张"));
        assertFalse(SettingUtil.isLegalName("Zhang"));
        assertTrue(SettingUtil.isMobile("13900000002"));
        // The second digit must be 3 to 9, so 12… is rejected.
        assertFalse(SettingUtil.isMobile("12900000002"));
    }
}
