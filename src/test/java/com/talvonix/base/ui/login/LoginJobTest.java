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
import java.util.concurrent.atomic.AtomicBoolean;

import br.com.sapereaude.maskedEditText.MaskedEditText;
import org.junit.Test;

/** Login by SMS code, and losing the session when the server refuses the key. */
public class LoginJobTest extends JobTest {

    @Test
    public void smsCodeLoginStoresTheSessionAndReturnsToTheCaller() throws Exception {
        firstStart();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        waitUntil("the phone form", () -> login.findViewById(R.id.edit_phone_number) != null);
        MaskedEditText phone = login.findViewById(R.id.edit_phone_number);
        phone.setText("9001234567");
        screenshot(login, "login_1_phone");
        login.findViewById(R.id.btn_send_phone_number).performClick();

        waitUntil("the code form", () -> login.findViewById(R.id.edit_sms_code) != null);
        List<String> inbox = server.smsInbox(phone.getRawText());
        String code = inbox.get(inbox.size() - 1).replaceAll("\\D", "");
        EditText codeField = login.findViewById(R.id.edit_sms_code);
        screenshot(login, "login_2_code");
        codeField.setText(code);

        waitUntil("the login screen to close", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(preferences().getApiToken().isEmpty());
    }

    @Test
    public void aRefusedKeyClearsTheSessionAndAnnouncesTheLogout() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        follow(splash);
        AtomicBoolean loggedOut = new AtomicBoolean();
        splash.getRxEventBus().observe(LogoutEvent.class).subscribe(event -> loggedOut.set(true));
        preferences().setApiToken("stale-key");
        splash.getPresenter().loadConfiguration();

        waitUntil("the logout", loggedOut::get);
        assertTrue(preferences().getApiToken().isEmpty());
    }
}
