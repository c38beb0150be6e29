/*
 * Hosts a customer-service web page in a WebView, opened with the signed-in user's name and the
 * SDK's app identifiers as query parameters. The back button walks the WebView history and
 * finishes the host activity only when there is none. Link handling keeps http and https pages
 * inside the WebView, opens one chat page in WebActivity, and passes other schemes to the system.
 */
package com.valnonor.sdk.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.util.MResource;

public class ServiceFragment extends Fragment {

    private WebView webView;
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_ke_fu2"), container, false);
        webView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "webview"));
        rootView.findViewById(MResource.getIdByName(getActivity(), "id", "back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activity only when the WebView has no earlier page to return to.
                if (!webView.canGoBack()) {
                    getActivity().finish();
                } else {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {// 页面下载完毕
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {// 页面开始加载
                super.onPageStarted(view, url, favicon);
            }

            // Returning true stops the WebView from loading the URL itself. The chat page opens in
            // WebActivity with a fixed URL and title instead of the tapped one; http and https
            // return false so the WebView loads them; any other scheme goes to an ACTION_VIEW
            // intent, and a failure there, such as no app for that scheme, is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("https://demo5.faqrobot.cn/webchatbot/h5chat.html")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "智能客服");
                    intent.putExtra("url", "https://demo5.faqrobot.cn/webchatbot/h5chat.html?sysNum=YOUR_SYS_NUM&sourceId=YOUR_SOURCE_ID&lang=zh_CN");
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            }

        });

        // Requires ValnonorSDKAppService.userInfo to be set before this view is created; the
        // username is URL-encoded, while cpsId and appId are appended as they are.
        webView.loadUrl("http://sdk.example/sdkapicoupon2/sdkservicesdk/sdk_kefu_index?username=" + Uri.encode(ValnonorSDKAppService.userInfo.username) + "&type=android&cpsId=" + ValnonorSDKAppService.cpsId + "&appid=" + ValnonorSDKAppService.appId);
        return rootView;
    }

}
