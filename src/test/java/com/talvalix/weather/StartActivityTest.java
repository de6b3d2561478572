/*
 * Drives StartActivity as the launcher starts it. On first start it checks the consent dialog with
 * its two links, quit and agree; later it checks the ad settings and user report fetched from the
 * server before the main screen opens. launch builds and sets up the activity from the package's
 * launch intent. awaitMain moves the main looper's clock on until the start screen asks for the
 * main screen, and MainActivityTest also uses it to reach that screen.
 */
package com.talvalix.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class StartActivityTest extends AppTestBase {

    /**
     * The ad fields are static and outlive each test, so they are set to values the server's
     * answer must overwrite: reward video on, so that turning it off is seen, and every id null.
     */
    @Before
    public void resetAds() {
        LCAppcation.adOpen = LCAppcation.splashOpen = LCAppcation.bannerOpen = false;
        LCAppcation.interstitialOpen = LCAppcation.rewardVideoOpen = true;
        LCAppcation.appId = LCAppcation.appKey = LCAppcation.splashAdId = LCAppcation.bannerAdId = null;
        LCAppcation.interstitialAdId = LCAppcation.rewardVideoAdId = null;
    }

    /** StartActivity as the launcher starts it. */
    public static StartActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talvalix.weather");
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    /** The intent that opens the main screen, after the start screen's wait (clock moved on fast). */
    public static Intent awaitMain(StartActivity start) {
        // Each poll moves the clock 300 ms on top of await's own steps, so waits of seconds pass
        // in a few real polls. getNextStartedActivity then takes the intent off the queue.
        await(() -> {
            waitFor(300);
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return next;
    }

    // Guards job 1: the consent dialog (links, quit, agree) on first start, none afterwards.
    @Test
    public void consentOnFirstStartOnly() {
        StartActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_title)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"《用户协议》", "用户协议", "http://203.0.113.10/user-agreement.html"},
                {"《隐私政策》", "隐私政策", "http://203.0.113.10/privacy-policy.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking each span opens WebActivity with that link's title and page address as
            // extras.
            links[i].onClick(dialog.findViewById(R.id.tv_title));
            Intent web = shadowOf(first).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][1], web.getStringExtra("title"));
            assertEquals(expected[i][2], web.getStringExtra("url"));
        }
        // Quitting finishes the start screen without storing consent, so the next launch shows the
        // dialog again.
        dialog.findViewById(R.id.tv_quit).performClick();
        assertTrue(first.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse((boolean) SPUtils.getParam("isAgree", false));

        StartActivity second = launch();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_confirm).performClick();
        assertFalse(again.isShowing());
        awaitMain(second);
        assertTrue((boolean) SPUtils.getParam("isAgree", false));

        awaitMain(launch());
        // The third launch opens no dialog: the latest one is still the one agreed to on the
        // second.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    // Guards job 2: the brand's ad settings and the user report from the server, then the main screen
    // after 3 s although the splash ad never fills.
    @Test
    public void startUpLoadsAdSettings() throws InterruptedException {
        SPUtils.setParam("isAgree", true);
        // Counting users first lets the loop below wait for exactly one new report and read it at
        // that index.
        int users = server.users().size();
        StartActivity start = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // the report goes out with the start screen's 3 s wait: run what is due without moving the clock
        long end = System.currentTimeMillis() + 10000;
        while (server.users().size() == users && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Map<String, String> user = server.users().get(users);
        assertEquals("robolectric", user.get("platform"));
        assertEquals("墨默天气", user.get("appName"));
        assertTrue(LCAppcation.adOpen);
        assertEquals("a_local_demo", LCAppcation.appId);
        assertEquals("k_local_demo", LCAppcation.appKey);
        assertEquals("p_splash_1", LCAppcation.splashAdId);
        assertEquals("p_banner_1", LCAppcation.bannerAdId);
        assertEquals("p_inter_1", LCAppcation.interstitialAdId);
        assertEquals("p_reward_1", LCAppcation.rewardVideoAdId);
        assertTrue(LCAppcation.splashOpen && LCAppcation.bannerOpen && LCAppcation.interstitialOpen);
        // The server leaves reward video off, while splash, kind 0, stays on and is shown.
        assertFalse(LCAppcation.rewardVideoOpen);
        assertTrue(LCAppcation.getInstance().isShowAd(0));
        // with splash on and no ad ready, the main screen opens after exactly 3 s
        waitFor(2999);
        assertNull(shadowOf(start).peekNextStartedActivity());
        // The polling loop above only idled without moving the clock, so the 3 s count from
        // launch: at 2999 ms nothing has started, and the next millisecond starts the main screen.
        waitFor(1);
        assertNotNull(shadowOf(start).peekNextStartedActivity());
        awaitMain(start);
    }
}
