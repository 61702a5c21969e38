package com.talvonix.base.ui.base.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvonix.base.order.AnalyticsTracker
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.util2.RxEventBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), LayoutView, BaseView {

    protected lateinit var mContext: Context

    @Inject
    lateinit var rxEventBus: RxEventBus

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    val disposables = CompositeDisposable()

    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Implement this interface method and it will be automatically shown/hidden without needing to use BaseActivity
     */
    override fun showProgress(show: Boolean) {
        baseActivity.showProgress(show)
    }

    /**Implement this interface method and it will be automatically shown/hidden without needing to use BaseActivity
     */
    override fun showLoading(show: Boolean) {
        baseActivity.showLoading(show)
    }

    /**Implement this interface method and it will be automatically show without needing to use BaseActivity
     */
    override fun showMessage(message: String?) {
        baseActivity.showMessage(message)
    }

    /**
     * Valid only while attached to a BaseActivity host. A null or other host throws here, and so
     * do the progress and message calls above.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext is unset until here; reading it earlier throws.
        mContext = requireActivity()
        initViews(savedInstanceState)
        // Config must already be saved before this runs: the !! throws if getConfig() returns
        // null. It runs after initViews so the config hooks can style views that are already set
        // up.
        onConfigLoaded(baseActivity.preferencesHelper.getConfig()!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are lateinit; reading them before this call throws.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear(), not dispose(), so the same container keeps working for the next view when the
        // fragment returns from the back stack.
        disposables.clear()
        clearViewCache()
    }


    protected abstract fun initViews(savedInstanceState: Bundle?)

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Implement this method to be provided config data on fragment creation
     */
    open fun onConfigLoaded(config: ConfigurationResponse){
        // Order is fixed: applyConfig, then followColorsConfig.
        applyConfig(config)
        followColorsConfig(config)

    }

    /** The configuration hooks some screens override; both run from [onConfigLoaded]. */
    open fun applyConfig(config: ConfigurationResponse) {
    }

    open fun followColorsConfig(config: ConfigurationResponse) {
    }

    /** The injected event bus, under the name some screens read it by. */
    val eventBus: RxEventBus
        get() = rxEventBus

    /**
     * Throws when the fragment is not attached.
     */
    val fragmentContext: Context
        get() = requireContext()

    val appContext: Context
        get() = requireContext().applicationContext

    /** Starts [cls], letting [init] fill the intent. */
    fun openActivity(cls: Class<*>, init: Intent.() -> Unit) {
        startActivity(Intent(requireContext(), cls).apply(init))
    }

}
