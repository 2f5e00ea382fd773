/*
 * Adds shipping addresses through the profile, the address list, the manage screen and the region
 * picker, using hand-delivered activity results. The fill helper types the name, phone and street
 * fields, picks a province, city and district on AddressProvinceActivity, and passes the picker's
 * result back into the form. It then saves and accepts the ConfirmDialog. The test shows that a
 * bad phone is refused with a toast and that the same form succeeds once corrected. A second
 * address added from ManageShippingAddressActivity must then appear on the list next to the first.
 */
package com.zallalix.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.PersonDetailActivity;
import com.zallalix.forum.wedgit.ConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddShippingAddressActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Waits for a clickable view that shows the text, then looks it up again to click it, since
     * the wait condition only reports that such a view exists.
     */
    private static void tap(View in, String text) throws InterruptedException {
        SiteClient.waitUntil(() -> SiteClient.find(in, v -> v.hasOnClickListeners() && SiteClient.shows(v, text)) != null);
        SiteClient.find(in, v -> v.hasOnClickListeners() && SiteClient.shows(v, text)).performClick();
    }

    /** The add form, its region picked on the region screens; saved after the privacy notice. */
    private static AddShippingAddressActivity fill(Intent opened, String phone, String... region) throws InterruptedException {
        AddShippingAddressActivity add = Robolectric.buildActivity(AddShippingAddressActivity.class, opened).setup().get();
        add.etName.setText("林");
        add.etPhone.setText(phone);
        add.etDetail.setText("体育西路1号");
        add.llArea.performClick();
        // The picker's intent is kept so it can be handed back with the result, letting the form
        // match the result to its request.
        Intent pick = shadowOf(add).getNextStartedActivity();
        AddressProvinceActivity regions = Robolectric.buildActivity(AddressProvinceActivity.class, pick).setup().get();
        // Each name picks one level in turn, province, city and then district, all on the same
        // picker screen.
        for (String name : region) {
            tap(regions.recyclerView, name);
        }
        // Robolectric does not route results between activities, so the picker's result code and
        // data are delivered to the form by hand.
        shadowOf(add).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        add.btnSave.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        return add;
    }

    @Test
    public void anAddressAddedFromTheProfileIsListedAndAWrongPhoneIsRefused() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        profile.findViewById(R.id.rl_address).performClick();
        MyShippingAddressActivity list = Robolectric.buildActivity(MyShippingAddressActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The add button is waited for because it is set only once the list screen has loaded.
        SiteClient.waitUntil(() -> list.addButton != null);

        list.addButton.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The phone "123" passes the dialog and is then refused with a toast; the form stays open
        // and is corrected in place below.
        AddShippingAddressActivity wrong = fill(opened, "123", "广东省", "广州市", "天河区");
        SiteClient.waitUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        wrong.etPhone.setText("13700000001");
        wrong.btnSave.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        SiteClient.waitUntil(wrong::isFinishing);
        // The result is delivered with no data, so the list must reload from the server to show
        // the new phone.
        shadowOf(list).receiveResult(opened, shadowOf(wrong).getResultCode(), null);
        SiteClient.waitUntil(() -> SiteClient.shows(list.recyclerView, "13700000001"));

        SiteClient.pause();
        list.manageLayout.performClick();
        Intent managed = shadowOf(list).getNextStartedActivity();
        ManageShippingAddressActivity manage = Robolectric.buildActivity(ManageShippingAddressActivity.class, managed).setup().get();
        // The manage screen starts with the one address just added.
        SiteClient.waitUntil(() -> manage.adapter.getAddressList().size() == 1);
        manage.addAddressButton.performClick();
        opened = shadowOf(manage).getNextStartedActivity();
        AddShippingAddressActivity second = fill(opened, "13700000002", "四川省", "成都市", "武侯区");
        SiteClient.waitUntil(second::isFinishing);
        shadowOf(manage).receiveResult(opened, shadowOf(second).getResultCode(), null);
        SiteClient.waitUntil(() -> manage.adapter.getAddressList().size() == 2);
        // Pressing back sets the manage screen's result, which is then handed to the list so it
        // reloads and shows both addresses.
        manage.onBackPressed();
        shadowOf(list).receiveResult(managed, shadowOf(manage).getResultCode(), null);
        SiteClient.waitUntil(() -> SiteClient.shows(list.recyclerView, "13700000002"));
        assertTrue(SiteClient.shows(list.recyclerView, "13700000001"));
        // The latest toast comes from the second successful save.
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
    }
}
