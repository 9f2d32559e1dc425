package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garleria.base.http.HttpManager;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.manager.ActivityStackManager;
import com.garleria.base.manager.UserManager;
import com.yalantis.ucrop.UCropActivity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.ui.activity.ImagePickerActivity;
import com.zaldavo.auction.widget.InputItemView;
import com.zaldavo.stub.StubServer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server (started once, its seed state restored before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    private static StubServer server;
    /** What the stub server prints, where its SMS gateway stand-in leaves the verification codes. */
    private static final StringBuffer PRINTED = new StringBuffer();

    static {
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                PRINTED.append(line).append('\n');
                super.println(line);
            }
        });
    }

    /** The app's io work, counted so that a test ends only once its requests have answered. */
    private static final AtomicInteger IO_RUNNING = new AtomicInteger();
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();
    private static final Scheduler IO = Schedulers.from(task -> {
        IO_RUNNING.incrementAndGet();
        IO_POOL.execute(() -> {
            try {
                task.run();
            } finally {
                IO_RUNNING.decrementAndGet();
            }
        });
    });

    /** The last verification code the stub server sent to the mobile. */
    public static String smsCode(String mobile) {
        Matcher m = Pattern.compile("\\[stub sms] " + mobile + " \\S+ (\\d+)").matcher(PRINTED);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code sent to " + mobile, code);
        return code;
    }

    @Before
    public void resetServer() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("auction.baseUrl")).getPort());
        }
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO);
        // The app's singletons outlive a test: forget the last test's login, activities, subscribers and image
        // cache (the reset server hands out the same upload names again).
        HttpManager.getInstance().removeHeader("Authorization");
        Glide.tearDown();
        if (ActivityStackManager.getInstance().getStack() != null) {
            ActivityStackManager.getInstance().getStack().clear();
        }
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the test's requests answer, then stops the timers its screens started (the computation scheduler's
     * intervals), so that nothing of this test reaches the next one's main looper.
     */
    @After
    public void stopBackgroundWork() {
        waitUntil(AppHarness::answered);
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Whether every request sent so far has answered on the main looper. */
    public static boolean answered() {
        return IO_RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Logs in with one of the stub server's seed tokens (tk-user1: certified, tk-user2: not) and stores the profile. */
    public static void loginAs(String token) {
        UserManager.get().setToken(token);
        UserManager.get().setUserInfo(service().getUserInfo().blockingFirst().getData());
    }

    public static HttpService service() {
        return RetrofitManager.getInstance().create(HttpService.class);
    }

    /** Lets the main looper run until the condition holds (requests run on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one started last, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, opened(from, type));
    }

    /** The activity the given one started last, which must be of the given class, without starting it. */
    public static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks and lets the main looper run (ButterKnife re-enables clicks through a posted runnable). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The row view at an adapter position, once the list has been laid out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        layOut(list, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a list shows, laid out now (hidden tabs are not laid out by the window). */
    public static List<View> rows(RecyclerView list) {
        layOut(list, 720, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static void layOut(RecyclerView list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** The fragments of the given type the manager holds, in its order. */
    public static <T extends Fragment> List<T> all(FragmentManager fm, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
        }
        return out;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Types the text into an InputItemView row. */
    public static void fill(View root, int id, String text) {
        ((InputItemView) root.findViewById(id)).setContent(text);
    }

    public static void fill(Activity activity, int id, String text) {
        fill(activity.getWindow().getDecorView(), id, text);
    }

    /** Answers the ImagePickerActivity the caller started: a gallery photo of the given size, cropped by UCrop, uploaded to the server. */
    public static void pickPicture(Activity caller, int width, int height) throws IOException {
        ImagePickerActivity picker = next(caller, ImagePickerActivity.class);
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(picker.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        UCropActivity cropper = start(UCropActivity.class, crop);
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(picker::isFinishing);
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
