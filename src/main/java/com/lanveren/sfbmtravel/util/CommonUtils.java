package com.lanveren.sfbmtravel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.bean.UserResult;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Static helpers shared by the screens, presenters and API classes: request URLs and signing, the
 * stored user, navigation, and the text formats and checks the forms use.
 */
public class CommonUtils {

    /**
     * System property that holds the API base URL. It is read on every call, so a run or a test
     * can point the app at another server (for example "http://10.0.2.2:8080") with
     * System.setProperty before the first request.
     */
    private static final String API_URL_PROPERTY = "sfbm.api.url";
    private static final String DEFAULT_API_URL = "http://api.example";

    private static final String SIGN_KEY = "sign";
    private static final String UTF_8 = "UTF-8";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    // ---------------------------------------------------------------- URLs and params

    /**
     * Base URL plus path, e.g. "/User/Login" gives "http://api.example/User/Login" unless the
     * sfbm.api.url property says otherwise.
     */
    public static String buildUrl(String path) {
        return System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL) + path;
    }

    /**
     * Adds (or replaces) the "sign" entry and returns the same map. The sign is the lowercase hex
     * MD5 of the UTF-8 bytes of every other entry in key order, joined as key=value with "&"; the
     * values are taken raw, not URL-encoded, and a null value counts as "".
     */
    public static TreeMap<String, String> sign(TreeMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (SIGN_KEY.equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(valueOf(entry.getValue()));
        }
        params.put(SIGN_KEY, md5(text.toString()));
        return params;
    }

    /**
     * The signed params, used as the form body of a POST.
     */
    public static Map<String, String> buildParams(TreeMap<String, String> params) {
        return sign(params);
    }

    /**
     * GET URL: buildUrl(path) followed by the signed params as a UTF-8 URL-encoded query.
     */
    public static String buildSignedUrl(String path, TreeMap<String, String> params) {
        StringBuilder url = new StringBuilder(buildUrl(path)).append('?');
        boolean first = true;
        for (Map.Entry<String, String> entry : sign(params).entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            url.append(encode(entry.getKey())).append('=').append(encode(valueOf(entry.getValue())));
        }
        return url.toString();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(UTF_8)));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- user

    /**
     * The user of the login reply stored under "KEY_USER" (see SaveUserCallback). Null when
     * nothing is stored, the JSON does not parse, or the reply carried no user (a failed login).
     */
    public static User getUser(Context context) {
        String json = context.getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).getString("KEY_USER", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            UserResult result = new Gson().fromJson(json, UserResult.class);
            return result == null ? null : result.getUser();
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Records the time of the successful login next to the stored user, in the same "KEY_USER"
     * file, so logging out (which clears that file) drops both.
     */
    public static void onLoginSuccess(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).edit();
        editor.putLong("KEY_LOGIN_TIME", System.currentTimeMillis());
        editor.commit();
    }

    // ---------------------------------------------------------------- navigation and window

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(), context, cls);
    }

    /**
     * Points the intent at cls and starts it, keeping its extras. A context that is not an
     * activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires there.
     */
    public static void startActivity(Intent intent, Context context, Class<?> cls) {
        intent.setClass(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Runs the task on the handler after the current UI work, so views laid out in onCreate (for
     * example a SwipeRefreshLayout's spinner) are ready when it shows. From an activity the
     * HandlerRunnable is run on the UI thread and posts the task; otherwise it is posted itself.
     */
    public static void postRefresh(Context context, Handler handler, Runnable task) {
        HandlerRunnable runnable = new HandlerRunnable(handler, task);
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Lets the content draw under a transparent status bar (translucent on 4.4). Call before
     * setContentView. Below 4.4 it does nothing.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // ---------------------------------------------------------------- formatting

    /**
     * Fen to yuan: whole amounts drop the decimals, others keep two. For example, 3000 gives "30"
     * and 12345 gives "123.45". No currency sign is added.
     */
    public static String formatPrice(long fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen, 2);
        if (fen % 100 == 0) {
            return yuan.setScale(0).toPlainString();
        }
        return yuan.toPlainString();
    }

    /**
     * Same as formatPrice(long) for a fen amount held as text. Text that is not a whole number is
     * returned as it is ("" for null).
     */
    public static String formatPrice(String fen) {
        if (fen == null) {
            return "";
        }
        try {
            return formatPrice(Long.parseLong(fen.trim()));
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    /**
     * yyyy-MM-dd, e.g. "2016-05-01".
     */
    public static String formatDate(Calendar calendar) {
        return formatDate(calendar.getTime());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    /**
     * For times sent as millisecond text. Text that is not a number is returned as it is ("" for
     * null).
     */
    public static String formatDate(String millis) {
        if (millis == null) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * HH:mm, e.g. "08:05".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Hours and minutes, e.g. 7500000 ms gives "2小时5分", 7200000 gives "2小时" and 300000 gives
     * "5分". Seconds are dropped; a negative span gets a leading "-".
     */
    public static String formatDuration(long millis) {
        String sign = millis < 0 ? "-" : "";
        long minutes = Math.abs(millis) / 60000L;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours == 0) {
            return sign + minutes + "分";
        }
        return sign + hours + "小时" + (minutes == 0 ? "" : minutes + "分");
    }

    /**
     * MM月dd日, e.g. "05月01日".
     */
    public static String formatDisplayDate(Calendar calendar) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 今天, 明天 or 后天 relative to the current day, else the weekday (周X).
     */
    public static String formatDateDescription(Calendar calendar) {
        long days = daysBetween(System.currentTimeMillis(), calendar.getTimeInMillis());
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return formatWeekday(calendar);
    }

    /**
     * 周一 .. 周日.
     */
    public static String formatWeekday(Calendar calendar) {
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Calendar days (in the default time zone) from start to end: 23:50 and 00:10 the next day are
     * one day apart. Negative when end falls on an earlier day.
     */
    public static long daysBetween(long start, long end) {
        return dayNumber(end) - dayNumber(start);
    }

    private static long dayNumber(long millis) {
        long local = millis + TimeZone.getDefault().getOffset(millis);
        long day = local / DAY_MILLIS;
        // Division truncates toward zero; move times before 1970 down to their own day.
        if (local % DAY_MILLIS < 0) {
            day--;
        }
        return day;
    }

    // ---------------------------------------------------------------- checks

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * At least 6 characters.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Checks an 18-digit resident ID (GB 11643): returns the error text to show, or "" when the
     * number is valid.
     */
    public static String validateIdNumber(String id) {
        if (id == null || id.length() != 18) {
            return "身份证号码长度应为18位";
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return "身份证号码格式错误";
        }
        if (parseIdBirthday(id) == null) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_CODES[sum % 11] != Character.toUpperCase(id.charAt(17))) {
            return "身份证校验码错误";
        }
        return "";
    }

    /**
     * The birthday in an ID number as yyyy-MM-dd (the form the birthday field shows), or "" when
     * the number holds no valid date.
     */
    public static String getBirthdayFromId(String id) {
        Date birthday = parseIdBirthday(id);
        return birthday == null ? "" : formatDate(birthday);
    }

    /**
     * The 17th digit is odd for men and even for women.
     */
    public static boolean isMaleFromId(String id) {
        return (id.charAt(16) - '0') % 2 == 1;
    }

    /**
     * Digits 7-14 as a strict yyyyMMdd date from 1900 up to today, else null.
     */
    private static Date parseIdBirthday(String id) {
        if (id == null || id.length() < 14) {
            return null;
        }
        String text = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            if (Integer.parseInt(text.substring(0, 4)) < 1900 || date.after(new Date())) {
                return null;
            }
            return date;
        } catch (ParseException e) {
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 1 二代身份证, 2 港澳通行证, 3 台湾通行证, 4 护照; any other code gives "".
     */
    public static String getCardTypeName(int cardType) {
        switch (cardType) {
            case 1:
                return "二代身份证";
            case 2:
                return "港澳通行证";
            case 3:
                return "台湾通行证";
            case 4:
                return "护照";
            default:
                return "";
        }
    }

    /**
     * 1 成人, 2 儿童, 3 婴儿; any other code gives "".
     */
    public static String getPassengerTypeName(int type) {
        switch (type) {
            case 1:
                return "成人";
            case 2:
                return "儿童";
            case 3:
                return "婴儿";
            default:
                return "";
        }
    }

    // ---------------------------------------------------------------- screen

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system's status_bar_height dimension in pixels, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
