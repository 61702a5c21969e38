/*
 * Common base for screens: injects dependencies, applies the locale delegate, inflates the
 * subclass layout, applies the stored configuration, and offers toolbar, snackbar and dialog
 * helpers. onCreate fixes the order: injection, super.onCreate, locale,
 * setContentView(getLayoutResId()), setupViews, then applyConfiguration if preferences hold a
 * configuration. While resumed, the activity listens on the event bus for ErrorWrapper events and
 * hands them to the error handler. That subscription sits in pauseDisposables and is cleared on
 * pause, while destroyDisposables is cleared on destroy. The locale delegate wraps the base
 * context, configuration contexts, the application context and the AppCompat delegate, and is told
 * of create, resume and pause.
 */
package com.talvonix.base.ui.base.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.talvonix.base.ResourceIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.helper.locale.LocaleActivityDelegate;
import com.talvonix.base.helper.locale.LocaleActivityDelegateImpl;
import com.talvonix.base.helper.locale.LocaleUtils;
import com.talvonix.base.ui.custom_views.LoadingDialog;
import com.talvonix.base.util.ErrorWrapper;
import com.talvonix.base.order.AnalyticsTracker;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.order.RetrofitErrorHandler;
import com.talvonix.base.util.storage.AppPreferences;
import com.google.android.material.snackbar.Snackbar;

import moxy.MvpAppCompatActivity;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends MvpAppCompatActivity implements LayoutView, BaseView {
    public AnalyticsTracker analyticsTracker;
    /**
     * Cached by setupToolbar and null until that runs, so setTitle(int) updates only the window
     * title before then.
     */
    private ActionBar actionBar;
    /**
     * errorManager, preferencesHelper and rxEventBus are read through getters that throw an
     * uninitialized-property error if injection left them null.
     */
    public RetrofitErrorHandler errorManager;
    public AppRepository errorTextProvider;
    public AppPreferences preferencesHelper;
    public RxEventBus rxEventBus;
    /**
     * At most one ProgressDialog is referenced; showProgress replaces or clears it.
     */
    private ProgressDialog progressDialog;
    private LoadingDialog loadingDialog;
    /**
     * Holds the subscription made in onResume; it is cleared in onPause, so it exists only while
     * the screen is resumed.
     */
    private final CompositeDisposable pauseDisposables = new CompositeDisposable();
    /**
     * onDestroy clears this, which disposes each held subscription, so subclasses can add work
     * that ends with the activity.
     */
    private CompositeDisposable destroyDisposables = new CompositeDisposable();
    /**
     * Created with the instance, so it exists before attachBaseContext, which runs before
     * onCreate.
     */
    private final LocaleActivityDelegate localeManager = new LocaleActivityDelegateImpl();

    protected abstract void setupViews(Bundle savedInstanceState);

    /**
     * Fills skipped arguments from mask bits: 2 gives a null listener, 4 sets isHomeRoot false, 8
     * uses ResourceIds.default_title and 0x10 uses an empty string title. A set bit overrides the
     * value passed in, and a non-null marker throws UnsupportedOperationException. Example: mask 6
     * keeps titleRes and stringTitle as passed but drops the listener and sets the home flag
     * false.
     */
    public static void setupToolbarWithDefaults(BaseActivity activity, Toolbar toolbar, View.OnClickListener listener, boolean isHomeRoot,
            int titleRes, String stringTitle, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupToolbar");
        }
        activity.setupToolbar(toolbar, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? false : isHomeRoot,
                (mask & 8) != 0 ? ResourceIds.default_title : titleRes, (mask & 0x10) != 0 ? "" : stringTitle);
    }

    /**
     * Subclasses add subscriptions here that should end when the activity is destroyed.
     */
    public final CompositeDisposable getDestroyDisposables() {
        return this.destroyDisposables;
    }

    public final LocaleActivityDelegate getLocaleManager() {
        return this.localeManager;
    }

    public final RxEventBus getRxEventBus() {
        RxEventBus rxEventBus = this.rxEventBus;
        if (rxEventBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxEventBus");
        }
        return rxEventBus;
    }

    public final RetrofitErrorHandler getErrorManager() {
        RetrofitErrorHandler retrofitErrorHandler = this.errorManager;
        if (retrofitErrorHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorManager");
        }
        return retrofitErrorHandler;
    }

    @Override
    public void showProgress(boolean show) {
        // Runs the dialog toggle on the UI thread
        final class ToggleProgress {
            public final void toggle() {
                Boolean isShowing = null;
                // On show, a dialog already showing is shown again and kept. A dialog that exists
                // but is hidden, or no dialog at all, is replaced by a new non-cancellable one
                // with the loading message.
                if (show) {
                    if (BaseActivity.this.getProgressDialog() != null) {
                        ProgressDialog dialog = BaseActivity.this.getProgressDialog();
                        if (dialog != null) {
                            isShowing = dialog.isShowing();
                        }
                        Intrinsics.checkNotNull(isShowing);
                        if (isShowing) {
                            ProgressDialog shownDialog = BaseActivity.this.getProgressDialog();
                            if (shownDialog != null) {
                                shownDialog.show();
                            }
                            return;
                        }
                    }
                    BaseActivity.this.setProgressDialog(new ProgressDialog(BaseActivity.this));
                    ProgressDialog dialog = BaseActivity.this.getProgressDialog();
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    ProgressDialog messageDialog = BaseActivity.this.getProgressDialog();
                    if (messageDialog != null) {
                        messageDialog.setMessage(BaseActivity.this.getString(ResourceIds.loading));
                    }
                    ProgressDialog newDialog = BaseActivity.this.getProgressDialog();
                    if (newDialog != null) {
                        newDialog.show();
                    }
                } else if (BaseActivity.this.getProgressDialog() != null) {
                    // On hide, only a dialog that is showing is dismissed and dropped; a hidden
                    // one keeps its reference until the next show replaces it.
                    ProgressDialog dialog = BaseActivity.this.getProgressDialog();
                    Intrinsics.checkNotNull(dialog);
                    if (dialog.isShowing()) {
                        ProgressDialog shownDialog = BaseActivity.this.getProgressDialog();
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                        BaseActivity.this.setProgressDialog(null);
                    }
                }
            }
        }
        runOnUiThread(new ToggleProgress()::toggle);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar attaches to the window content view, so it works whatever layout the
        // subclass inflates; a null message throws on the next line.
        View view = findViewById(android.R.id.content);
        Intrinsics.checkNotNull(message);
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        LocaleActivityDelegate localeManager = this.localeManager;
        Intrinsics.checkNotNull(base);
        super.attachBaseContext(localeManager.attachBaseContext(base));
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        Context createConfigurationContext = super.createConfigurationContext(overrideConfiguration);
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "context");
        return localeUtils.applyLocale(createConfigurationContext);
    }

    @Override
    public Context getApplicationContext() {
        LocaleActivityDelegate localeDelegate = this.localeManager;
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
        return localeDelegate.getApplicationContext(applicationContext);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        LocaleActivityDelegate localeDelegate = this.localeManager;
        AppCompatDelegate delegate = super.getDelegate();
        Intrinsics.checkNotNullExpressionValue(delegate, "super.getDelegate()");
        return localeDelegate.getAppCompatDelegate(delegate);
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so every injected field, including a subclass's Moxy presenter,
        // is set before super.onCreate and before setupViews reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.localeManager.onCreate(this);
        // The layout must be set before setupViews, which finds its views.
        setContentView(getLayoutResId());
        setupViews(savedInstanceState);
        AppPreferences appPreferences = this.preferencesHelper;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        }
        // applyConfiguration runs only when a configuration is stored, and always after
        // setupViews, so overrides can style views that setupViews prepared.
        if (appPreferences.getConfiguration() != null) {
            AppPreferences appPreferences2 = this.preferencesHelper;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            }
            ConfigurationResponse configuration = appPreferences2.getConfiguration();
            Intrinsics.checkNotNull(configuration);
            applyConfiguration(configuration);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.destroyDisposables.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the toolbar home button is handled here, by acting like back; other items go to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.localeManager.onPaused();
        // Clearing stops ErrorWrapper handling while paused; onResume subscribes again.
        this.pauseDisposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.localeManager.onResumed(this);
        CompositeDisposable disposables = this.pauseDisposables;
        RxEventBus rxEventBus = this.rxEventBus;
        if (rxEventBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxEventBus");
        }
        // Each ErrorWrapper on the bus goes to errorManager.handleError with this activity; an
        // error in the stream itself goes to StackTraceLogger.
        disposables.add(rxEventBus.observe(ErrorWrapper.class).subscribe(new io.reactivex.rxjava3.functions.Consumer<ErrorWrapper>() {
            @Override
            public final void accept(ErrorWrapper errorWrapper) {
                BaseActivity.this.getErrorManager().handleError(BaseActivity.this, errorWrapper.getError());
            }
        }, StackTraceLogger.INSTANCE));
    }

    /**
     * Shows ResourceIds.default_error in a long snackbar; subclasses may override it.
     */
    public void showDefaultError() {
        showMessageRes(ResourceIds.default_error);
    }

    public final void showMessageRes(int message) {
        Snackbar.make(findViewById(android.R.id.content), getString(message), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setTitle(int messageId) {
        super.setTitle(messageId);
        if (this.actionBar != null) {
            ActionBar bar = this.actionBar;
            Intrinsics.checkNotNull(bar);
            bar.setTitle(getString(messageId));
        }
    }

    /**
     * Makes the toolbar the support action bar and caches it; isHomeRoot drives both the home icon
     * and the up arrow. stringTitle must not be null: when it is empty, titleRes is used, and
     * otherwise the text is used as is. A null listener leaves the toolbar's navigation click
     * unchanged.
     */
    public final void setupToolbar(Toolbar toolbar, View.OnClickListener listener, boolean isHomeRoot, int titleRes, String stringTitle) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(stringTitle, "stringTitle");
        setSupportActionBar(toolbar);
        this.actionBar = getSupportActionBar();
        ActionBar supportActionBar = this.actionBar;
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(isHomeRoot);
        }
        ActionBar homeActionBar = this.actionBar;
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(isHomeRoot);
        }
        if (stringTitle.length() == 0) {
            ActionBar resTitleBar = this.actionBar;
            if (resTitleBar != null) {
                resTitleBar.setTitle(getString(titleRes));
            }
        } else {
            ActionBar textTitleBar = this.actionBar;
            if (textTitleBar != null) {
                textTitleBar.setTitle(stringTitle);
            }
        }
        if (listener != null) {
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public final AppPreferences getPreferencesHelper() {
        AppPreferences appPreferences = this.preferencesHelper;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        }
        return appPreferences;
    }

    /**
     * Does nothing beyond the null check; subclasses override it to style their views from the
     * configuration.
     */
    public void applyConfiguration(ConfigurationResponse config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                Boolean bool;
                if (dialog != null) {
                    bool = dialog.isShowing();
                } else {
                    bool = null;
                }
                Intrinsics.checkNotNull(bool);
                if (bool) {
                    Dialog shownDialog = this.loadingDialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                    return;
                }
            }
            this.loadingDialog = new LoadingDialog(this);
            AppPreferences appPreferences = this.preferencesHelper;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            }
            ConfigurationResponse configuration = appPreferences.getConfiguration();
            ConfigurationResponse.CommonSettings commonSettings;
            ConfigurationResponse.Colors colors;
            ConfigurationResponse.Main main;
            // The spinner colour comes from commonSettings.colors.main.progressBar; a null at any
            // step leaves main null.
            if (configuration != null && (commonSettings = configuration.getCommonSettings()) != null && (colors = commonSettings.getColors()) != null) {
                main = colors.getMain();
            } else {
                main = null;
            }
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                // Without the progress colour the dialog keeps its own
                if (main != null && main.getProgressBar() != null)
                    loadingDialog.setColor(Color.parseColor(main.getProgressBar()));
            }
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                // Not cancellable, so back and outside taps cannot close it; only
                // showLoading(false) does.
                dialog2.setCancelable(false);
            }
            Dialog dialog3 = this.loadingDialog;
            if (dialog3 != null) {
                dialog3.show();
            }
        } else {
            // Hiding dismisses and drops only a dialog that is showing.
            Dialog dialog4 = this.loadingDialog;
            if (dialog4 != null) {
                Intrinsics.checkNotNull(dialog4);
                if (dialog4.isShowing()) {
                    Dialog dialog5 = this.loadingDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                    this.loadingDialog = null;
                }
            }
        }
    }
}
