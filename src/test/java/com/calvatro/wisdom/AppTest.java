package com.calvatro.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.wisdom.ui.HomeActivity;
import com.calvatro.wisdom.ui.LoginActivity;
import com.lzy.okgo.OkGo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Runs the app against the back-end stand-in, started for each test class. */
public abstract class AppTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty(OkGo.BASE_URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", false);
    }

    /** Starts the launcher activity of the manifest, as the phone would. */
    static Activity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, and idles until it has drawn. */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        T activity = start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in on the launcher's screen and returns the home screen, its tabs' checks answered. */
    static HomeActivity login(String user, String pass) throws Exception {
        final LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.editName)).setText(user);
        ((EditText) login.findViewById(R.id.editPass)).setText(pass);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> login.isFinishing());
        HomeActivity home = next(login);
        signed(home.getSupportFragmentManager().getFragments().get(0));
        return home;
    }

    /** Shows a home tab, and returns the fragment that it shows. */
    static Fragment tab(HomeActivity home, int tab) {
        home.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Logs in, taps a tile of the home screen's first tab (SelFragment), and starts the screen it asked for. */
    static <T extends Activity> T tile(String user, String pass, int tile) throws Exception {
        HomeActivity home = login(user, pass);
        home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(tile).performClick();
        return next(home);
    }

    /** Idles until the text view shows text, and returns that text. */
    static String shown(Activity screen, int id) throws Exception {
        final TextView view = screen.findViewById(id);
        waitFor(() -> view.length() > 0);
        return view.getText().toString();
    }

    /** Idles until the fragment's token check has let it in. */
    static void signed(final Fragment fragment) throws Exception {
        waitFor(() -> "1".equals(ReflectionHelpers.getField(fragment, "isSign")));
    }

    /** The texts that a view and its children show, in order (a hint where a field is empty). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() == 0 && text.getHint() != null ? text.getHint() : text.getText();
            out.add(shown.toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of row i of a list, as its adapter draws it. */
    static List<String> row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    /** Idles until the list holds rows, and returns it. */
    static ListView rows(Activity activity) throws Exception {
        final ListView list = activity.findViewById(R.id.queryListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Scrolls the list to its last row and lets it come to rest, as a finger would. The next page is
     * asked for 3 s later, and the main thread goes on meanwhile.
     */
    static void scrollToBottom(ListView list) {
        int n = list.getAdapter().getCount();
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScroll(list, 0, n, n);
        long start = System.nanoTime();
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the main thread was held", System.nanoTime() - start < 2_000_000_000L);
    }

    /**
     * Pulls the list down. For 3 s its rows stay as they are, as no other thread may change what the
     * adapter shows; then the main thread clears them and page 1 is asked for.
     */
    static void pull(ListView list) throws Exception {
        SwipeRefreshLayout swipe = ((Activity) list.getContext()).findViewById(R.id.swipe);
        int shown = list.getAdapter().getCount();
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Thread.sleep(3500);
        assertEquals("rows changed off the main thread", shown, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Loads the next page of a list showing its first, then pulls it back to the first page. */
    static void scrollAndPull(final ListView list) throws Exception {
        final int first = list.getAdapter().getCount();
        ShadowToast.reset();
        scrollToBottom(list);
        waitFor(() -> list.getAdapter().getCount() > first || "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        pull(list);
        waitFor(() -> list.getAdapter().getCount() == first);
    }
}
