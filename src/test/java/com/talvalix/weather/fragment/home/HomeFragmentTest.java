/*
 * Runs MainActivity's home screen in Robolectric against the server set up by AppTestBase, and for
 * its error cases against a canned local server. loadedHome waits until the first weather and the
 * seven-day list are in. The tests then read texts, the background's drawn pixels, started
 * intents, location listeners and toasts. cannedHome swaps weather.server for the canned server
 * and stopCanned swaps it back after each test. shown keeps the last built activity's controller
 * so a test can destroy it.
 */
package com.talvalix.weather.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.talvalix.weather.AppTestBase;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Native graphics make views draw real pixels, which the background checks compare.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer canned;
    private String realServer;
    private ActivityController<MainActivity> shown;

    private Activity home() {
        return (shown = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    /**
     * "--" is what the temperature shows while no weather has been applied, so both a real reading
     * and at least one seven-day card must be in before a test reads the screen.
     */
    private Activity loadedHome() {
        Activity main = home();
        await(() -> !text(main.getWindow().getDecorView(), R.id.tv_temp).equals("--")
                && ((RecyclerView) main.findViewById(R.id.rv)).getChildCount() > 0);
        return main;
    }

    // The home screen against a canned server: today answers 404, sevenDay an empty list.
    private Activity cannedHome() throws Exception {
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            // Only the today path gets an error: code 404 with a message inside an HTTP 200 reply.
            // Every other path, seven-day included, gets code 200 with an empty data list.
            byte[] b = (ex.getRequestURI().getPath().equals("/momotianqi/api/weather/today")
                    ? "{\"code\":404,\"msg\":\"未找到城市：火星\"}" : "{\"code\":200,\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        canned.start();
        realServer = System.getProperty("weather.server");
        System.setProperty("weather.server", "http://127.0.0.1:" + canned.getAddress().getPort());
        return home();
    }

    @After
    public void stopCanned() {
        if (canned != null) {
            canned.stop(0);
            System.setProperty("weather.server", realServer);
        }
    }

    // The centre pixel of a view as drawn.
    private static int pixel(View v) {
        // Draws the whole view into a bitmap of its size and reads the centre, so the check sees
        // the image as laid out and scaled rather than the raw resource.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    // Job 4: today's weather of 北京 in its views; an unknown place's msg as a toast.
    @Test
    public void todayWeather() throws Exception {
        View s = loadedHome().getWindow().getDecorView();
        assertEquals("北京", text(s, R.id.tv_location));
        assertEquals("9", text(s, R.id.tv_temp));
        assertEquals("晴", text(s, R.id.tv_temp_type));
        assertEquals("45 优", text(s, R.id.tv_temp_quality));
        assertEquals("湿度 28%", text(s, R.id.tv_temp_humidity));
        assertEquals("北风3级", text(s, R.id.tv_temp_wind));
        assertEquals("天气干燥，注意补水", text(s, R.id.tv_alarml));
        assertEquals("0.0（毫米）", text(s, R.id.tv_uv_index));
        assertEquals("25（公里）", text(s, R.id.tv_vis));
        assertEquals("28%", text(s, R.id.tv_shidu));
        assertEquals("北风", text(s.findViewById(R.id.qm_pcpn), R.id.tv_wind));

        // Against the canned server, the reply's msg appears as a toast and the temperature keeps
        // its placeholder.
        View bad = cannedHome().getWindow().getDecorView();
        await(() -> "未找到城市：火星".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("--", text(bad, R.id.tv_temp));
    }

    // Job 5: seven-day cards (labels, dates, icons by weather); an empty list shows the empty view.
    @Test
    public void sevenDayCards() throws Exception {
        RecyclerView rv = loadedHome().findViewById(R.id.rv);
        LocalDate today = LocalDate.now();
        // The first three cards carry fixed labels with three trailing spaces; the fourth shows
        // the full Chinese weekday name for three days after today.
        String[] weeks = {"今天   ", "明天   ", "后天   ", today.plusDays(3).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA)};
        // Icons expected for the first four days' weather, in card order, compared by the resource
        // each drawable was created from.
        int[] icons = {R.mipmap.img_w_qingtian, R.mipmap.img_w_duoyun, R.mipmap.img_w_yingtian, R.mipmap.img_w_xutian};
        for (int i = 0; i < 4; i++) {
            View card = rv.getLayoutManager().findViewByPosition(i);
            assertEquals(weeks[i], text(card, R.id.tv_week));
            assertEquals(TimeUtil.getMDDay(today.plusDays(i).toString()), text(card, R.id.tv_time));
            assertEquals(icons[i], shadowOf(((ImageView) card.findViewById(R.id.iv_weather)).getDrawable()).getCreatedFromResId());
        }

        RecyclerView empty = cannedHome().findViewById(R.id.rv);
        // With an empty list, the only visible text under it is the empty-view message.
        await(() -> texts(empty).equals("暂无数据\n"));
    }

    // Job 6: the weather picks the background; a picked image replaces it and is kept; 默认背景 brings it back.
    @Test
    public void background() throws Exception {
        Activity main = loadedHome();
        ImageView bg = main.findViewById(R.id.iv_gif_bg);
        // The top-left pixel of the sunny background image is the colour the drawn background's
        // centre must match once the weather has picked it.
        int sunny = BitmapFactory.decodeResource(app.getResources(), R.mipmap.gif_qingtian).getPixel(0, 0);
        await(() -> pixel(bg) == sunny);

        File png = new File(app.getFilesDir(), "bg.png");
        // A solid 8 by 8 image, so whatever part lands at the centre has this one colour.
        Bitmap mine = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        mine.eraseColor(0xFF2468AC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            mine.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Permissions are granted before the tap, so the picker starts without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.iv_set_bg);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The returned result carries the file URI; the screen must show that image and store its
        // path under myTianQiBg.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        await(() -> pixel(bg) == 0xFF2468AC);
        assertEquals(png.getPath(), SPUtils.getParam("myTianQiBg", ""));
        // A freshly built home screen reads the stored path and shows the same image.
        ImageView again = loadedHome().findViewById(R.id.iv_gif_bg);
        await(() -> pixel(again) == 0xFF2468AC);

        tap(main, R.id.tv_default_bg);
        await(() -> pixel(bg) == sunny);
        // Default background clears the stored path to an empty string.
        assertEquals("", SPUtils.getParam("myTianQiBg", ""));
    }

    // Job 7: location updates from the network provider bring the nearest city's weather, until the screen goes.
    @Test
    public void location() throws Exception {
        Activity main = loadedHome();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.tv_location).performClick();
        LocationManager lm = main.getSystemService(LocationManager.class);
        // Clicking the location label registers exactly one listener on the network provider.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The simulated fix goes to that listener, and the screen then shows the city the server
        // answers for those coordinates.
        shadowOf(lm).simulateLocation(here);
        View s = main.getWindow().getDecorView();
        await(() -> text(s, R.id.tv_location).equals("上海"));
        assertEquals("小雨", text(s, R.id.tv_temp_type));
        assertEquals("15", text(s, R.id.tv_temp));
        shown.pause().stop().destroy();
        // Destroying the screen must unregister the listener.
        assertEquals(0, shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
    }

    // Job 8: save writes the screenshot PNG into the public Pictures folder and names it in a toast.
    @Test
    public void saveScreenshot() throws Exception {
        Activity main = loadedHome();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.iv_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        // Moving the clock 100 ms runs the delayed work the tap posted, including the save and its
        // toast.
        waitFor(100);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到"));
        // The toast text after its fixed prefix is the saved file's path.
        File file = new File(toast.substring("已保存到".length()));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        // The byte 0x89 followed by PNG, read as ISO-8859-1, is the start of the PNG file
        // signature.
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
    }
}
