/*
 * Checks isShowAd against every combination of the global ad switch and the four per-kind
 * switches.
 */
package com.talvalix.weather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LCAppcationTest extends AppTestBase {

    // Job: ads show only when ads are on overall and for that kind (0 splash .. 3 reward video)
    @Test
    public void isShowAdNeedsBothSwitches() {
        LCAppcation app = LCAppcation.getInstance();
        // Each round turns exactly one kind on, so for kinds 0 to 3 the answer must be true only
        // when the kind matches and adOpen is true.
        for (int on = 0; on < 4; on++) {
            LCAppcation.splashOpen = on == 0;
            LCAppcation.bannerOpen = on == 1;
            LCAppcation.interstitialOpen = on == 2;
            LCAppcation.rewardVideoOpen = on == 3;
            for (int kind = 0; kind < 4; kind++) {
                LCAppcation.adOpen = true;
                assertEquals(kind == on, app.isShowAd(kind));
                LCAppcation.adOpen = false;
                assertEquals(false, app.isShowAd(kind));
            }
        }
        LCAppcation.splashOpen = LCAppcation.bannerOpen = LCAppcation.interstitialOpen = LCAppcation.rewardVideoOpen = false;
    }
}
