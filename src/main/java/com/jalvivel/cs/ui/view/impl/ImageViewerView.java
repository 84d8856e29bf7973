/*
 * Page that loads one image from a URL and shows it, or shows a failure hint in its place. The
 * constructor resolves the layout by resource name, prepares a transparent progress dialog and
 * initializes the image loader helper. onCreateView then binds the image and hint views, and each
 * onResume starts a fresh load whose listener shows the dialog, dismisses it on every outcome and
 * switches between the two views. isImageLoadComplete is shared between that listener and goBack,
 * which cancels a load still in progress before leaving.
 */
package com.jalvivel.cs.ui.view.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivel.cs.ui.view.ICustomerView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.DialogUtil;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.ft_imageloader.UniversalImageLoaderHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageViewerView extends BaseActivityPage implements ICustomerView {

    private Activity activity;
    private PageManager manager;
    private Bitmap bitmap;
    private ImageView imageView;
    private TextView mImageLoadFailHintTv;
    private String mImageUrl;
    private Context context;
    private File file;
    private View view;
    private final String TAG = "ImageViewer_TAG";
    private Dialog mImageLoaderDialog;
    private UniversalImageLoaderHelper mImageLoaderHelper;
    /**
     * Set true only by onLoadingComplete and reset by updateView; goBack reads it to decide
     * whether a cancel is needed.
     */
    private boolean isImageLoadComplete = false;



    public ImageViewerView(Context context, PageManager manager, BJMGFActivity activity, String imageUrl) {
        super(ReflectResourceId.getLayoutId(context, "ft_cs_sdk_image_viewer_page"), context, manager, activity);

        this.context = context;
        this.manager = manager;
        this.activity = activity;
        this.mImageUrl = imageUrl;
        // The dialog text comes from a string resource found by name; the dialog is created once
        // here and reused for every load.
        String msg = context.getString(ReflectResourceId.getStringId(context, "ft_cs_sdk_dataSubmitingStr"));
        this.mImageLoaderDialog = DialogUtil.createTransparentProgressDialog(context, msg);
        //初始化图片加载器
        mImageLoaderHelper = UniversalImageLoaderHelper.getDefault();
        mImageLoaderHelper.init(context);
    }


    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        this.view = view;
        imageView = (ImageView) view.findViewById(ReflectResourceId.getViewId(context, "ft_cs_sdk_image_viewer_id"));
        mImageLoadFailHintTv = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "ft_cs_sdk_image_viewer_failed_hint_id"));
        // Registered on the root view rather than on the image, so a tap on the page that no child
        // consumes returns to the previous page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.previousPage();
            }
        });

    }

    @Override
    public void setView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means every return to this page reloads the
        // image and resets the completion flag.
        updateView();
    }

    private void updateView() {
        LogProxy.i(TAG, "set view im url=" + mImageUrl);
        // Reset before starting, so a goBack during this new load still cancels it even if an
        // earlier load had completed.
        isImageLoadComplete = false;
        // Uses imageView bound in onCreateView. mImageLoaderListener is a field initializer, so it
        // is already set when this runs.
        mImageLoaderHelper.loadImageUrl(context, imageView, mImageUrl, mImageLoaderListener);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void goBack() {
        // After a completed load there is nothing to cancel; otherwise the pending request for
        // imageView is stopped before the page is left. A failed load leaves the flag false, so
        // that case also calls cancel.
        if (!isImageLoadComplete) mImageLoaderHelper.cancelLoadingImage(imageView);
        super.goBack();
    }

    @Override
    public void showError(String str) {

    }

    @Override
    public void showSuccess() {

    }
    //= image loader listener
    private ImageLoadingListener mImageLoaderListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            Log.i(TAG, "onLoadingStarted");
            // The same dialog serves every load and is dismissed in each of the other three
            // callbacks.
            mImageLoaderDialog.show();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            mImageLoaderDialog.dismiss();
            Log.e(TAG, "image loader fail ,reason=" + failReason.getCause());
            // Hides the image and shows the hint; isImageLoadComplete stays false, so goBack will
            // still call cancel.
            setFailedView(true);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mImageLoaderDialog.dismiss();
            isImageLoadComplete = true;
            setFailedView(false);
            Log.i(TAG, "onLoadingComplete");
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            mImageLoaderDialog.dismiss();
            // A cancelled load only closes the dialog; neither view's visibility changes.
            Log.i(TAG, "onLoadingCancelled");
        }
    };

    /**
     * Exactly one of the two views is visible: isFailed true gives image GONE and hint VISIBLE,
     * and false gives the reverse.
     */
    private void setFailedView(boolean isFailed) {
        imageView.setVisibility(isFailed ? View.GONE : View.VISIBLE);
        mImageLoadFailHintTv.setVisibility(isFailed ? View.VISIBLE : View.GONE);
    }
}
