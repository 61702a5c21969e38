/*
 * View callback that the feedback presenter fires once the request has been sent.
 */
package com.talvonix.base.ui.feedback;

import com.talvonix.base.ui.base.view.BaseView;

public interface FeedbackView extends BaseView {

    void showSuccess();
}
