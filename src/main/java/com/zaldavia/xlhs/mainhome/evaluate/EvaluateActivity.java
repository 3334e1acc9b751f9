/*
 * Shows the user's verification progress as five rows that unlock in a fixed order: basic info,
 * identity, phone, bank card, then the final row. On every resume, disableAllView resets the rows
 * and the presenter is asked for statuses. setAuthStatus then walks the chain: it gives the first
 * unfinished row a click action, and it marks each finished row as selected with its status text
 * shown. A row after an unfinished or pending one keeps the null listener from the reset, so
 * tapping it does nothing.
 */
package com.zaldavia.xlhs.mainhome.evaluate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zaldavia.xlhs.R;
import com.zaldavia.xlhs.auth.improveauth.ImproveAuthContract;
import com.zaldavia.xlhs.auth.improveauth.ImproveAuthPresenter;
import com.zaldavia.xlhs.databinding.ActivityEvaluateBinding;
import com.zaldavia.xlhs.util.base.BaseActivity;
import com.zaldavia.xlhs.util.utils.CommonUtil;
import com.zaldavia.xlhs.util.utils.UIHelper;
import com.zaldavia.xlhs.util.utils.auth.YouDunAuthHelper;

/**
 * Runs on the ImproveAuth presenter and contract, not EvaluateActivityContract.
 */
public class EvaluateActivity extends BaseActivity<ImproveAuthPresenter, ActivityEvaluateBinding> implements ImproveAuthContract.View {

    /**
     * Status codes passed to setAuthStatus. Only AUTH_UNAUTH and AUTH_VERIFY are tested directly,
     * and any other value counts as done.
     */
    static final int AUTH_UNAUTH = 0;
    static final int AUTH_SUCCESS = 1;
    static final int AUTH_FAIL = 2;//未通过
    static final int AUTH_VERIFY = 3;//审核中
    static final int AUTH_REFUSE = 4;//拒绝

    private String brand;
    private String name;
    private String selectProblem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("我的资料");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the views and then asks for statuses again on every resume, so returning
        // from an auth screen shows the new state.
        disableAllView();
        mPresenter.checkAuthStatus();
    }


    /**
     * The checks are nested so that a step is examined only after the previous one is done.
     * Example: statuses (1, 3, 0, 0, 0) mark basic as done and make an identity tap show a waiting
     * toast. The phone, bank card and final rows are left without listeners.
     */
    @Override
    public void setAuthStatus(int basic, int identity, int phone, int bankCard, int taobao) {
        // Basic info has no pending state: any value other than AUTH_UNAUTH marks it done.
        if (basic == AUTH_UNAUTH) {
            mBindingView.rlAuthBasic.setOnClickListener(v -> {
                UIHelper.gotoBasicAuthActivity(mContext);
            });
        } else {
            mBindingView.tvAuthStatus.setVisibility(View.VISIBLE);
            mBindingView.tvAuthBasic.setSelected(true);
            mBindingView.rlAuthBasic.setSelected(true);
            mBindingView.ivAuthBasic.setSelected(true);
            mBindingView.tvAuthBasic1.setVisibility(View.GONE);

            if (identity == AUTH_UNAUTH) {
                mBindingView.rlAuthIdentity.setOnClickListener(v -> {
                    // onResume is passed as the callback, so when the helper calls it the rows are
                    // reset and statuses are fetched again.
                    new YouDunAuthHelper((Activity) mContext,this::onResume).startYouDunAuth();
                });
            } else if (identity == AUTH_VERIFY) {
                mBindingView.rlAuthIdentity.setOnClickListener(v -> {
                    CommonUtil.showToast("该认证正在审核，请等待");
                });
            } else {
                mBindingView.tvIdentityStatus.setVisibility(View.VISIBLE);
                mBindingView.tvAuthIdentity.setSelected(true);
                mBindingView.rlAuthIdentity.setSelected(true);
                mBindingView.ivAuthIdentity.setSelected(true);
                mBindingView.tvAuthIdentity1.setVisibility(View.GONE);

                if (phone == AUTH_UNAUTH) {
                    mBindingView.rlPhoneAuth.setOnClickListener(v -> {
                        UIHelper.gotoPhoneAuthActivity(mContext);
                    });
                } else if (phone == AUTH_VERIFY) {
                    mBindingView.rlPhoneAuth.setOnClickListener(v -> {
                        CommonUtil.showToast("该认证正在审核，请等待1~2分钟后刷新重试");
                    });
                } else {
                    mBindingView.tvPhoneStatus.setVisibility(View.VISIBLE);
                    mBindingView.tvPhoneAuth.setSelected(true);
                    mBindingView.rlPhoneAuth.setSelected(true);
                    mBindingView.ivPhoneAuth.setSelected(true);
                    mBindingView.tvPhoneAuth1.setVisibility(View.GONE);

                    if (bankCard == AUTH_UNAUTH) {
                        mBindingView.rlBankCardAuth.setOnClickListener(v -> {
                            UIHelper.gotoBankCardAuthActivity(mContext);
                        });
                    } else if (bankCard == AUTH_VERIFY) {
                        mBindingView.rlBankCardAuth.setOnClickListener(v -> {
                            CommonUtil.showToast("该认证正在审核，请等待");
                        });
                    } else {
                        mBindingView.tvBankCardStatus.setVisibility(View.VISIBLE);
                        mBindingView.tvBankCardAuth.setSelected(true);
                        mBindingView.rlBankCardAuth.setSelected(true);
                        mBindingView.ivBankCardAuth.setSelected(true);
                        mBindingView.tvBankCardAuth1.setVisibility(View.GONE);

                        if (taobao == AUTH_UNAUTH) {
                            mBindingView.rlCompleteAuth.setOnClickListener(v -> {
                                // The final step is started through the presenter's showTaobao
                                // with this activity, not through a UIHelper screen.
                                mPresenter.showTaobao(this);
                            });
                        } else if (taobao == AUTH_VERIFY) {
                            mBindingView.rlCompleteAuth.setOnClickListener(v -> {
                                CommonUtil.showToast("该认证正在审核，请等待");
                            });
                        } else {
                            // The last row is done, so there is nothing further to unlock.
                            mBindingView.tvCompleteStatus.setVisibility(View.VISIBLE);
                            mBindingView.tvCompleteAuth.setSelected(true);
                            mBindingView.rlCompleteAuth.setSelected(true);
                            mBindingView.ivCompleteAuth.setSelected(true);
                            mBindingView.tvCompleteAuth1.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void disableAllView() {
        mBindingView.tvAuthBasic.setSelected(false);
        mBindingView.tvAuthBasic.setOnClickListener(null);
        mBindingView.rlAuthBasic.setOnClickListener(null);

        mBindingView.tvAuthIdentity.setSelected(false);
        mBindingView.tvAuthIdentity.setOnClickListener(null);
        mBindingView.rlAuthIdentity.setOnClickListener(null);


        mBindingView.tvPhoneAuth.setSelected(false);
        mBindingView.tvPhoneAuth.setOnClickListener(null);
        mBindingView.rlPhoneAuth.setOnClickListener(null);

        mBindingView.tvBankCardAuth.setSelected(false);
        mBindingView.tvBankCardAuth.setOnClickListener(null);
        mBindingView.rlBankCardAuth.setOnClickListener(null);


        mBindingView.tvCompleteAuth.setSelected(false);
        mBindingView.tvCompleteAuth.setOnClickListener(null);
        mBindingView.rlCompleteAuth.setOnClickListener(null);

    }


}
