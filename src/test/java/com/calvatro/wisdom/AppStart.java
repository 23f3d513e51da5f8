package com.calvatro.wisdom;

import android.app.Activity;
import android.widget.EditText;

import com.calvatro.wisdom.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): the back-end stand-in is started, then the app from its
 * manifest's launcher, and the texts of its first screen are printed. With -Duser and -Dpass it
 * also logs in and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        System.out.println(first.getClass().getSimpleName() + ": " + texts(first.getWindow().getDecorView()));
        String user = System.getProperty("user");
        if (user != null && first instanceof LoginActivity) {
            ((EditText) first.findViewById(R.id.editName)).setText(user);
            ((EditText) first.findViewById(R.id.editPass)).setText(System.getProperty("pass"));
            first.findViewById(R.id.login).performClick();
            waitFor(() -> first.isFinishing());
            Activity home = next(first);
            System.out.println(home.getClass().getSimpleName() + ": " + texts(home.getWindow().getDecorView()));
        }
    }
}
