/*
 * Builds the repository by hand from NetworkModule's real Gson, OkHttp and Retrofit providers,
 * pointed at a stub BackendServer on a free port, with Realm as the local store. setUp fetches the
 * configuration once and makes its first city current; the catalog calls in the tests run with
 * that city set. The tests check two rules. Reloading the catalog keeps the user's local cart
 * counts and favourites. Only a correct SMS code stores the API key that the user-info request
 * then relies on.
 */
package com.talvonix.base.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.talvonix.base.data.model.remote.response.PhoneVerificationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.di2.NetworkModule;
import com.talvonix.base.network.api.AppService;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.RxEventBus;
import com.talvonix.stubserver.BackendServer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import io.realm.Realm;
import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The repository's rules, through the real network stack against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRepositoryTest {
    private static BackendServer server;
    private AppPreferences preferences;
    private AppRepository repository;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server choose a free port; that port is published as the server.url
        // property before any test builds its client.
        server = BackendServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps this server's URL from reaching test classes that run later
        // in the same JVM.
        server.stop();
        System.clearProperty("server.url");
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before the repository or stored() touches the store.
        Realm.init(context);
        NetworkModule module = new NetworkModule();
        Gson gson = module.provideGson();
        preferences = new AppPreferences(context, gson);
        RxEventBus bus = new RxEventBus();
        OkHttpClient client = module.provideHttpClient(module.getTimeout(),
                module.provideApiKeyInterceptor(context, preferences), module.provideUserAgentInterceptor(context, preferences));
        AppService service = module.provideAppService(module.provideRetrofit(gson, client, new RetrofitErrorHandler(bus, preferences)));
        repository = new AppRepository(service, preferences, bus);
        RemoteDataSource remote = new RemoteDataSource(service, preferences, bus, client, context);
        // blockingFirst waits for the configuration; its first city becomes the current city for
        // all later requests in the test.
        preferences.setCurrentCity(remote.fetchConfiguration().blockingFirst().getCities().get(0));
    }

    private static Positions stored(long id) {
        // The lambda returns Unit.INSTANCE because the Kotlin extension takes a Unit-returning
        // query block.
        return RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", id);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void catalogReloadKeepsCartCountsAndFavourites() {
        repository.getCatalog().blockingFirst();
        Positions pizza = stored(101);
        // These fields exist only locally. They are saved between the two loads, so the second
        // getCatalog must merge them into the fresh server rows instead of overwriting them.
        pizza.setCurrentMulti(2);
        pizza.setNewOrder(true);
        pizza.setFavorite(true);
        RealmExtensionsKt.save(pizza);

        repository.getCatalog().blockingFirst();

        Positions reloaded = stored(101);
        assertEquals(2, reloaded.getCurrentMulti());
        assertTrue(reloaded.getNewOrder());
        assertTrue(reloaded.isFavorite());
        // Position 102 was never changed, so it must keep count 0 and no favourite, which shows
        // the merge goes by id.
        assertEquals(0, stored(102).getCurrentMulti());
        assertFalse(stored(102).isFavorite());
    }

    @Test
    public void smsCodeCheckStoresTheApiKeyThatLaterCallsCarry() {
        String phone = "+79990001122";
        assertTrue(repository.checkPhoneNumber(phone, "key", "guid", null).blockingFirst().isSent());
        List<String> inbox = server.smsInbox(phone);
        // The code is the last SMS in the stub's inbox for this phone, with every non-digit
        // removed.
        String code = inbox.get(inbox.size() - 1).replaceAll("\\D", "");

        // Appending a digit makes the code wrong. The check must return an error and leave the
        // stored API token empty.
        PhoneVerificationResponse wrong = repository.checkSmsCode(phone, code + "9", null).blockingFirst();
        assertNotNull(wrong.getError());
        assertEquals("", preferences.getApiToken());

        PhoneVerificationResponse right = repository.checkSmsCode(phone, code, null).blockingFirst();
        assertNull(right.getError());
        assertEquals(right.getApiKey(), preferences.getApiToken());
        // The user-info call succeeds only with the stored key, and the user it returns becomes
        // the current user in preferences.
        UserResponse user = repository.getUserInfo().blockingFirst();
        assertNull(user.getError());
        assertEquals(user.getId(), preferences.getCurrentUser().getId());
    }
}
