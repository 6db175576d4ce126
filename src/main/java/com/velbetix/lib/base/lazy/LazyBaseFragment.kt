/*
 * Base fragment that inflates the subclass layout, records the subclass's tracking page and then
 * hands the view to initView. The title and from-page are plain stored values, and an Rx
 * transformer ties streams to the destroy event.
 */
package com.velbetix.lib.base.lazy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.rxutils.SubUtil
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxFragment

abstract class LazyBaseFragment : RxFragment() {

    abstract fun getLayoutId(): Int
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before initView so the subclass can already read mTrackPage while building
        // its views.
        mTrackPage = trackPage
        initView(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, not only before destroy, so it repeats each time the fragment
        // stops.
        SubUtil.unbind(this)
    }

    /**
     * ShenCe
     *
     * @return TrackPage
     */
    open val trackPage: ShenCeUtils.TrackPage
        get() = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    var mTrackFromPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    var mTrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    private var mTitleName = ""

    open fun getTitleName(): String {
        return mTitleName
    }

    fun setTitleName(name: String) {
        mTitleName = name
    }

    /**
     * Reads and writes the same field as the public mTrackFromPage, so a write through either one
     * is seen by both.
     */
    open var trackFromPage: ShenCeUtils.TrackPage
        get() = mTrackFromPage
        set(fromPage) {
            mTrackFromPage = fromPage
        }

    fun <T> bindUntilDestroy(): LifecycleTransformer<T> {
        // Streams composed with this stop emitting once the fragment reaches its destroy event.
        return bindUntilEvent(FragmentEvent.DESTROY)
    }
}
