package app.ui.actions

import android.view.View
import android.widget.AdapterView

/**
 * The recovery-type spinner of the PIN setup (PinLockFragment): entry 1 shows the security
 * question and answer fields, any other entry the e-mail field, which then takes the focus.
 */
class SpinnerSelectionListener(
    private val entries: Array<String>,
    private val fragment: PinLockFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val b = fragment.binding ?: return
        val question = position == 1 && position < entries.size
        b.etQuestionLayout.visibility = if (question) View.VISIBLE else View.GONE
        b.etAnswerLayout.visibility = if (question) View.VISIBLE else View.GONE
        b.etEmailLayout.visibility = if (question) View.GONE else View.VISIBLE
        if (question) b.etQuestion.requestFocus() else b.etEmail.requestFocus()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing chosen keeps the fields as they are.
    }
}
