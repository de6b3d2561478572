/*
 * Checks the 我的 tab's links and its feedback form. The open helper taps a row, asserts which
 * activity was started and builds that activity from the started intent, so each screen can open
 * the next. The privacy screen must open a web page per agreement row with the right title and url
 * extras, plus the sharing-information screen. Feedback submits are compared against the request
 * log of the test server from AppTestBase. Two invalid submits must leave the log unchanged, and a
 * valid one must add one entry with the fields sent.
 */
package com.talvalix.weather.fragment.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hfd.common.activity.WebActivity;
import com.talvalix.weather.AppTestBase;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.MainActivityTest;
import com.talvalix.weather.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WoDeFragmentTest extends AppTestBase {

    // taps a view and builds the screen it opens, which must be of the given class
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
        // The started intent is checked by class name before it is used to build the activity, so
        // a wrong target fails here rather than later.
        tap(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void submit(FeedBackActivity feedback, String content, String contact) throws Exception {
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(content);
        ((EditText) feedback.findViewById(R.id.et_phone)).setText(contact);
        tap(feedback, R.id.btn_submit);
    }

    // Guards job 12: 我的 opens privacy management (its pages) and feedback, which checks and sends.
    @Test
    public void mineOpensPrivacyAndFeedback() throws Exception {
        MainActivity main = MainActivityTest.startMain();
        main.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        AgreementActivity privacy = open(main, R.id.line_ysgl, AgreementActivity.class);
        // Expected title and url extras for each row below, in the same order as rows.
        String[][] pages = {{"用户协议", "http://203.0.113.1/momotianqiyhxy.html"},
                {"隐私政策", "http://203.0.113.1/momotianqiyszc.html"},
                {"SDK共享清单", "http://203.0.113.1/momotianqisdk.html"}};
        int[] rows = {R.id.line_yfxy, R.id.line_ysxy, R.id.line_gxqd};
        for (int i = 0; i < rows.length; i++) {
            WebActivity web = open(privacy, rows[i], WebActivity.class);
            assertEquals(pages[i][0], web.getIntent().getStringExtra("title"));
            assertEquals(pages[i][1], web.getIntent().getStringExtra("url"));
            // The page must show a 返回 label directly followed by the title.
            assertTrue(texts(web.getWindow().getDecorView()).contains("返回\n" + pages[i][0] + "\n"));
        }
        open(privacy, R.id.line_sjgrxx, SharingInformationActivity.class);

        FeedBackActivity feedback = open(main, R.id.line_yjfk, FeedBackActivity.class);
        // The log size before submitting. The valid submit's entry is then read at this index.
        int sent = server.feedback().size();
        // Empty content is checked first and gives its own toast even with a contact present.
        submit(feedback, "", "13800000000");
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        submit(feedback, "定位不准", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // The pause gives any stray request time to arrive. The unchanged log and the still-open
        // screen show that neither refused submit sent anything.
        waitFor(500);
        assertEquals(sent, server.feedback().size());
        assertFalse(feedback.isFinishing());

        submit(feedback, "定位不准", "13800000000");
        // The screen closing marks a finished submit; only then are the toast and the log read.
        await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> got = server.feedback().get(sent);
        assertEquals("定位不准", got.get("suggestion"));
        assertEquals("13800000000", got.get("contactInfo"));
        // The app id sent equals the application package name.
        assertEquals("com.talvalix.weather", got.get("appId"));
        assertEquals("墨默天气", got.get("appName"));
    }
}
