/*
 * Starts the image picker screen and keeps the caller's result listener in a static field, the
 * only link between caller and picker; the listener is read back through getOnPicResult. Only one
 * listener is held at a time, so each getPic call or setOnPicResult replaces the previous one. The
 * second overload also sends a target width and height.
 */
package com.zaldavo.auction.manager;

import android.content.Context;
import android.content.Intent;

import com.zaldavo.auction.ui.activity.ImagePickerActivity;

public class ImagePickManager {

    private static OnPicResult on_Pic_Result;

    /**
     * 去获取图片。 on_Pic_Result获取图片信息通过回调获取
     */
    public static void getPic(Context context,OnPicResult onPicResult) {
        context.startActivity(new Intent(context, ImagePickerActivity.class));
        on_Pic_Result = onPicResult;
    }

    /**
     * 获取图片，并传入宽高
     */
    public static void getPic(Context context,OnPicResult onPicResult,int width,int height) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        // The requested size travels as the "width" and "height" extras; the one-argument overload
        // sends neither.
        intent.putExtra("width",width);
        intent.putExtra("height",height);
        context.startActivity(intent);
        on_Pic_Result = onPicResult;
    }

    public static OnPicResult getOnPicResult() {
        return on_Pic_Result;
    }

    public static void setOnPicResult(OnPicResult onPicResult) {
        on_Pic_Result = onPicResult;
    }

    /**
     * 监听结果回调
     */
    public interface OnPicResult{
        void onPicResult(String path);
    }

}
