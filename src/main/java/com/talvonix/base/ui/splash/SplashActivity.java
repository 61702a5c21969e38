/*
 * Splash screen that shows a progress bar and asks the presenter to load configuration once views
 * are set up, then acts on the presenter's callbacks. Network and server failures hide the linear
 * progress and show a snackbar that stays until dismissed or retried; Retry shows the progress
 * again and restarts the load. Each navigation callback starts its screen as the root of a new
 * task with the back stack cleared, so the splash is not left behind. The locale callback passes a
 * Locale built from the given string to the locale manager.
 */
package com.talvonix.base.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvonix.base.R;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.util2.EmptyIntentInitializer;
import com.google.android.material.snackbar.Snackbar;

import common.view.extensions.ViewUtils;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public final class SplashActivity extends BaseActivity implements SplashView {
    @InjectPresenter
    public SplashPresenter presenter;

    @ProvidePresenter
    public SplashPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        // This shows progress_bar, while the error handlers hide and show linear_progress, a
        // different view.
        View progressBar = this.findViewById(R.id.progress_bar);
        ViewUtils.show(progressBar);
        this.presenter.loadConfiguration();
    }

    @Override
    public final void showNetworkError() {

        View linearProgress = this.findViewById(R.id.linear_progress);
        ViewUtils.hide(linearProgress);
        // LENGTH_INDEFINITE keeps the message on screen until the user acts or dismisses it.
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), this.getString(R.string.error_network), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View progress = SplashActivity.this.findViewById(R.id.linear_progress);
                ViewUtils.show(progress);
                // Retry reruns the whole configuration load, not only the step that failed.
                SplashActivity.this.getPresenter().loadConfiguration();
            }
        });
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action));
        snackbar.show();
    }

    @Override
    public final void showServerError() {

        View linearProgress = this.findViewById(R.id.linear_progress);
        ViewUtils.hide(linearProgress);
        // Same flow as showNetworkError, differing only in the error_server message.
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), this.getString(R.string.error_server), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View progress = SplashActivity.this.findViewById(R.id.linear_progress);
                ViewUtils.show(progress);
                SplashActivity.this.getPresenter().loadConfiguration();
            }
        });
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action));
        snackbar.show();
    }

    @Override
    public final void applyLocale(String localeString) {

            // new Locale with one argument treats the whole string as the language, so a value
            // such as en_US is not split into language and country.
            this.getLocaleManager().setLocale(this, new Locale(localeString));
    }

    @Override
    public final void openModeSelect() {

        Function1 configurator = IntentNoOpInit.INSTANCE;
        Intent intent = new Intent(this, ModeSelectActivity.class);
        // NEW_TASK with CLEAR_TASK makes mode selection the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The configurator runs after the flags are set and before the start, so it sees the final
        // intent; this one changes nothing.
        configurator.invoke(intent);
        this.startActivity(intent);
    }

    @Override
    public final void openMain() {

        // Same launch pattern as mode selection, using the shared initializer from util2.
        Function1 configurator = EmptyIntentInitializer.INSTANCE;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        configurator.invoke(intent);
        this.startActivity(intent);

    }

    @Override
    public void openCitySelect(){
        Function1 configurator = EmptyIntentInitializer.INSTANCE;
        Intent cityIntent = new Intent(this, SelectCityActivity.class);
        cityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        configurator.invoke(cityIntent);
        startActivity(cityIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    public final SplashPresenter getPresenter() {
        return this.presenter;
    }
}
