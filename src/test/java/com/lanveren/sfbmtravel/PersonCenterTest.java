/*
 * Tests the person-center tab of the main screen. It covers the default avatar, an avatar picked
 * from the gallery, uploaded to the test server and shown cropped square, and upload failures. It
 * also covers the customer-service call, the switch to the trips tab, and the person info and pay
 * center screens. Most tests start from personCenter, which logs in, launches MainTabActivity and
 * keeps it in main. pickFromGallery and the started-activity checks read that field. storedAvatar
 * reads the avatar from the user the app stored, so it shows what the app kept after each upload.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PayCenterActivity;
import com.lanveren.sfbmtravel.view.activity.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class PersonCenterTest extends AppTestBase {

    /**
     * Set by personCenter or by the test itself; pickFromGallery and the intent checks need it set
     * first.
     */
    private MainTabActivity main;

    private View personCenter() throws Exception {
        storeUser("13800000001", "123456");
        main = launch(MainTabActivity.class, new Intent(app(), MainTabActivity.class));
        return openPersonCenter(main);
    }

    /** The image Glide put into the view, past its cross-fade and squaring wrappers; or null. */
    private static GlideBitmapDrawable glideImage(ImageView head) {
        Drawable d = head.getDrawable();
        if (d instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) d;
            // During a cross-fade the view holds a LayerDrawable whose last layer is the incoming
            // image, so that layer is taken.
            d = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        d = d == null ? null : d.getCurrent();
        // Returns null until Glide has delivered a bitmap, which lets waitUntil poll on it.
        return d instanceof GlideBitmapDrawable ? (GlideBitmapDrawable) d : null;
    }

    /** Taps the avatar, chooses 相册 and answers the gallery with a real 40x30 PNG file. */
    private void pickFromGallery(View tab) throws Exception {
        tab.findViewById(R.id.head_img).performClick();
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择获取图片方式", shadowOf(sheet).getTitle().toString());
        ListView items = sheet.getListView();
        assertEquals("拍照", items.getAdapter().getItem(0).toString());
        assertEquals("相册", items.getAdapter().getItem(1).toString());
        // Item 1 is the gallery choice; idling lets its click handler start the picker intent.
        shadowOf(items).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // peek leaves the intent queued, and the same intent is handed back in receiveResult.
        Intent gallery = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        File png = new File(main.getCacheDir(), "picked.png");
        // ImageIO runs on the JVM, so the file is a real 40x30 PNG that the app can decode.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Delivers the gallery's answer to the activity's result handler, as a picker returning
        // this file's URI would.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    private String storedAvatar() {
        return CommonUtils.getUser(app()).getAvatar();
    }

    @Test
    public void tabShowsLauncherAvatarWithoutStoredOne() throws Exception {
        storeUser("13800000001", "123456");
        main = next(startFromSplash(), MainTabActivity.class);
        View tab = openPersonCenter(main);
        // The first child of the person_center tab button being selected shows this tab is the
        // current one.
        assertTrue(((LinearLayout) main.findViewById(R.id.person_center)).getChildAt(0).isSelected());
        ImageView head = (ImageView) tab.findViewById(R.id.head_img);
        assertNotNull(head.getDrawable());
        // With no stored avatar the head view keeps the launcher mipmap.
        assertEquals(R.mipmap.ic_launcher, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void galleryAvatarIsUploadedStoredAndShownRound() throws Exception {
        View tab = personCenter();
        assertEquals("", storedAvatar());
        pickFromGallery(tab);
        assertEquals("图片上传中", ShadowToast.getTextOfLatestToast());

        // The upload answers asynchronously, so the test polls the stored user rather than the
        // toast.
        waitUntil("upload answer", () -> !storedAvatar().isEmpty());
        String url = storedAvatar();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("/avatar/1001-"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        ImageView head = (ImageView) tab.findViewById(R.id.head_img);
        waitUntil("new avatar shown", () -> glideImage(head) != null);
        Bitmap shown = glideImage(head).getBitmap();
        // A 40x30 image cropped to a square of the shorter side gives 30x30.
        assertEquals("cropped to a circle's square", shown.getWidth(), shown.getHeight());
        assertEquals(30, shown.getWidth());

        // the server keeps the new avatar for the user: a fresh login carries its URL
        storeUser("13800000001", "123456");
        assertEquals(url, storedAvatar());
    }

    @Test
    public void failedUploadShowsErrorAndKeepsAvatar() throws Exception {
        View tab = personCenter();
        ImageView head = (ImageView) tab.findViewById(R.id.head_img);

        // the server refuses: the account behind the stored id no longer exists
        SharedPreferences prefs = app().getSharedPreferences("KEY_USER", Context.MODE_PRIVATE);
        // commit writes synchronously, so the upload that follows already sends the changed id.
        prefs.edit().putString("KEY_USER",
                prefs.getString("KEY_USER", "").replace("\"1001\"", "\"9999\"")).commit();
        pickFromGallery(tab);
        waitUntil("refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused upload leaves the stored avatar empty.
        assertEquals("", storedAvatar());

        // the server cannot be reached
        server.stop();
        pickFromGallery(tab);
        waitUntil("network error", () -> "无网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", storedAvatar());
        // After both failures the head still shows the launcher image.
        assertEquals(R.mipmap.ic_launcher, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void contactServiceCallsHelpNumber() throws Exception {
        View tab = personCenter();
        tab.findViewById(R.id.contact_client).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("联系客服", shadowOf(dialog).getTitle().toString());
        // The dialog message comes from the helpphone_description string resource.
        assertEquals(main.getString(R.string.helpphone_description), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts an ACTION_CALL intent with a tel: URI.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008008888", call.getData().toString());
    }

    @Test
    public void allOrdersSwitchesToTripsAndPersonInfoOpens() throws Exception {
        View tab = personCenter();
        tab.findViewById(R.id.all_orders).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All orders switches tabs: the trips button is selected and the person-center button is
        // not.
        assertTrue(((LinearLayout) main.findViewById(R.id.order)).getChildAt(0).isSelected());
        assertFalse(((LinearLayout) main.findViewById(R.id.person_center)).getChildAt(0).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("route").isVisible());
        // The person-center fragment is hidden rather than removed, so tab keeps its views and is
        // used again after switching back.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("person_center").isHidden());

        // Switches back to the person-center tab before tapping person_info inside it.
        main.findViewById(R.id.person_center).performClick();
        tab.findViewById(R.id.person_info).performClick();
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        assertEquals("个人信息", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        info.findViewById(R.id.left_button).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void payCenterOpensWithTitleAndBack() {
        // setup() takes the activity through create, start and resume, with no login needed.
        PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class).setup().get();
        assertEquals("支付中心", ((TextView) pay.findViewById(R.id.toolbar_title)).getText().toString());
        pay.findViewById(R.id.left_button).performClick();
        assertTrue(pay.isFinishing());
        // Back only finishes the screen and starts nothing else.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
