/*
 * Shows a paged member list with pull-to-refresh, load-more and LoadSir state pages, and opens the
 * location screen for a tapped member. Requests go through RequestMemberViewModel.getMemberData,
 * whose memberDataState result is passed to loadListData to update the adapter, LoadSir and
 * refresh views together. The floating button opens a PhoneInputDialog through jumpBySubscribe,
 * and contact picks from the shared eventViewModel are sent into that dialog. initView must assign
 * loadsir before lazyLoadData runs firstOrRetryRequest.
 */
package com.garletra.plus.ui.fragment.memeber

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.garletra.plus.R
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.ext.init
import com.garletra.plus.app.ext.initFooter
import com.garletra.plus.app.ext.jumpBySubscribe
import com.garletra.plus.app.ext.loadListData
import com.garletra.plus.app.ext.loadServiceInit
import com.garletra.plus.app.ext.showLoading
import com.garletra.plus.app.weight.recyclerview.decoration.VerticalSpacingItemDecoration
import com.garletra.plus.databinding.FragmentMemberBinding
import com.garletra.plus.ui.adapter.MemberAdapter
import com.garletra.plus.ui.dialog.PhoneInputDialog
import com.garletra.plus.viewmodel.request.RequestMemberViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.dp2px

class MemberFragment : BaseFragment<BaseViewModel, FragmentMemberBinding>() {

    /**
     * Assigned in initView, so reading it earlier, as firstOrRetryRequest does, would throw.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Kept so later contact results can reach the open dialog, and set to null once a result
     * arrives after it has closed.
     */
    var phoneDialog: PhoneInputDialog? = null
    private val memberAdapter: MemberAdapter by lazy { MemberAdapter(arrayListOf()) }

    private val requestMemberViewModel: RequestMemberViewModel by viewModels()

    /**
     * Used for the first load and as the LoadSir retry action, so both show the loading page
     * before asking with true, unlike load-more's false.
     */
    private val firstOrRetryRequest: () -> Unit = {
        loadsir.showLoading()
        requestMemberViewModel.getMemberData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeHeader.headerBack.setOnClickListener {
            nav().navigateUp()
        }
        mDatabind.includeHeader.headerTitle.text = getString(R.string.member)
        loadsir = mDatabind.includeRecyclerview.swipeRefresh.loadServiceInit(firstOrRetryRequest)

        mDatabind.floatBtn.setOnClickListener {
            nav().jumpBySubscribe {
                phoneDialog = PhoneInputDialog(mActivity)
                phoneDialog?.show()
                phoneDialog?.window?.decorView?.background = null
            }
        }

        mDatabind.includeRecyclerview.recyclerView.init(LinearLayoutManager(mActivity), memberAdapter)
            .apply {
                // Adds spacing only when the list has no decoration, so running this again on the
                // same list does not stack the spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        VerticalSpacingItemDecoration(
                            mActivity.dp2px(16),
                            mActivity.dp2px(12)
                        )
                    )
                }
            }
            .initFooter {
                //触发加载更多时请求下一页的数据
                requestMemberViewModel.getMemberData(false)
            }
        // Pull-to-refresh asks with true but skips showLoading, so the list stays visible under
        // the refresh spinner.
        mDatabind.includeRecyclerview.swipeRefresh.init {
            requestMemberViewModel.getMemberData(true)
        }
        memberAdapter.setOnItemClickListener { _, _, position ->
            if (memberAdapter.data[position].phone == "Me") {
                nav().navigateAction(R.id.action_to_locationFragment)
            } else {
                nav().navigateAction(
                    R.id.action_to_locationFragment,
                    bundleOf("friendId" to memberAdapter.data[position].id)
                )
            }

        }
    }

    override fun lazyLoadData() {
        firstOrRetryRequest()
    }

    override fun createObserver() {
        requestMemberViewModel.memberDataState.observe(viewLifecycleOwner) {
            loadListData(
                it,
                memberAdapter,
                loadsir,
                mDatabind.includeRecyclerview.recyclerView,
                mDatabind.includeRecyclerview.swipeRefresh
            )

        }
        eventViewModel.chooseContactResult.observeInFragment(this) {
            // Copied to a local so the null check and the calls below use one reference.
            val dialog = phoneDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.updatePhone(it)
                }else{
                    // Drops the dialog once it is no longer showing, so later results are ignored
                    // until the button opens a new one.
                    phoneDialog = null
                }
            }
        }
    }

}
