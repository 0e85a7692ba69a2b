package ui.home

import androidx.lifecycle.Observer
import com.lorsavo.pictool.model.BaseList
import com.lorsavo.pictool.model.MemeList

/**
 * Copies the banners of each list the anim feed receives into its banner state; a list without
 * banners leaves the last ones shown.
 */
class AnimViewModelObserver(private val viewModel: AnimViewModel) : Observer<BaseList<out Any>?> {

    override fun onChanged(value: BaseList<out Any>?) {
        val bannerList = (value as? MemeList)?.bannerList ?: return
        viewModel.banners.value = bannerList
    }
}
