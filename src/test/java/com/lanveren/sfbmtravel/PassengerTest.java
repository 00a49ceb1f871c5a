/*
 * Tests the saved-passenger list and the passenger form. Each test starts from passengerList,
 * which logs in, opens the list and waits for the user's two saved passengers. Forms are opened
 * from the list's add and edit buttons. save clicks confirm and then waits for two things: the
 * form finishing and the reloaded list containing the expected text. The validation checks read
 * ShadowToast after resetting it, so a toast left by an earlier step is never taken for the
 * current one.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanveren.sfbmtravel.view.activity.PassengerInfoActivity;
import com.lanveren.sfbmtravel.view.activity.PassengerListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** Job 7: the saved passengers, and adding, editing and deleting one. */
public class PassengerTest extends BookingTestBase {

    @Test
    public void savedListReloadsAfterAddEditAndDelete() throws Exception {
        PassengerListActivity list = passengerList();
        ListView rows = rows(list);
        // Each row gives four texts in order: name, passenger type, card type and number, and the
        // edit label.
        assertEquals(Arrays.asList("张伟", "成人", "二代身份证:110105198803152016", "编辑",
                "张小雨", "儿童", "二代身份证:110105201706084028", "编辑"), texts(rows));

        PassengerInfoActivity add = addForm(list);
        type(add, R.id.name, "刘洋");
        type(add, R.id.ID_num, "110105198506123016");
        // The new passenger appears only after the form closes and the list reloads from the
        // server.
        save(list, add, "刘洋");
        assertEquals(Arrays.asList("刘洋", "成人", "二代身份证:110105198506123016", "编辑"),
                texts(row(rows, "刘洋")));

        PassengerInfoActivity edit = editForm(list, "刘洋");
        assertEquals("编辑乘客", ((TextView) edit.findViewById(R.id.toolbar_title)).getText().toString());
        type(edit, R.id.name, "刘洋洋");
        save(list, edit, "刘洋洋");
        // Still three rows after the rename, so editing replaced the passenger rather than adding
        // one.
        assertEquals(3, rows.getCount());

        // On the edit form the select button deletes the passenger, which drops the list back to
        // two rows.
        editForm(list, "刘洋洋").findViewById(R.id.select).performClick();
        waitUntil("list without 刘洋洋", () -> !texts(rows).contains("刘洋洋"));
        assertEquals(2, rows.getCount());
    }

    @Test
    public void idCardNumberIsCheckedAndOtherCardsNeedAPastBirthday() throws Exception {
        PassengerListActivity list = passengerList();
        PassengerInfoActivity add = addForm(list);
        type(add, R.id.name, "王芳");
        // Each bad number stops at a different check: 10 digits fails the length check, and a
        // letter fails the format check.
        assertEquals("身份证号码长度应为18位", confirm(add, "1101051990"));
        assertEquals("身份证号码格式错误", confirm(add, "11010519900307A020"));
        // The birth date digits give 1990-02-30, which is not a real date. The next number differs
        // from the valid one only in its last, check digit.
        assertEquals("身份证出生日期无效", confirm(add, "110105199002301231"));
        assertEquals("身份证校验码错误", confirm(add, "110105199003072021"));
        // A valid number: birthday and sex (the 17th digit is even: a woman) come from it, over
        // the form's default 男.
        type(add, R.id.ID_num, "110105199003072020");
        save(list, add, "王芳");
        PassengerInfoActivity saved = editForm(list, "王芳");
        // The birthday is taken from the digits 19900307 of the saved number.
        assertEquals("1990-03-07", ((TextView) saved.findViewById(R.id.born_date)).getText().toString());
        assertTrue(((RadioButton) saved.findViewById(R.id.woman)).isChecked());
        // The edit form is closed without saving so the next add form opens from the list.
        saved.finish();

        PassengerInfoActivity passport = addForm(list);
        type(passport, R.id.name, "陈静");
        passport.findViewById(R.id.ID_type_button).performClick();
        // Item 3 of the card-type chooser sets the type text checked next. From then on the number
        // is not checked as an ID card number, but a birthday is required.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("护照", ((TextView) passport.findViewById(R.id.ID_type)).getText().toString());
        assertEquals("请选择出生日期", confirm(passport, "G12345678"));

        TextView born = (TextView) passport.findViewById(R.id.born_date);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthday(passport, tomorrow);
        assertEquals("请选择今天之前的日期", ShadowToast.getTextOfLatestToast());
        // The rejected date leaves the birthday field empty.
        assertEquals("", born.getText().toString());
        Calendar past = Calendar.getInstance();
        past.set(1995, Calendar.MAY, 20);
        pickBirthday(passport, past);
        assertEquals("1995-05-20", born.getText().toString());
        // The saved row shows the card type and number joined by a colon.
        save(list, passport, "护照:G12345678");
    }

    /** The passenger list as the order form opens it (no extras), loaded. */
    private PassengerListActivity passengerList() throws Exception {
        storeUser("13800000001", "123456");
        PassengerListActivity list = launch(PassengerListActivity.class, new Intent(app(), PassengerListActivity.class));
        ListView rows = rows(list);
        // The layOut call comes after the wait so the loaded rows have child views for the
        // callers' texts.
        waitUntil("saved passengers", () -> rows.getCount() == 2);
        layOut(list);
        return list;
    }

    private ListView rows(PassengerListActivity list) {
        // Laying out before each read makes the ListView build views for its current items;
        // otherwise newly loaded rows would have no children to read.
        layOut(list);
        return (ListView) list.findViewById(R.id.passengers_show);
    }

    private PassengerInfoActivity addForm(PassengerListActivity list) {
        list.findViewById(R.id.add_passenger_button).performClick();
        return next(list, PassengerInfoActivity.class);
    }

    private PassengerInfoActivity editForm(PassengerListActivity list, String name) {
        ListView rows = rows(list);
        row(rows, name).findViewById(R.id.edit).performClick();
        return next(list, PassengerInfoActivity.class);
    }

    /** Confirms the form with this card number and returns the message it shows. */
    private String confirm(PassengerInfoActivity form, String cardNo) {
        // Resetting first means the returned text comes from this confirm only.
        ShadowToast.reset();
        type(form, R.id.ID_num, cardNo);
        form.findViewById(R.id.confirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the form and waits until it closes and the reloaded list shows this text. */
    private void save(PassengerListActivity list, PassengerInfoActivity form, String shown) {
        form.findViewById(R.id.confirm).performClick();
        // The form finishes only when the save succeeds, so a failed save times out here.
        waitUntil("saved", form::isFinishing);
        // rows(list) lays the list out again on every poll, so rows that arrive later are seen.
        waitUntil("list showing " + shown, () -> texts(rows(list)).contains(shown));
    }

    private void pickBirthday(PassengerInfoActivity form, Calendar day) {
        ShadowToast.reset();
        form.findViewById(R.id.born_date_button).performClick();
        // The birthday button opens a DatePickerDialog, which is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker ends on 31 December: on that day, tomorrow lies past it, so the end moves up.
        picker.getDatePicker().setMaxDate(Math.max(picker.getDatePicker().getMaxDate(), day.getTimeInMillis()));
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the chosen date to the form, which either fills the field or
        // shows the past-date toast.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
    }
}
