/*
 * Three static helpers each fetch one text document from HttpService and open it in a rich-text
 * screen with a fixed title. Each builds the service from the shared RetrofitManager instance and
 * composes the progress-bar transformer before the HTTP transformer. It then subscribes with an
 * HttpObserver bound to the same activity, whose onSuccess receives the Root wrapper.
 */
package com.zaldavo.auction.http;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.zaldavo.auction.manager.ActivityStartManager;

public class HttpUtils {

    /**
     * The one activity is used as progress host, transformer argument, observer argument and the
     * context that starts the next screen.
     */
    public static void toPrivacy(BaseActivity activity) {
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .getPrivacy()
                .compose(ProgressTransformer.applyProgressBar(activity))
                .compose(new HttpTransformer<>(activity))
                .subscribe(new HttpObserver<String>(activity){

                    @Override
                    public void onSuccess(Root<String> root) {
                        // Passes the Root payload string straight through as page content, with
                        // the fixed privacy title.
                        ActivityStartManager.startRichTextActivity(activity, root.getData(), "隐私协议");
                    }
                });
    }

    /**
     * Same chain as toPrivacy, differing only in the getAboutUs call and the title.
     */
    public static void toAbout(BaseActivity activity) {
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .getAboutUs()
                .compose(ProgressTransformer.applyProgressBar(activity))
                .compose(new HttpTransformer<>(activity))
                .subscribe(new HttpObserver<String>(activity){

                    @Override
                    public void onSuccess(Root<String> root) {
                        ActivityStartManager.startRichTextActivity(activity, root.getData(), "关于我们");
                    }
                });
    }

    /**
     * Same chain again, using getAgreement and the user agreement title.
     */
    public static void toAgreement(BaseActivity activity) {
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .getAgreement()
                .compose(ProgressTransformer.applyProgressBar(activity))
                .compose(new HttpTransformer<>(activity))
                .subscribe(new HttpObserver<String>(activity){

                    @Override
                    public void onSuccess(Root<String> root) {
                        ActivityStartManager.startRichTextActivity(activity, root.getData(), "用户协议");
                    }
                });
    }
}
