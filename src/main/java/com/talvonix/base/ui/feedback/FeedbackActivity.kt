/*
 * Collects an order rating. The three rating bars write their scores into the presenter's request
 * as they change, and the comment is copied in only when Send is pressed. The presenter then sends
 * the request, and showSuccess thanks the user and closes the screen.
 */
package com.talvonix.base.ui.feedback

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import com.talvonix.base.R
import com.talvonix.base.ui.base.view.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/** Rating of a finished order: operator, courier and kitchen scores plus a comment; closing dismisses it. */
class FeedbackActivity : BaseActivity(), FeedbackView {

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int = R.layout.activity_feedback

    override fun setupViews(savedInstanceState: Bundle?) {
        // Fetched once, so all three listeners write into the same rating object that the
        // presenter sends.
        val rating = presenter.request.rating
        // Scores are whole numbers because toInt truncates, so a bar at 3.5 stars records 3.
        findViewById<RatingBar>(R.id.rating_operator).setOnRatingBarChangeListener { _, value, _ ->
            rating.setOperatorScore(value.toInt())
        }
        findViewById<RatingBar>(R.id.rating_courier).setOnRatingBarChangeListener { _, value, _ ->
            rating.setCourierScore(value.toInt())
        }
        findViewById<RatingBar>(R.id.rating_workshop).setOnRatingBarChangeListener { _, value, _ ->
            rating.setWorkshopScore(value.toInt())
        }
        findViewById<Button>(R.id.button_send).setOnClickListener {
            presenter.request.setComment(findViewById<EditText>(R.id.edit_comment).text.toString())
            // Send passes false, while the close icon and back both pass true.
            presenter.sendFeedback(false)
        }
        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            // Unlike back, the close icon does not call finish() itself, so the screen stays open
            // until the presenter answers.
            presenter.sendFeedback(true)
        }
    }

    /** Back dismisses the rating and leaves, whatever the server answers. */
    override fun onBackPressed() {
        presenter.sendFeedback(true)
        finish()
    }

    override fun showSuccess() {
        Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
        finish()
    }
}
