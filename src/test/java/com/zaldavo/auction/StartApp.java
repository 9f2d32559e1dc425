/*
 * Runs the app once as a manual launcher rather than an assertion test. It starts SplashActivity,
 * taps agree on the consent screen it opens, follows on to MainActivity, waits for the banner's
 * data and prints the banner titles, the message label and the home entries.
 */
package com.zaldavo.auction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.zaldavo.auction.ui.activity.SplashActivity;
import com.zaldavo.auction.utils.ImageUtils;
import com.zaldavo.auction.widget.HomeItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not part of the test run): starts the stub server and the app from SplashActivity,
 * agrees on the privacy screen, reaches MainActivity and prints what the home tab shows.
 */
public class StartApp extends AppHarness {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(next(splash, com.zaldavo.auction.ui.activity.ProtocolActivity.class), R.id.tv_agree);
        MainActivity main = next(splash, MainActivity.class);
        Banner banner = main.findViewById(R.id.banner);
        // The banner fills asynchronously, so the test polls until the adapter exists and holds at
        // least one real item.
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        BannerAdapter<?, ?> adapter = (BannerAdapter<?, ?>) banner.getAdapter();
        System.out.println("== MainActivity, home tab ==");
        for (int i = 0; i < banner.getRealCount(); i++) {
            System.out.println("banner: " + ((ImageUtils.Banner) adapter.getData(i)).getTitle());
        }
        System.out.println("message label: " + text(main, R.id.tv_message));
        // The walk starts with inEntry false, so only text beneath a HomeItemView is printed.
        printEntries(main.findViewById(R.id.vs_home), false);
    }

    /**
     * Walks the view tree recursively. Groups that are not VISIBLE are skipped along with their
     * children. A TextView is printed only once an ancestor group was a HomeItemView, and a
     * TextView outside an entry prints nothing. A TextView's own visibility is not checked.
     */
    private static void printEntries(View view, boolean inEntry) {
        if (view instanceof TextView && inEntry) {
            System.out.println("entry: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printEntries(((ViewGroup) view).getChildAt(i), inEntry || view instanceof HomeItemView);
            }
        }
    }
}
