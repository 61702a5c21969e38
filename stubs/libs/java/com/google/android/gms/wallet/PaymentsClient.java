// Stand-in for com.google.android.gms.wallet.PaymentsClient (Play services wallet: Google Pay, not served here).
// There is no Google Pay here: isReadyToPay answers false ("not ready"). Only a test's own call to
// setReadyToPayForTesting(true) (not part of the real API) makes it answer true.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PaymentsClient {
    private static volatile boolean readyToPay;

    PaymentsClient(Wallet.WalletOptions options) {
    }

    /** Test hook of the stand-in: what isReadyToPay answers from now on (default false). */
    public static void setReadyToPayForTesting(boolean ready) {
        readyToPay = ready;
    }

    /**
     * Ignores the request, unlike Play services, which checks it.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(readyToPay);
        return source.getTask();
    }
}
