/*
 * Covers picture handling: the avatar flow through ImagePickerActivity, a uCrop step and the
 * upload, the size a sized pick uploads, a failed compression, the asset banner's full-screen
 * viewer and the base library's crop screen. pickPicture drives the picker by reading the gallery
 * intent it starts, answering with a generated JPEG, running the crop intent the picker then
 * starts in a real UCropActivity and feeding that result back. picture writes the JPEG into the
 * activity's cache under one fixed name, so each call replaces the last file.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.base.ImageCropActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.crop.CropParameterEntity;
import com.garleria.base.widget.CropImageView;
import com.youth.banner.Banner;
import com.yalantis.ucrop.UCropActivity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.BigImageActivity;
import com.zaldavo.auction.ui.activity.ImagePickerActivity;
import com.zaldavo.auction.ui.activity.SettingActivity;
import com.zaldavo.auction.ui.activity.UserInfoActivity;
import com.zaldavo.auction.utils.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures: the avatar through the picker, crop and upload, the full-screen viewer and the base library's crop screen. */
public class ImageTest extends AppHarness {

    /** J07: the profile shows the stored user; a picked picture is cropped, uploaded and becomes the avatar. */
    @Test
    public void pickedPictureBecomesTheAvatar() throws IOException {
        loginAs("tk-user1");
        // The profile screen reads the logged-in user, so the name shows without waiting.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("张经理", text(info, R.id.tv_name));
        click(info, R.id.ll_avatar);
        // The avatar row opens ImagePickerActivity; after pickPicture finishes the pick and crop,
        // the upload and profile change run on their own.
        pickPicture(next(info, ImagePickerActivity.class));
        waitForToast("修改成功");
        // The cached user is cast to the app's UserInfo, and its new avatar must point into the
        // uploaded files.
        String avatar = ((UserInfo) UserManager.get().getUserInfo()).getAvatar();
        assertTrue(avatar, avatar.contains("/files/"));
        // The server's copy of the profile must carry the same avatar, proving the change reached
        // it.
        assertEquals(avatar, service().getUserInfo().blockingFirst().getData().getAvatar());
    }

    /** J07 (issue 10): a getPic(context, listener, 322, 165) caller gets back an upload cropped to that size. */
    @Test
    public void sizedPickUploadsACropOfThatSize() throws IOException {
        loginAs("tk-user1");
        SettingActivity caller = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A one-slot array lets the lambda store the URL for the test to read.
        String[] url = new String[1];
        // The 966 by 600 picture that pickPicture supplies differs from the 322 by 165 asked for
        // here, so the upload passes only if it was cropped to that size.
        ImagePickManager.getPic(caller, path -> url[0] = path, 322, 165);
        pickPicture(next(caller, ImagePickerActivity.class));
        waitUntil(() -> url[0] != null);
        // The uploaded file is fetched back from its URL and decoded to check its real size.
        try (InputStream in = new URL(url[0]).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(322, uploaded.getWidth());
            assertEquals(165, uploaded.getHeight());
        }
    }

    /** J07: a picture that can't be compressed reports the failure to the upload's observer. */
    @Test
    public void uncompressablePictureReportsTheFailure() throws IOException {
        // as on a device, bytes that are no picture decode to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        SettingActivity caller = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File broken = new File(caller.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // A 1100 KiB buffer that holds no picture.
            out.write(new byte[1100 * 1024]);
        }
        // A bare HttpObserver receives the failure, and the test expects it to surface as the
        // toast 未知错误.
        HttpUtils.uploadImage(caller, broken.getPath(), new HttpObserver<>());
        waitForToast("未知错误");
    }

    /** J22: a tap on the second banner picture of an asset opens the full-screen viewer at that picture. */
    @Test
    public void bannerTapOpensTheViewerAtThatPicture() {
        // The detail screen needs id, assetsId and fromWhere extras, and this asset's banner holds
        // two pictures.
        AssetDetailActivity detail = start(AssetDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssetDetailActivity.class)
                .putExtra("id", 101).putExtra("assetsId", 1).putExtra("fromWhere", 1));
        Banner banner = detail.findViewById(R.id.banner);
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        // Position 2 of the banner's looping adapter shows the second picture, so the viewer must
        // open there.
        banner.setCurrentItem(2, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The row at position 2 is laid out only after the jump, so its holder is awaited before
        // the tap.
        waitUntil(() -> pages.findViewHolderForAdapterPosition(2) != null);
        click(pages.findViewHolderForAdapterPosition(2).itemView);
        BigImageActivity big = next(detail, BigImageActivity.class);
        // The viewer's pager counts from 0 while tv_index counts from 1 over the total, so index 1
        // reads 2/2.
        assertEquals(1, ((ViewPager) big.findViewById(R.id.vp_image)).getCurrentItem());
        assertEquals("2/2", ((TextView) big.findViewById(R.id.tv_index)).getText().toString());
    }

    /** J40: startImageCropActivity opens the crop screen; 完成 returns the framed part as a file of the output size. */
    @Test
    public void cropScreenReturnsTheCroppedFile() throws IOException {
        SettingActivity caller = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File source = picture(caller, 800, 600);
        // The 800 by 600 source goes in with a RECTANGLE frame and four sizes, of which the last
        // two, 300 and 150, are what the result is checked against; 7 is the request code.
        ActivityStartManager.startImageCropActivity(caller,
                new CropParameterEntity(source.getPath(), CropImageView.Style.RECTANGLE, 200, 100, 300, 150), 7);
        ImageCropActivity crop = next(caller, ImageCropActivity.class);
        // tv_right is 完成; it must finish the screen with RESULT_OK and the cropped file's path
        // under data.
        click(crop, R.id.tv_right);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("data"));
        assertEquals(300, result.getWidth());
        assertEquals(150, result.getHeight());
    }

    /** Answers the picker's gallery request with a picture of our own and runs the crop it asks for. */
    private static void pickPicture(ImagePickerActivity picker) throws IOException {
        // The picker first asks for a gallery pick with ACTION_PICK, answered here with a file URI
        // of a fresh 966 by 600 picture.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(picker, 966, 600))));
        // Having the picture, the picker starts a uCrop intent, which is run in a real
        // UCropActivity.
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        UCropActivity crop = start(UCropActivity.class, cropIntent);
        // The crop screen's own result code and intent are handed back to the picker, which goes
        // on with its flow from there.
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static File picture(Activity activity, int width, int height) throws IOException {
        // The file name is fixed, so repeated calls in one test overwrite the same file.
        File file = new File(activity.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bitmap is filled with one colour and written as a quality 90 JPEG that the gallery
        // answer and the crop can both decode.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
