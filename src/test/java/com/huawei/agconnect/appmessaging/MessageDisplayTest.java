/*
 * Robolectric tests that drive message display end to end. A local HTTP server hands out a small
 * PNG, the real AppMessagingImpl receives messages, and a recording callback turns each report
 * into a string. Tests advance the main looper in simulated time to check delays and timeouts, and
 * inspect the views held by the activity's window manager to see what is shown. Activities start
 * through tracked controllers, so teardown can destroy whichever are still alive.
 */
package com.huawei.agconnect.appmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingCallback.DismissType;
import com.huawei.agconnect.appmessaging.display.layout.HAMFrameLayout;
import com.huawei.agconnect.appmessaging.internal.AppMessagingImpl;
import com.huawei.agconnect.appmessaging.model.AppMessage;
import com.huawei.agconnect.appmessaging.model.MessageType;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MessageDisplayTest {
    private final List<String> events = new ArrayList<>();
    private final List<ActivityController<Activity>> controllers = new ArrayList<>();
    /**
     * Reports are recorded with the message title, except dismissals, which record only the
     * dismiss type, so tests compare the whole sequence as one string.
     */
    private final AGConnectAppMessagingCallback callback = new AGConnectAppMessagingCallback() {
        @Override
        public void onMessageDisplay(AppMessage appMessage) {
            events.add("display " + appMessage.getTitle());
        }

        @Override
        public void onMessageClick(AppMessage appMessage) {
            events.add("click " + appMessage.getTitle());
        }

        @Override
        public void onMessageDismiss(AppMessage appMessage, DismissType dismissType) {
            events.add("dismiss " + dismissType);
        }

        @Override
        public void onMessageError(AppMessage appMessage) {
            events.add("error " + appMessage.getTitle());
        }
    };
    private HttpServer server;
    private AppMessagingImpl messaging;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A 4 by 4 image encoded once per test; it is the only body the server returns.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which message() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /image.png succeeds; any other path gets 404 with no body (length -1), which
            // the failed-image test relies on.
            boolean found = exchange.getRequestURI().getPath().equals("/image.png");
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(body);
                }
            }
        });
        server.start();
        // Initialization must come before getInstance. The service constructor registers the
        // lifecycle callbacks, so the activity started next resumes under them.
        AGConnectInstance.initialize(RuntimeEnvironment.getApplication());
        messaging = (AppMessagingImpl) AGConnectAppMessaging.getInstance();
        activity = startActivity();
    }

    @After
    public void tearDown() {
        // Activities a test already destroyed are skipped, so each controller is destroyed at most
        // once.
        for (ActivityController<Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop(0);
    }

    private Activity startActivity() {
        // setup() runs create, start and resume, so the new activity is resumed and reported to
        // the display manager.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    private AppMessage message(MessageType type, String title, String imagePath) {
        // A null path gives a message with no image URL; otherwise the URL points at the server's
        // chosen port.
        String imageUrl = imagePath == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + imagePath;
        return new AppMessage(type, title, "body of " + title, imageUrl, "Open", "https://example.test/" + title);
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the next millis of simulated time, which
        // is how the delayed display and dismiss reports fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private HAMFrameLayout shownView(Activity target) {
        // A message counts as shown when an HAMFrameLayout is among the views added to that
        // activity's window manager; null means none is.
        ShadowWindowManagerImpl windowManager = Shadow.extract(target.getWindowManager());
        for (View view : windowManager.getViews()) {
            if (view instanceof HAMFrameLayout) {
                return (HAMFrameLayout) view;
            }
        }
        return null;
    }

    /** Waits until the message is in the window or its image failed. */
    private HAMFrameLayout waitForMessage(Activity target) throws InterruptedException {
        // Polls up to 100 times. Each round advances 100 ms of looper time and sleeps 20 ms of
        // real time so the image fetch can finish. It stops early once the view appears or any
        // event, such as an error, is recorded.
        for (int i = 0; i < 100 && shownView(target) == null && events.isEmpty(); i++) {
            idle(100);
            Thread.sleep(20);
        }
        return shownView(target);
    }

    private HAMFrameLayout show(AppMessage appMessage) throws InterruptedException {
        messaging.displayMessage(appMessage, callback);
        return waitForMessage(activity);
    }

    @Test
    public void showsEachTypeAfterItsImageAndReportsDisplayAfterFiveSeconds() throws Exception {
        // Expected gravity per type, by index: the banner at the top, the card and the picture
        // centred.
        int[] gravities = {Gravity.TOP, Gravity.CENTER, Gravity.CENTER};
        MessageType[] types = {MessageType.BANNER, MessageType.CARD, MessageType.PICTURE};
        for (int i = 0; i < types.length; i++) {
            HAMFrameLayout view = show(message(types[i], "m" + i, "/image.png"));
            assertNotNull(types[i].name(), view);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            assertEquals(gravities[i], params.gravity);
            // Only the banner has a vertical offset, 128 pixels here; the landscape test expects
            // 64.
            assertEquals(types[i] == MessageType.BANNER ? 128 : 0, params.y);
            // The drawable is already set when the view is first found, so the window is added
            // only after the image has loaded.
            assertNotNull(((android.widget.ImageView) view.findViewById(R.id.message_image)).getDrawable());
            if (types[i] != MessageType.PICTURE) {
                assertEquals("m" + i, ((TextView) view.findViewById(R.id.message_title)).getText().toString());
            }
            // Display is reported only after the message has been up about five seconds: nothing
            // at 4000 ms, the report by 5200 ms.
            idle(4000);
            assertTrue(events.isEmpty());
            idle(1200);
            assertEquals("[display m" + i + "]", events.toString());
            // The close control dismisses without a click report.
            view.findViewById(R.id.message_close).performClick();
            assertEquals("[display m" + i + ", dismiss CLICK]", events.toString());
            // Dismissing removes the window, so the next round starts with nothing shown.
            assertNull(shownView(activity));
            events.clear();
        }
    }

    @Test
    public void clickReportsDisplayAndClickOpensUrlAndDismisses() throws Exception {
        AppMessage card = message(MessageType.CARD, "sale", "/image.png");
        // Registers an activity that resolves the VIEW intent for the action URL, so the click has
        // something to start and inspect.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(card.getActionUrl()));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "browser.test";
        handler.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, handler);

        // The button is clicked before five seconds pass, yet display is still reported, ahead of
        // click and dismiss.
        show(card).findViewById(R.id.message_button).performClick();

        assertEquals("[display sale, click sale, dismiss CLICK]", events.toString());
        assertEquals(card.getActionUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shownView(activity));
    }

    @Test
    public void outsideTouchBackKeyAndBannerTimeoutDismiss() throws Exception {
        HAMFrameLayout card = show(message(MessageType.CARD, "a", "/image.png"));
        // An ACTION_OUTSIDE touch dismisses with CLICK_OUTSIDE, and display is still reported
        // first.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertEquals("[display a, dismiss CLICK_OUTSIDE]", events.toString());
        events.clear();

        HAMFrameLayout picture = show(message(MessageType.PICTURE, "b", "/image.png"));
        // The down event is consumed silently; only the up event dismisses, because HAMFrameLayout
        // calls its listener on release.
        picture.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(events.isEmpty());
        picture.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("[display b, dismiss BACK_BUTTON]", events.toString());
        events.clear();

        show(message(MessageType.BANNER, "c", "/image.png"));
        // A banner closes itself: display is reported at five seconds, and between 14000 and 15200
        // ms it is gone with AUTO.
        idle(14000);
        assertEquals("[display c]", events.toString());
        idle(1200);
        assertEquals("[display c, dismiss AUTO]", events.toString());
        assertNull(shownView(activity));
    }

    @Test
    public void failedImageReportsErrorAndNextMessageIsAccepted() throws Exception {
        // A 404 image keeps the card off screen and reports only an error; no display or dismiss
        // follows.
        assertNull(show(message(MessageType.CARD, "broken", "/missing.png")));
        assertEquals("[error broken]", events.toString());
        // A picture cannot show without an image; the other types show without one.
        events.clear();
        assertNull(show(message(MessageType.PICTURE, "bare", null)));
        assertEquals("[error bare]", events.toString());
        events.clear();
        // A banner without an image URL still shows, with its image view hidden.
        HAMFrameLayout banner = show(message(MessageType.BANNER, "plain", null));
        assertNotNull(banner);
        assertEquals(View.GONE, banner.findViewById(R.id.message_image).getVisibility());
    }

    @Test
    public void messageWhilePendingIsDroppedAndDisabledDisplayShowsNothing() throws Exception {
        // The first message is still loading its image when the second arrives, and the second is
        // dropped without any callback.
        messaging.displayMessage(message(MessageType.CARD, "first", "/image.png"), callback);
        HAMFrameLayout view = show(message(MessageType.CARD, "second", "/image.png"));
        assertEquals("first", ((TextView) view.findViewById(R.id.message_title)).getText().toString());
        view.findViewById(R.id.message_close).performClick();
        assertEquals("[display first, dismiss CLICK]", events.toString());
        events.clear();

        // With display disabled, the message neither shows nor reports anything, even after a
        // second of looper time.
        messaging.setDisplayEnable(false);
        messaging.displayMessage(message(MessageType.CARD, "hidden", "/image.png"), callback);
        idle(1000);
        assertNull(shownView(activity));
        assertTrue(events.isEmpty());
    }

    @Test
    public void destroyTakesMessageOffSilentlyAndNextResumeShowsItAgain() throws Exception {
        assertNotNull(show(message(MessageType.BANNER, "again", "/image.png")));
        // Destroying the host takes the message down with no dismiss report; it stays pending for
        // the next activity.
        controllers.get(0).pause().stop().destroy();
        assertNull(shownView(activity));
        assertTrue(events.isEmpty());

        // The new activity resumes through setup(), and the same message reappears there with no
        // event recorded.
        Activity next = startActivity();
        HAMFrameLayout view = waitForMessage(next);
        assertNotNull(view);
        assertEquals("again", ((TextView) view.findViewById(R.id.message_title)).getText().toString());
        assertTrue(events.isEmpty());
    }

    @Test
    public void secondInstanceOfTheSameClassGetsTheMessageAndTheFirstGetsItBack() throws Exception {
        // Two instances of the same Activity class: the second resumes while the first is only
        // paused, and a message shown then goes to the second, the one resumed last.
        ActivityController<Activity> first = controllers.get(0);
        first.pause();
        Activity second = startActivity();
        first.stop();
        HAMFrameLayout view = show(message(MessageType.CARD, "top", "/image.png"));
        // The view's context tells which activity holds the message.
        assertEquals(second, view.getContext());
        view.findViewById(R.id.message_close).performClick();
        events.clear();

        // Back to the first: it resumes before the second is destroyed.
        controllers.get(1).pause();
        // The first resumes before the second is destroyed. That later destroy must not take the
        // host role from the first, so the next message lands on it.
        first.restart().start().resume();
        controllers.get(1).stop().destroy();
        assertEquals(activity, show(message(MessageType.CARD, "back", "/image.png")).getContext());
    }

    @Test
    public void topMessageSitsHigherInLandscape() throws Exception {
        // Landscape halves the banner's top offset, 64 pixels instead of 128.
        RuntimeEnvironment.setQualifiers("+land");
        HAMFrameLayout banner = show(message(MessageType.BANNER, "wide", "/image.png"));
        assertEquals(64, ((WindowManager.LayoutParams) banner.getLayoutParams()).y);
    }
}
