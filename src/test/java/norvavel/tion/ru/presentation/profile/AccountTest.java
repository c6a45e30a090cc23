/*
 * Runs the profile tab's account flows under the Russian locale against an ApiServer. The server
 * is created before each test and closed after it. Before each test, a TionApiModule pointing at
 * that server is installed in the "APP_SCOPE" Toothpick scope, so the app's API calls reach the
 * server. Each test seeds users, cities or promotions on the server and drives the UI. It then
 * checks both the screen and the server's recorded state: passwords, token holders, profile
 * fields, avatar bytes and reset requests. openProfileTab sets the shared main field that type,
 * text, shown and selectTab read, and await is how every asynchronous result is waited for.
 */
package norvavel.tion.ru.presentation.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.di.app.TionApiModule;
import norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity;
import norvavel.tion.ru.standin.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import toothpick.Toothpick;

/** J34-J40: the account in the profile tab (RU locale), against the stand-in API server. */
@Config(qualifiers = "ru")
public class AccountTest extends AppTest {

    /**
     * A new server is made for each test, so the users, tokens and requests the assertions read
     * come from that test alone.
     */
    private ApiServer server;
    /**
     * This field is null until openProfileTab runs, so the view helpers can only be used after
     * that call.
     */
    private MainActivity main;

    @Before
    public void serve() throws IOException {
        server = new ApiServer();
        // installTestModules overrides the app's API bindings in the scope. It runs before any
        // test body starts the app, so the app is built against the server's URL.
        Toothpick.openScope("APP_SCOPE").installTestModules(new TionApiModule(server.apiUrl()));
    }

    @After
    public void stop() {
        // Because this runs in @After, the server is closed even when an assertion in the test has
        // failed.
        server.close();
    }

    @Test
    public void registrationSignsInAndAsksForMoreInfo() {
        openProfileTab();
        click(main, R.id.btn_registration);
        type(R.id.edit_email, "new@example.com");
        type(R.id.edit_password, "secret1");
        click(main, R.id.btn_register);

        // The token is stored only after the registration call returns, hence the wait.
        await(() -> PreferencesTion.takeToken(app()) != null);
        assertEquals("secret1", server.user("new@example.com").password);
        // holder maps a token back to the account it was issued to, so this checks that the new
        // token belongs to the new user.
        assertEquals("new@example.com", server.holder(PreferencesTion.takeToken(app())));
        // activityStarted only peeks at the next intent, so follow can still take the same intent
        // afterwards.
        await(AccountTest::activityStarted);
        assertTrue(follow() instanceof AdditionalClientInfoActivity);
    }

    @Test
    public void loginOpensTheProfile() {
        ApiServer.User ann = server.addUser("ann@example.com", "pw");
        ann.firstName = "Анна";
        ann.lastName = "Иванова";
        ann.infoGiven = true;
        signIn("ann@example.com", "pw");

        await(() -> "ann@example.com".equals(text(R.id.email_text_value)));
        assertEquals("Анна Иванова", text(R.id.edit_name));
        assertEquals("ann@example.com", server.holder(PreferencesTion.takeToken(app())));
        // After a pause, the server's names must be unchanged, so merely viewing the profile
        // writes nothing different back.
        settle(3000);
        assertEquals("Анна", ann.firstName);
        assertEquals("Иванова", ann.lastName);
    }

    @Test
    public void wrongPasswordAndTakenEmailShowTheAppsMessages() {
        server.addUser("ann@example.com", "pw");
        signIn("ann@example.com", "wrong");
        // The message is compared with the app's own string resource, not with whatever text the
        // server returned.
        await(() -> app().getString(R.string.error_api_invalid_input).equals(text(R.id.snackbar_text)));
        // A failed sign-in must leave no token in preferences.
        assertNull(PreferencesTion.takeToken(app()));

        click(main, R.id.btn_registration);
        type(R.id.edit_email, "ann@example.com");
        type(R.id.edit_password, "other");
        click(main, R.id.btn_register);
        await(() -> app().getString(R.string.error_api_item_already_exist).equals(text(R.id.snackbar_text)));
        // Registering an e-mail that is already taken must not overwrite the account, so the first
        // password "pw" stays.
        assertEquals("pw", server.user("ann@example.com").password);
    }

    @Test
    public void resetPasswordSendsTheLink() {
        server.addUser("bob@example.com", "pw");
        openProfileTab();
        // The e-mail is typed on the sign-in form before the reset screen opens, and it is exactly
        // what the server must receive.
        type(R.id.edit_email, "bob@example.com");
        click(main, R.id.btn_forgot_password);
        ResetPasswordActivity reset = follow();
        click(reset, R.id.btn_send);

        // The dialog is awaited before the server's request list is read.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(List.of("bob@example.com"), server.resetRequests());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.reset_password_dialog_success_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(500);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void questionnaireAnswersReachTheServer() {
        server.addUser("ann@example.com", "pw");
        server.addCity("Казань", "Татарстан");
        server.addCity("Калуга", "Калужская область");
        signIn("ann@example.com", "pw");
        await(AccountTest::activityStarted);
        AdditionalClientInfoActivity info = follow();
        settle(1000);
        ViewPager pager = info.findViewById(R.id.view_pager);

        ((EditText) page(info, 0).findViewById(R.id.edit_name)).setText("Анна");
        pager.setCurrentItem(1);
        page(info, 1).findViewById(R.id.radio_btn_age_middle).performClick();
        pager.setCurrentItem(2);
        page(info, 2).findViewById(R.id.radio_btn_female).performClick();
        pager.setCurrentItem(3);
        AutoCompleteTextView city = page(info, 3).findViewById(R.id.edit_city);
        // "Каза" matches "Казань" but not "Калуга", whose fourth letter differs, so exactly one
        // suggestion is expected.
        city.setText("Каза");
        await(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1);
        // Suggestions read as city, comma, region.
        assertEquals("Казань, Татарстан", city.getAdapter().getItem(0));
        city.setListSelection(0);
        city.performCompletion();
        click(info, R.id.btn_done);

        // infoGiven turns true on the server only once the answers have been submitted, so it
        // marks the end of the upload.
        await(() -> server.user("ann@example.com").infoGiven);
        ApiServer.User ann = server.user("ann@example.com");
        assertEquals("Анна", ann.firstName);
        // The radio choices reach the server as "MIDDLE" and "FEMALE".
        assertEquals("MIDDLE", ann.age);
        assertEquals("FEMALE", ann.gender);
        assertEquals("Казань, Татарстан", ann.city);
        settle(500);
        assertTrue(info.isFinishing());
    }

    @Test
    public void profileChangesNameAndAvatarAndLogsOut() throws IOException {
        ApiServer.User eve = server.addUser("eve@example.com", "pw");
        eve.firstName = "Ева";
        eve.bonuses = 120;
        eve.infoGiven = true;
        signIn("eve@example.com", "pw");
        await(() -> "Ева".equals(text(R.id.edit_name)));
        // With the RU locale, 120 must be rendered with the plural form "бонусов".
        assertEquals("120 бонусов", text(R.id.bonuses_text_value));

        File picture = new File(app().getCacheDir(), "me.jpg");
        // A real 40 by 30 JPEG is written so that the gallery result points at readable image
        // data; its bytes are compared with the upload later.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.img_avatar);
        photoOption(R.id.photo_load_lay).performClick();
        settle(500);
        // The gallery was started for a result; receiveResult feeds back the picture's file URI as
        // the chosen image.
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(R.id.edit_name, "Ева Новая");
        // The name and avatar are checked on the server only after switching away from the profile
        // tab.
        selectTab(R.id.navigation_support_tab);

        await(() -> "Ева Новая".equals(server.user("eve@example.com").firstName));
        // The uploaded avatar must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.user("eve@example.com").avatar);
        selectTab(R.id.navigation_profile_tab);
        await(() -> "Ева Новая".equals(text(R.id.edit_name)));
        click(main, R.id.img_avatar);
        // The delete option is expected to be visible while an avatar is set.
        assertEquals(View.VISIBLE, photoOption(R.id.photo_delete_lay).getVisibility());
        photoOption(R.id.photo_delete_lay).performClick();
        await(() -> server.user("eve@example.com").avatar == null);
        // Each retry taps the avatar again, opening a new sheet, until a sheet built after the
        // deletion hides the delete option. Since await may run this many times, several sheets
        // can be opened, and photoOption always reads the newest.
        await(() -> {
            click(main, R.id.img_avatar);
            return photoOption(R.id.photo_delete_lay).getVisibility() == View.GONE;
        });
        // Only the last sheet is dismissed before the name is typed back.
        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.edit_name, "Ева");
        selectTab(R.id.navigation_support_tab);
        await(() -> "Ева".equals(server.user("eve@example.com").firstName));
        assertNull(server.user("eve@example.com").avatar);
        selectTab(R.id.navigation_profile_tab);

        // The token is kept so the server can be asked afterwards whether it still has a holder.
        String token = PreferencesTion.takeToken(app());
        click(main, R.id.logout_lay);
        await(() -> main.findViewById(R.id.btn_enter) != null);
        assertNull(PreferencesTion.takeToken(app()));
        // Logout must release the token on the server as well as clearing it locally.
        assertNull(server.holder(token));
    }

    @Test
    public void promotionsListedAndMarkedSeen() {
        server.addUser("ann@example.com", "pw").infoGiven = true;
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, so both promotions are dated yesterday.
        Date yesterday = new Date(System.currentTimeMillis() - 86_400_000L);
        // Only this promotion has a details link; the second one has an empty link.
        server.addStock(null, "Зима", "Скидка на фильтры", yesterday, "https://shop.example/winter");
        server.addStock(null, "Весна", "Бонусы", yesterday, "");
        signIn("ann@example.com", "pw");
        await(() -> shown(R.id.new_stocks_text));

        click(main, R.id.stocks_lay);
        await(() -> text(R.id.text_title) != null);
        assertEquals("Зима", text(R.id.text_title));
        click(main, R.id.btn_details);
        assertEquals(Uri.parse("https://shop.example/winter"), shadowOf(app()).getNextStartedActivity().getData());

        main.onBackPressed();
        // After returning from the list, the new-promotions marker must be gone while the entry
        // itself stays visible.
        await(() -> shown(R.id.stocks_lay) && !shown(R.id.new_stocks_text));
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRetried() {
        server.addUser("ann@example.com", "pw").infoGiven = true;
        server.addStock(null, "Зима", "Скидка", new Date(), "");
        signIn("ann@example.com", "pw");
        // This user has no first name set, yet the name field is expected to read "ann".
        await(() -> "ann".equals(text(R.id.edit_name)));
        String old = PreferencesTion.takeToken(app());
        // Every token issued so far becomes invalid, so the next authorised call is refused until
        // the app gets a new token.
        server.expireTokens();

        click(main, R.id.stocks_lay);
        await(() -> "Зима".equals(text(R.id.text_title)));
        // The promotion title appearing shows that the call went through in the end. The old token
        // has no holder any more, and the new one belongs to the same account.
        assertNull(server.holder(old));
        assertEquals("ann@example.com", server.holder(PreferencesTion.takeToken(app())));
    }

    private void openProfileTab() {
        // Each test calls this once, directly or through signIn, and it is what fills main.
        main = startToMain();
        settle(1000);
        selectTab(R.id.navigation_profile_tab);
    }

    private void signIn(String email, String password) {
        openProfileTab();
        type(R.id.edit_email, email);
        type(R.id.edit_password, password);
        click(main, R.id.btn_enter);
    }

    private void selectTab(int item) {
        // Tabs are bottom navigation items tapped by view id.
        main.findViewById(item).performClick();
        settle(1000);
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // This returns null when the view is not in the current layout, so await conditions
        // compare with equals on a literal and need no null check.
        return view == null ? null : view.getText().toString();
    }

    private boolean shown(int id) {
        View view = main.findViewById(id);
        // isShown also requires every ancestor to be visible, not just the view itself.
        return view != null && view.isShown();
    }

    private static boolean activityStarted() {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        // Only intents with an explicit component count, so an implicit one, such as a browser
        // view, is not taken for a new screen.
        return next != null && next.getComponent() != null;
    }

    private static View page(AdditionalClientInfoActivity info, int index) {
        return info.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    private static View photoOption(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // This takes the newest dialog, which callers expect to be the avatar sheet they just
        // opened.
        return sheet.findViewById(id);
    }

    /** Runs the app until the condition holds, for at most a minute of its time. */
    private static void await(BooleanSupplier condition) {
        // The condition is checked once more after the loop, so a timeout fails the assertion
        // rather than passing. A condition with side effects runs on every check, up to 601 times.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) settle(100);
        assertTrue(condition.getAsBoolean());
    }
}
