/*
 * Runs an avatar change from picking an image to uploading it. pickAvatar's action sheet starts
 * the camera, which writes into a new MediaStore entry held in static photoUri, or the gallery;
 * onActivityResult resolves the picked Uri to a path, loadImage decodes it through Glide into an
 * AvatarBitmapTarget, and that target compresses the bitmap and calls uploadAvatar. AvatarCallback
 * then stores the returned URL through saveAvatarUrl.
 */
package com.lanveren.sfbmtravel.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanveren.sfbmtravel.api.AvatarUploadApi;
import com.lanveren.sfbmtravel.api.service.AvatarApi;
import com.lanveren.sfbmtravel.bean.UserResult;
import com.lanveren.sfbmtravel.callback.FragmentCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ImageUtils;
import com.lanveren.sfbmtravel.view.callback.AvatarUploadView;

import java.io.File;
import java.util.TreeMap;

public class AvatarPresenter implements FragmentCallback {
    public static final int REQUEST_CAMERA = 5001;
    public static final int REQUEST_GALLERY = 5002;
    /**
     * Static so that the static openCamera can set it; the camera branch of onActivityResult reads
     * it, and saveState and restoreState carry it across recreation.
     */
    public static Uri photoUri;
    /**
     * Bundle key for photoUri's string form in saveState and restoreState.
     */
    private final String imageKey = "select_image_key";
    AvatarUploadView view;
    Object tag;
    Activity activity;
    private AvatarApi model;
    private com.android.volley.RequestQueue client;
    private BitmapTarget avatarTarget;

    public AvatarPresenter(AvatarUploadView view, com.android.volley.RequestQueue client, Activity activity, Object tag) {
        this.client = client;
        model = new AvatarUploadApi();
        this.view = view;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void pickAvatar(Fragment fragment) {
        // PickTypeListener maps position 0 to the camera and 1 to the gallery, so these labels
        // must keep this order.
        String[] actions = new String[]{"拍照", "相册"};
        com.bigkoo.alertview.AlertView alertView = new com.bigkoo.alertview.AlertView("选择获取图片方式", null, "取消", null, actions, fragment.getActivity(), com.bigkoo.alertview.AlertView.Style.ActionSheet, new PickTypeListener(this, fragment)).setCancelable(true);
        alertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Camera results ignore data because the photo was written to photoUri through
        // EXTRA_OUTPUT; gallery results carry the picked Uri. Other codes do nothing.
        switch (requestCode) {
            case REQUEST_CAMERA:
                handleSelectedUri(photoUri);
                break;
            case REQUEST_GALLERY:
                handleSelectedUri(data.getData());
                break;

        }
    }

    @Override
    public void saveState(Bundle outState) {
        if (photoUri != null) {
            outState.putString(imageKey, photoUri.toString());
        }
    }

    public void loadImage(Context context, String url) {
        // Only the file name is kept for the upload, e.g. /sdcard/DCIM/a.jpg uploads as a.jpg.
        String name = new File(url).getName();
        // Both target sides are 50 dp in pixels, so Glide loads a square bitmap.
        int size = CommonUtils.dpToPx(activity, 50.0F);
        avatarTarget = new AvatarBitmapTarget(this, name, size, size);
        com.bumptech.glide.Glide.with(context).load("file://" + url).asBitmap().into(avatarTarget);
    }


    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A photoUri still in memory is never replaced by the saved copy, and an empty saved
        // string leaves it null.
        if (savedInstanceState != null && photoUri == null) {
            String selectImage = savedInstanceState.getString(imageKey);
            if (!TextUtils.isEmpty(selectImage)) {
                photoUri = Uri.parse(selectImage);
            }
        }
    }

    private void handleSelectedUri(Uri uri) {
        view.showLoading();
        // loadImage needs a file path, so the content Uri is resolved to one first.
        String url = ImageUtils.getRealPathFromUri(activity, uri);
        loadImage(activity, url);
    }

    final void uploadAvatar(Activity activity, Object tag, byte[] data, String filename) {
        // Only the user ID is sent as a parameter, and the map returned by CommonUtils.sign is
        // what the request carries.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userID", CommonUtils.getUser(activity).getId());
        TreeMap<String, String> signed = CommonUtils.sign(params);
        model.uploadAvatar(tag, signed, data, filename, new AvatarCallback(this), client);
    }

    // Stores the new avatar URL in the cached user JSON
    void saveAvatarUrl(String url) {
        SharedPreferences preferences = activity.getSharedPreferences("KEY_USER", Context.MODE_PRIVATE);
        // A missing entry defaults to "{}"; with no parsed user the avatar is skipped, yet the
        // result is still written back.
        String userJson = preferences.getString("KEY_USER", "{}");
        Gson gson = new Gson();
        UserResult userResult = gson.fromJson(userJson, UserResult.class);
        if (userResult != null && userResult.getUser() != null)
            userResult.getUser().setAvatar(url);
        String user = new Gson().toJson(userResult);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_USER", user);
        editor.commit();
    }

    public static void openCamera(Fragment fragment) {
        photoUri = createCaptureUri(fragment.getActivity());
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this Uri, so the result Intent carries nothing
        // onActivityResult uses.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openGallery(Fragment fragment) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    // Creates a MediaStore entry for the camera to write the photo into
    private static Uri createCaptureUri(Context context) {
        // The millisecond timestamp makes titles differ between captures, and the display name
        // adds .jpeg.
        String title = "tmcHead" + System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title + ".jpeg");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        Uri capturedImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return capturedImageUri;
    }

    // Image load target that passes the loaded bitmap on together with its file name
    static abstract class BitmapTarget<T> extends com.bumptech.glide.request.target.SimpleTarget<T> {
        private String fileName;

        public BitmapTarget(String fileName, int width, int height) {
            super(width, height);
            this.fileName = fileName;
        }

        @Override
        public void onResourceReady(T bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super T> glideAnimation) {
            // Every ready resource goes to saveBitmap with the file name given at construction.
            saveBitmap(fileName, bitmap);
        }
        public abstract void saveBitmap(String fileName, T bitmap);
    }
}
