/*
 * BaseFragment builds this fragment's presenter and binding in onCreateView; initView then wires
 * two views' clicks to presenter calls and requests the profile, which comes back through
 * setUserProfile.
 */
package com.zaldavia.xlhs.mainhome.mine

import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.databinding.FragmentMineBinding
import com.zaldavia.xlhs.util.base.BaseFragment
import com.zaldavia.xlhs.util.network.response.ProfileResponse

class MineFragment : BaseFragment<MineFragmentPresenter, FragmentMineBinding>(), MineFragmentContract.View {

    override fun setLayoutResId() = R.layout.fragment_mine

    override fun initPresenter() {
        mPresenter.setView(this)
    }

    override fun initView() {
        mBindingView.tvPayPwd.setOnClickListener { mPresenter.checkPayPwdIsExist() }
        mBindingView.tvMyEvaluate.setOnClickListener { mPresenter.getMyEvaluate() }
        // Runs on every view creation, so a rebuilt view loads the profile again.
        mPresenter.getUserProfile()
    }

    override fun setUserProfile(profile: ProfileResponse) {
        mBindingView.tvNickName.text = profile.nickName
        mBindingView.tvPhone.text = profile.phone
    }
}
