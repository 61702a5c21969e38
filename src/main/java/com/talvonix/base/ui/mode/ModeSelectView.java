/*
 * View contract the mode-selection presenter uses to hand over the stored configuration response.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface ModeSelectView extends BaseView {
    void showConfiguration(ConfigurationResponse configuration);
}
