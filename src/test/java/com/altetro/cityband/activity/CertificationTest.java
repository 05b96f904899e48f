/*
 * Robolectric tests for driver certification, three pager steps with photos, recognised ID fields
 * and a status screen, and for company certification: company search, two steps, uploads, submit,
 * status and correction of a failed one. Both run against a local ReplacementServer started once
 * for the class. Photos skip the gallery: pick() calls the fragment's onActivityResult with a
 * PictureSelector result, and the request code picks the slot. Failed uploads and submits come
 * from TestSupport.intercept, which also records request bodies. Screens started by the app are
 * read from the application's started Intents, and each submit ends by checking the status screen
 * and the home's 我的 tab.
 */
package com.altetro.cityband.activity;

import static com.altetro.cityband.TestSupport.login;
import static com.altetro.cityband.TestSupport.texts;
import static com.altetro.cityband.TestSupport.waitFor;
import static com.altetro.cityband.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.goods.CheckCompanyAuthActivity;
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.activity.goods.SearchCompanyActivity;
import com.altetro.cityband.fragment.goods.CompanyAuthFirstFragment;
import com.altetro.cityband.view.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.ReplacementServer;

/** Driver certification (three steps, status) and company certification (two steps, search, status, correction). */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Shared by all tests of the class; started before the first and stopped after the last.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void driverCertifiesInThreeStepsAndIsUnderReview() throws IOException {
        login("13900000001");
        driverAuth().pause().stop().destroy(); // opened once and left
        // The second opening is the one the test drives; its controller is kept so the screen can
        // be destroyed after the submit.
        ActivityController<DriverAuthenticationActivity> ctl = driverAuth();
        DriverAuthenticationActivity act = ctl.get();
        ViewPager pager = act.findViewById(R.id.vp_content);
        // The three step views are taken once; step() finds each fragment by position for pick().
        View first = step(act, 0).getView(), second = step(act, 1).getView(), third = step(act, 2).getView();

        // step 1: the ID card's two sides, read by the OCR stand-in
        pick(step(act, 0), 0, "id_face.jpg");
        // Recognition of the face side fills the name after the upload returns.
        waitFor(() -> "张师傅".equals(content(first, R.id.st_user_name)));
        assertFalse(first.findViewById(R.id.btn_next).isEnabled()); // back side still missing
        pick(step(act, 0), 1, "id_back.png");
        // The back side fills the validity period, shown as a range with an em dash.
        waitFor(() -> content(first, R.id.st_term_of_validity).equals("2016-01-01—2036-01-01"));
        assertEquals("男", content(first, R.id.st_user_sex));
        // This number differs from the accepted one only in its last digit, and the app rejects it
        // with a toast.
        type(first, R.id.st_card_code, "310101198601010031");
        click(first.findViewById(R.id.btn_next));
        assertEquals("请输入正确的身份证号", waitForToast());
        type(first, R.id.st_card_code, "310101198601010038");
        click(first.findViewById(R.id.btn_next));
        // The pager moves to step 2 only after the ID number passes.
        waitFor(() -> pager.getCurrentItem() == 1);

        // step 2: driving licence, car type from its picker
        pick(step(act, 1), 0, "licence_front.jpg");
        // Request codes 0 and 1 pick the licence's front and back slots.
        pick(step(act, 1), 1, "licence_back.jpg");
        type(second, R.id.st_driver_code, "310101198601010038");
        click(second.findViewById(R.id.st_car_type));
        // tv_finish accepts the picker's preset choice, which the status screen later shows as A1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        waitFor(() -> second.findViewById(R.id.btn_next).isEnabled());
        click(second.findViewById(R.id.btn_next));
        waitFor(() -> pager.getCurrentItem() == 2);

        // step 3: qualification certificate and one other photo
        pick(step(act, 2), 0, "work.jpg");
        // Only the next upload request is refused.
        TestSupport.intercept("base/newuploadImage", 1, TestSupport.REFUSED);
        pick(step(act, 2), 1000, "refused.jpg"); // a refused upload adds no photo
        TestSupport.answered();
        // The other-photo grid still holds one item, as before the refused pick; the successful
        // pick below brings it to two.
        assertEquals(1, ((RecyclerView) third.findViewById(R.id.rv_other_img)).getAdapter().getItemCount());
        pick(step(act, 2), 1000, "other.jpg");
        type(third, R.id.st_work_code, "310000000001");
        waitFor(() -> ((RecyclerView) third.findViewById(R.id.rv_other_img)).getAdapter().getItemCount() == 2);
        assertFalse(third.findViewById(R.id.btn_upload).isEnabled()); // qualification number missing
        type(third, R.id.st_occupation_code, "310000000002");
        click(third.findViewById(R.id.btn_upload));
        // The finish screen is started app-wide, so started() scans the application's Intents.
        Intent finish = started(AuthenticationFinishActivity.class);
        assertTrue(texts(Robolectric.buildActivity(AuthenticationFinishActivity.class, finish).setup().get()).contains("认证信息已提交"));
        ctl.pause().stop().destroy();

        // Built with no Intent, the status screen reads the current login's certification from the
        // server.
        Activity detail = Robolectric.buildActivity(DriverAuthenticationDetailActivity.class).setup().get();
        waitFor(() -> texts(detail).contains("审核中"));
        assertEquals("310101198601010038", content(detail.getWindow().getDecorView(), R.id.st_card_code));
        assertEquals("A1", content(detail.getWindow().getDecorView(), R.id.st_car_type));
        // Under review the other photos are shown and the failure cause is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_other_image_parent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_fail_cause).getVisibility());
        meShowsUnderReview(MainDriverActivity.class, DriverAuthenticationDetailActivity.class);
    }

    @Test
    public void failedDriverSeesTheReasonAndCanCorrect() {
        login("13900000005");
        Activity detail = Robolectric.buildActivity(DriverAuthenticationDetailActivity.class).setup().get();
        waitFor(() -> texts(detail).contains("认证失败"));
        assertEquals("驾驶证已过期，请上传有效驾驶证", ((TextView) detail.findViewById(R.id.tv_fail_cause)).getText().toString());
        click(detail.findViewById(R.id.btn_update));
        // The correction is started as a plain activity, not for a result.
        Intent correct = shadowOf(detail).getNextStartedActivity();
        assertEquals(DriverAuthenticationActivity.class.getName(), correct.getComponent().getClassName());
        // The correction opens with isUserIn set, as the me page opens it.
        assertTrue(correct.getBooleanExtra("isUserIn", false));
    }

    @Test
    public void ownerSearchesTheCompanyAndCertifiesInTwoSteps() throws IOException {
        login("13800000001");
        CompanyAuthenticationActivity act = Robolectric.buildActivity(CompanyAuthenticationActivity.class).setup().get();
        // Both step views are taken from the activity's own fragment instances.
        View first = act.getFragmentInstance(0).getView(), second = act.getFragmentInstance(1).getView();
        click(first.findViewById(R.id.tv_search));
        // The search is started for a result, and that Intent builds the search screen.
        ShadowActivity.IntentForResult search = shadowOf(act).getNextStartedActivityForResult();
        SearchCompanyActivity searching = Robolectric.buildActivity(SearchCompanyActivity.class, search.intent).setup().get();
        ((EditText) searching.findViewById(R.id.et_search)).setText("示范");
        click(searching.findViewById(R.id.tv_search));
        RecyclerView list = searching.findViewById(R.id.rv_company_list);
        // 示范 matches three companies in the server's data.
        waitFor(() -> list.getChildCount() == 3);
        ((EditText) searching.findViewById(R.id.et_search)).setText("无此企业");
        click(searching.findViewById(R.id.tv_search));
        // A search with no match shows the empty view and leaves no rows.
        waitFor(() -> searching.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
        ((EditText) searching.findViewById(R.id.et_search)).setText("示范");
        click(searching.findViewById(R.id.tv_search));
        waitFor(() -> list.getChildCount() == 3);
        // Choosing a row finishes the search with a result.
        click(list.getChildAt(0));
        waitFor(searching::isFinishing);
        // Robolectric does not return results by itself, so the search's code and Intent are
        // handed back here.
        shadowOf(act).receiveResult(search.intent, shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        // The chosen company fills the credit code in step one.
        assertEquals("91310000MA1FL0001X", content(first, R.id.custom_code));

        type(first, R.id.custom_id_no, "310101198001010018");
        type(first, R.id.custom_contact, "陈经理");
        type(first, R.id.custom_phone_number, "138000");
        click(first.findViewById(R.id.tv_next));
        // A six-digit phone number fails the check and a toast names it.
        assertEquals("请输入正确的联系电话", waitForToast());
        type(first, R.id.custom_phone_number, "13800000001");
        click(first.findViewById(R.id.tv_next));
        // With a valid phone, step one moves the pager to step two.
        assertEquals(1, ((ViewPager) act.findViewById(R.id.vp_content)).getCurrentItem());

        assertFalse(second.findViewById(R.id.tv_submit).isClickable()); // no business licence yet
        // Request code 5 is the business-licence slot; its upload is what makes submit clickable.
        pick(act.getFragmentInstance(1), 5, "business_licence.jpg");
        waitFor(() -> second.findViewById(R.id.tv_submit).isClickable());
        // Request code 6 is the logo slot, which then shows its reupload label.
        pick(act.getFragmentInstance(1), 6, "logo.png");
        waitFor(() -> second.findViewById(R.id.tv_logo_reupload).getVisibility() == View.VISIBLE);
        TestSupport.intercept("base/newuploadImage", 1, TestSupport.REFUSED);
        // Old toasts are cleared so waitForToast sees the refusal's toast.
        ShadowToast.reset();
        pick(act.getFragmentInstance(1), 1, "refused.jpg");
        assertEquals("查询失败", waitForToast());
        // After the refusal the progress dialog is closed, not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog
        pick(act.getFragmentInstance(1), 1, "other.jpg");
        RecyclerView others = second.findViewById(R.id.rv_other_img);
        waitFor(() -> others.getAdapter().getItemCount() == 2);
        pick(act.getFragmentInstance(1), 2, "deleted.jpg"); // a second one, deleted again
        waitFor(() -> others.getAdapter().getItemCount() == 3);
        // Lets the grid lay out its new children before the first one's delete button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(others.getChildAt(0).findViewById(R.id.img_delete));
        // Deleting takes the count from three straight back to two.
        assertEquals(2, others.getAdapter().getItemCount());
        // submits collects the bodies of company/submit requests.
        List<String> submits = TestSupport.intercept("company/submit", 0, null);
        ShadowToast.reset();
        click(second.findViewById(R.id.tv_submit));
        assertEquals("认证信息已提交成功，请等待审核通过", waitForToast());
        // Splitting on "fileType":3 gives two pieces when the body holds one such entry: of the
        // two other photos picked, one was deleted. The body doubles as the failure message.
        assertEquals(submits.get(0), 2, submits.get(0).split("\"fileType\":3").length);
        // The screen finishes itself three seconds after a successful submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(act.isFinishing());

        Activity check = Robolectric.buildActivity(CheckCompanyAuthActivity.class).setup().get();
        waitFor(() -> texts(check).contains("审核中"));
        assertEquals("310101198001010018", content(check.getWindow().getDecorView(), R.id.custom_id_no));
        // Logo and other photos from the submit both appear on the status screen.
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_logo_image).getVisibility());
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_other_image).getVisibility());
        meShowsUnderReview(MainGoodsActivity.class, CheckCompanyAuthActivity.class);
    }

    @Test
    public void failedCompanyIsCorrectedAndSubmittedAgain() throws IOException {
        login("13800000002");
        Activity check = Robolectric.buildActivity(CheckCompanyAuthActivity.class).setup().get();
        waitFor(() -> texts(check).contains("认证失败"));
        assertTrue(texts(check).contains("营业执照照片不清晰，请重新上传"));
        click(check.findViewById(R.id.tv_correct));
        // Correction is started for a result with an Intent that prefills step one.
        Intent correct = shadowOf(check).getNextStartedActivityForResult().intent;
        CompanyAuthenticationActivity act = Robolectric.buildActivity(CompanyAuthenticationActivity.class, correct).setup().get();
        View first = act.getFragmentInstance(0).getView();
        // Step one comes back filled with the stored company name.
        assertEquals("示范建材贸易有限公司", content(first, R.id.custom_name));
        click(first.findViewById(R.id.tv_next));
        assertEquals(1, ((ViewPager) act.findViewById(R.id.vp_content)).getCurrentItem());
        pick(act.getFragmentInstance(1), 5, "clear_licence.jpg"); // the licence again; the logo stays
        waitFor(() -> act.getFragmentInstance(1).getView().findViewById(R.id.tv_business_reupload).getVisibility() == View.VISIBLE);
        List<String> submits = TestSupport.intercept("company/submit", 0, null);
        click(act.getFragmentInstance(1).getView().findViewById(R.id.tv_submit));
        started(CompanyAuthenticationFinishActivity.class);
        // The legal person was never typed in this test; it comes from the stored certification
        // and is sent again.
        assertTrue(submits.get(0), submits.get(0).contains("\"legalPerson\":\"周经理\""));

        Activity again = Robolectric.buildActivity(CheckCompanyAuthActivity.class).setup().get();
        waitFor(() -> texts(again).contains("审核中"));
        // The new submit clears the old failure reason.
        assertFalse(texts(again).contains("营业执照照片不清晰，请重新上传"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_logo_image).getVisibility());
        meShowsUnderReview(MainGoodsActivity.class, CheckCompanyAuthActivity.class);
    }

    @Test
    public void leavingWithinTheThreeSecondsAfterASubmitIsQuiet() {
        login("13800000002");
        // The screen is built without an Intent, as a new certification.
        ActivityController<CompanyAuthenticationActivity> screen = Robolectric.buildActivity(CompanyAuthenticationActivity.class).setup();
        TestSupport.intercept("company/submit", 1, "{\"success\":true,\"message\":\"提交成功\"}");
        ShadowToast.reset();
        ((CompanyAuthFirstFragment) screen.get().getFragmentInstance(0)).submit(new ArrayList<>());
        assertEquals("认证信息已提交成功，请等待审核通过", waitForToast());
        // The screen is destroyed inside the three seconds before its delayed finish.
        screen.pause().stop().destroy(); // the user leaves
        // The delayed step then runs on a destroyed screen; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** After a submit, the home's 我的 tab shows 审核中 and 认证信息 opens the status screen. */
    private static void meShowsUnderReview(Class<? extends Activity> home, Class<? extends Activity> status) {
        // Built without an Intent, the home uses the login made at the start of the test.
        Activity main = Robolectric.buildActivity(home).setup().get();
        click(main.findViewById(R.id.id_tab_tab4));
        // The tab's texts are the failure message.
        assertTrue(texts(main).toString(), texts(main).contains("审核中"));
        click(main.findViewById(R.id.ll_my_auth));
        // TestSupport.nextScreen gives the Intent 认证信息 started.
        assertEquals(status.getName(), TestSupport.nextScreen(main).getComponent().getClassName());
    }

    /** The certification as the "me" page and the messages start it: {isUserIn=true}. */
    private static ActivityController<DriverAuthenticationActivity> driverAuth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverAuthenticationActivity.class);
        // isUserIn=true is the extra those entry points put on the Intent.
        return Robolectric.buildActivity(DriverAuthenticationActivity.class, intent.putExtra("isUserIn", true)).setup();
    }

    /** The step's fragment, in the order the pager added them. */
    private static Fragment step(DriverAuthenticationActivity act, int position) {
        // Positions 0, 1 and 2 are the three steps, as the pager added them to the fragment
        // manager.
        return act.getSupportFragmentManager().getFragments().get(position);
    }

    /** Waits for the app to start a screen of this class (the started Intents are app-wide) and returns its Intent. */
    private static Intent started(Class<?> screen) {
        // A one-element array, because the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents of other screens are taken off the queue and dropped while waiting.
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** A photo file made here, handed to the fragment as PictureSelector hands back the pick. */
    private static void pick(Fragment fragment, int requestCode, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Random text makes each file's content differ, even between picks with the same name.
        Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The request code alone tells the fragment which slot the photo is for.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * A tap as a user makes it: half a second after the last (CommonUtil.isFastDoubleClick drops
     * quicker ones), the main looper having run (ButterKnife ignores taps until it has).
     */
    private static void click(View view) {
        TestSupport.click(view);
    }

    private static String content(View root, int id) {
        // Fields are SuperTextViews; getContent gives the value part, not the label.
        return ((SuperTextView) root.findViewById(id)).getContent();
    }

    /**
     * Input goes into the et_super_content field inside the SuperTextView with that id.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id).findViewById(R.id.et_super_content)).setText(text);
    }
}
