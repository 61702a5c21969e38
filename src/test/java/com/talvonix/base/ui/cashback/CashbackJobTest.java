/*
 * Reaches the bonuses screen through the main screen's drawer, once after logging in with a phone
 * the stub server knows and once while logged out. It then checks which views are shown.
 * openBonuses taps the drawer item and expects the next started activity to be CashbackActivity.
 */
package com.talvonix.base.ui.cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.main.MainActivity;

import org.junit.Test;

/** The bonuses screen: the user's cashback level, balance and history; the offer to sign up when logged out. */
public class CashbackJobTest extends MainScreenJobTest {

    private static CashbackActivity openBonuses(MainActivity main) {
        tapDrawerItem(main, "Bonuses");
        Activity next = follow(main);
        // Asserting the class before the cast gives a readable failure, not a ClassCastException,
        // if the drawer opens another screen.
        assertEquals(CashbackActivity.class, next.getClass());
        return (CashbackActivity) next;
    }

    @Test
    public void loggedInUserSeesPercentBalanceAndWelcomeBonus() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550202");
        CashbackActivity cashback = openBonuses(main);

        // The texts are compared in full, so both the values (3% level, 100 balance) and their
        // number format are checked.
        assertEquals("Ваш кэшбэк: 3.0%", ((TextView) cashback.findViewById(R.id.text_current_cashback)).getText().toString());
        assertEquals("Бонусов на счёте: 100.0", ((TextView) cashback.findViewById(R.id.text_bonus_balance)).getText().toString());
        RecyclerView history = cashback.findViewById(R.id.recycle_transaction);
        // History rows arrive after the screen opens, so the row is waited for before its amount
        // is read.
        waitUntil("the welcome bonus", () -> rowWith(history, R.id.text_transaction_title, "Приветственные бонусы") != null);
        assertEquals("+100", ((TextView) rowWith(history, R.id.text_transaction_title, "Приветственные бонусы")
                .findViewById(R.id.text_transaction_amount)).getText().toString());
        // Logged in, the sign-up info is hidden; isShown also accounts for hidden parent views.
        assertFalse(cashback.findViewById(R.id.text_cachback_info).isShown());
        screenshot(cashback, "cashback_1_logged_in");
    }

    @Test
    public void loggedOutShowsTheCashbackInfo() throws Exception {
        CashbackActivity cashback = openBonuses(mainScreen());

        // Logged out, the info text and image are shown while the level text and the transaction
        // container stay hidden.
        assertTrue(cashback.findViewById(R.id.text_cachback_info).isShown());
        assertTrue(cashback.findViewById(R.id.image_cashback).isShown());
        assertFalse(cashback.findViewById(R.id.text_current_cashback).isShown());
        assertFalse(cashback.findViewById(R.id.container_transaction).isShown());
        screenshot(cashback, "cashback_2_logged_out");
    }
}
