/*
 * Checks the two ways SplashActivity reaches MainActivity. Without stored consent, it opens
 * ProtocolActivity, and agreeing there stores the "PROTOCOL" flag before MainActivity loads its
 * banner. With the flag already stored, it waits on a timer and then opens MainActivity directly.
 */
package com.zaldavo.auction;

import com.garleria.base.utils.SPUtils;
import com.youth.banner.Banner;
import com.zaldavo.auction.ui.activity.ProtocolActivity;
import com.zaldavo.auction.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: Splash, consent, MainActivity with the home banner from the server. */
public class StartTest extends AppHarness {

    @Test
    public void firstStartAsksForConsentThenShowsTheHomeBanner() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProtocolActivity protocol = next(splash, ProtocolActivity.class);
        click(protocol, R.id.tv_agree);
        // Agreeing writes true under "PROTOCOL". That stored flag is what the second test sets up
        // front.
        assertTrue(SPUtils.getInstance().getBoolean("PROTOCOL", false));
        MainActivity main = next(splash, MainActivity.class);
        Banner banner = main.findViewById(R.id.banner);
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
    }

    @Test
    public void storedConsentOpensMainAfterTheTimer() {
        // Storing consent first skips the protocol screen, leaving only the timed path.
        SPUtils.getInstance().put("PROTOCOL", true);
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // At least 1500 ms must pass between building the splash screen and the next activity
        // starting.
        assertTrue(System.currentTimeMillis() - started >= 1500);
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
        // -1 is used as the default, so the wait ends once MainActivity has stored any value under
        // "KEY_NEW_TOGGLE".
        waitUntil(() -> SPUtils.getInstance().getInt("KEY_NEW_TOGGLE", -1) != -1);
    }
}
