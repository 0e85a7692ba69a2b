package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel2

/**
 * The feedback form: its text, the picked images (as URI strings) and the repository that sends it.
 */
class FeedbackViewModel : BaseViewModel2() {
    @JvmField
    val feedbackText = MutableLiveData<String>()

    @JvmField
    val images = MutableLiveData<ArrayList<String>>(arrayListOf())

    val repository = FeedbackRepository()
}
