/*
 * Checks the login screen. Launching the app must show it. A correct username and passcode must
 * store a token and open home. A wrong passcode must leave the screen open with the server's
 * message and store no token. A ticked remember box must refill both fields on the next start.
 * prefs reads the same "token" preferences file that HomeTest writes.
 */
package com.calvatro.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calvatro.wisdom.ui.HomeActivity;
import com.calvatro.wisdom.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof LoginActivity);
        assertTrue(first.findViewById(R.id.editName) instanceof EditText);
        assertTrue(first.findViewById(R.id.editPass) instanceof EditText);
        assertTrue(first.findViewById(R.id.remember) instanceof CheckBox);
        assertTrue(first.findViewById(R.id.login).isShown());
    }

    @Test
    public void loginStoresTokenAndOpensHome() throws Exception {
        HomeActivity home = login("zhangjg", "123456");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // With a default of "", a missing key fails the isEmpty check just as an empty token
        // would.
        assertFalse(prefs().getString("token", "").isEmpty());
        assertTrue(home.findViewById(R.id.tab_content).isShown());
    }

    @Test
    public void wrongPasscodeShowsServerMessage() throws Exception {
        final LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.editName)).setText("zhangjg");
        ((EditText) login.findViewById(R.id.editPass)).setText("654321");
        login.findViewById(R.id.login).performClick();
        // The login answer arrives asynchronously, so the test waits for any toast to appear
        // before comparing its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或口令错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The default is null, so this passes only when the key is absent, not merely empty.
        assertEquals(null, prefs().getString("token", null));
    }

    @Test
    public void rememberFillsFieldsOnNextStart() throws Exception {
        final LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.editName)).setText("lixl");
        ((EditText) login.findViewById(R.id.editPass)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // Waits for the login screen to finish before launching again, so the second launch sees
        // the state left by a completed login.
        waitFor(() -> login.isFinishing());

        Activity again = launch();
        assertEquals("lixl", ((EditText) again.findViewById(R.id.editName)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.editPass)).getText().toString());
        // All three must come back: the name, the passcode and the ticked box.
        assertTrue(((CheckBox) again.findViewById(R.id.remember)).isChecked());
    }
}
