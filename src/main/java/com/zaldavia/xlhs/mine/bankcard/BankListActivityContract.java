/*
 * Defines the bank card picker's contract: the presenter sets up the list and loads cards, and the
 * view receives the chosen card's last and first digits.
 */
package com.zaldavia.xlhs.mine.bankcard;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;

public interface BankListActivityContract {

    abstract class Presenter extends BasePresenter<View> {

        abstract void getBankCardList(String requestId);

        abstract void initRecyclerView(XRecyclerView recyclerView);
    }

    interface View extends BaseView {
        void selectBankCard(String cardLastNum, String cardTopNum);
    }
}
