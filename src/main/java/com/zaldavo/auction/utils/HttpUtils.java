/*
 * Moves images in both directions: it compresses and uploads a local image to the server, and it
 * downloads a remote image and adds it to the device gallery. Upload runs Luban compression and
 * then a Retrofit multipart call, with an activity-bound progress bar and response handling.
 * Download uses Glide to fetch the image as a file, then passes that path to saveImageToGallery.
 * That method inserts the image into MediaStore and starts a media scan.
 */
package com.zaldavo.auction.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.Utils;
import com.zaldavo.auction.http.HttpService;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HttpUtils {

    /**
     * Compresses the image with Luban, then uploads it as one multipart part named "file"; the
     * observer receives the upload result, or the compression's failure.
     */
    public static void uploadImage(BaseActivity baseActivity, String path, HttpObserver<String> observer) {
        // ignoreBy sets Luban's size threshold, and files below it are not compressed.
        Luban.with(baseActivity).load(path).ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    //设置压缩规则，true为需要压缩
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression. The check ignores
                        // case, so "A.GIF" is excluded too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("garleria", "file图片大小:" + Utils.getPrintSize(file.length()));
                        // The file is wrapped as one form-data part. Its field name is "file" and
                        // it carries the file's own name.
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                        // The progress bar transformer is applied before HttpTransformer. The
                        // caller's observer is the subscriber, so it receives the response.
                        RetrofitManager.getInstance().create(HttpService.class).uploadPic(part)
                                .compose(ProgressTransformer.applyProgressBar(baseActivity))
                                .compose(new HttpTransformer<>(baseActivity))
                                .subscribe(observer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failures reach the same observer as network failures, so a
                        // caller handles both in onError.
                        observer.onError(e);
                    }
                }).launch();
    }


    /**
     * 保存图片
     *
     * @param context
     * @param path
     */
    public static void saveImgToLocal(final Context context, String path) {

        // downloadOnly fetches the image as a File rather than a drawable. preload starts the
        // request without a view target, so the listener does all of the follow-up work.
        Glide.with(context).downloadOnly().load(path).listener(
                new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        // Returning false lets Glide finish its normal handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        saveImageToGallery(context, resource.getAbsolutePath());
                        return false;
                    }
                }).preload();
    }

    public static void saveImageToGallery(Context context, String fileName) {
        File file = new File(fileName);
        try {
            // The gallery title is the text after the last '/', so ".../cache/abc.jpg" gives
            // "abc.jpg". A missing file is only logged, and the scan below still runs.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName.substring(fileName.lastIndexOf('/') + 1), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // KitKat and later scan just this file and broadcast its content URI once the scan is
        // done. Older releases broadcast ACTION_MEDIA_MOUNTED for the parent folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        }
                    });
        } else {
            String relationDir = file.getParent();
            File parentDir = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile())));
        }
    }
}
