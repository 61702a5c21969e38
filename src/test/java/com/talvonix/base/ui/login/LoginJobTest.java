/*
 * Logs in through the SMS code flow against the stub backend and checks what the session leaves:
 * an API key in preferences, and HTTP log lines that show the key parameter but never its value.
 * logInWithTheCode walks the phone and code forms and is shared by the plain and the
 * trimmed-configuration tests. The last test stores a key the server refuses, then expects the key
 * to be cleared and a LogoutEvent posted.
 */
package com.talvonix.base.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvonix.base.JobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.util.LogoutEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import br.com.sapereaude.maskedEditText.MaskedEditText;
import org.junit.Test;

/** Login by SMS code, and losing the session when the server refuses the key. */
public class LoginJobTest extends JobTest {

    /** The login screen, its phone form and the SMS code the server sent, until the screen closes; screens saved as NAME_1, NAME_2. */
    private static LoginActivity logInWithTheCode(String number, String screens) throws Exception {
        firstStart();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        waitUntil("the phone form", () -> login.findViewById(R.id.edit_phone_number) != null);
        MaskedEditText phone = login.findViewById(R.id.edit_phone_number);
        phone.setText(number);
        screenshot(login, screens + "_1_phone");
        login.findViewById(R.id.btn_send_phone_number).performClick();

        waitUntil("the code form", () -> login.findViewById(R.id.edit_sms_code) != null);
        // The inbox is keyed by the phone's raw digits, without the mask's characters.
        List<String> inbox = server.smsInbox(phone.getRawText());
        // The newest message is the last one. Stripping every non-digit leaves the code, so a text
        // such as "Code: 4821" gives "4821".
        String code = inbox.get(inbox.size() - 1).replaceAll("\\D", "");
        EditText codeField = login.findViewById(R.id.edit_sms_code);
        screenshot(login, screens + "_2_code");
        // No button is pressed after the code is typed; the wait below expects entering the code
        // alone to send it and close the screen.
        codeField.setText(code);

        waitUntil("the login screen to close", login::isFinishing);
        return login;
    }

    @Test
    public void smsCodeLoginStoresTheSessionAndReturnsToTheCaller() throws Exception {
        // Log records may be published from the HTTP client's threads while the test streams over
        // the list, hence a copy-on-write list.
        List<String> logged = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // OkHttp logs through java.util.logging under this name. The logger is process-wide, so
        // the finally removes the handler; otherwise it would keep feeding this list during later
        // tests.
        Logger httpLog = Logger.getLogger("okhttp3.OkHttpClient");
        httpLog.addHandler(handler);
        try {
            LoginActivity login = logInWithTheCode("9001234567", "login");
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            String key = preferences().getApiToken();
            assertFalse(key.isEmpty());
            // The requests that carry the key are logged with it masked
            waitUntil("a logged request with the key", () -> logged.stream().anyMatch(line -> line.contains("apikey=")));
            assertTrue(logged.stream().noneMatch(line -> line.contains(key)));
        } finally {
            httpLog.removeHandler(handler);
        }
    }

    @Test
    public void withoutTheLoginColoursTheScreensKeepTheirOwnAndTheLoginWorks() throws Exception {
        serveConfigWithout("\"login\"");
        try {
            LoginActivity login = logInWithTheCode("9001234568", "login_plain");
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        } finally {
            serveConfig();
        }
    }

    @Test
    public void aRefusedKeyClearsTheSessionAndAnnouncesTheLogout() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        follow(splash);
        AtomicBoolean loggedOut = new AtomicBoolean();
        // Subscribed before the configuration is requested, so a LogoutEvent raised by that
        // request is not missed.
        splash.getRxEventBus().observe(LogoutEvent.class).subscribe(event -> loggedOut.set(true));
        preferences().setApiToken("stale-key");
        splash.getPresenter().loadConfiguration();

        waitUntil("the logout", loggedOut::get);
        assertTrue(preferences().getApiToken().isEmpty());
    }
}
