/*
 * Fetches the user's bank cards, turns each one into a BankCardModel and shows them through
 * BankListAdapter in a list with pull-refresh and load-more turned off. initRecyclerView has to
 * run before any card data arrives, because both fill methods write into the adapter it creates.
 * setData offers a second path: it reads cards from a JSON string and appends a footer that starts
 * the add-card flow with the requestId.
 */
package com.zaldavia.xlhs.mine.bankcard;

import android.widget.FrameLayout;

import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zaldavia.xlhs.util.network.BaseCallBack;
import com.zaldavia.xlhs.util.network.BaseResponse;
import com.zaldavia.xlhs.util.network.RetrofitHelper;
import com.zaldavia.xlhs.util.network.api.UserApi;
import com.zaldavia.xlhs.util.network.response.BankCardListResponse;
import com.zaldavia.xlhs.util.utils.CommonUtil;
import com.zaldavia.xlhs.util.utils.UIHelper;
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankListActivityPresenter extends BankListActivityContract.Presenter {

    private BankListAdapter adapter;
    /**
     * Holds the last card list received from the server; setCardList replaces it wholesale.
     */
    private List<BankCardsListResponse> datas=new ArrayList<>();

    @Override
    public void initRecyclerView(XRecyclerView recyclerView) {
        adapter = new BankListAdapter(mContext);
        recyclerView.setLayoutManager(new AutoLayoutManager(mContext, AutoLayoutManager.HORIZONTAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // A tap returns the item's last and top numbers: the card number's last and first four
        // digits.
        adapter.setOnItemClickListener((binding, item, position) -> {
            mView.selectBankCard(item.getLastNum(), item.getTopNum());
        });
    }

    @Override
    void getBankCardList(String requestId) {
        RetrofitHelper.getRetrofit().create(UserApi.class).getBankCardList().enqueue(new BaseCallBack<BaseResponse<List<BankCardsListResponse>>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<List<BankCardsListResponse>>> call, Response<BaseResponse<List<BankCardsListResponse>>> response) {
                if (response.body().isSuccess()) {
                    // An "OVERTIME" code inside a successful reply is handled as an expired
                    // session, so the user is logged out and sent to login. A reply with null data
                    // leaves the current list unchanged.
                    if (("OVERTIME").equals(response.body().getCode())){
                        UIHelper.gotoLoginActivityWithLogOut(mContext);
                    }else if (response.body().getData()!=null){
                        setCardList(response.body().getData(), requestId);
                    }
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    /**
     * Each model keeps the full card number as bankNum, and the adapter masks it for display. For
     * example, "6222021234567890" gets lastNum "7890" and topNum "6222". Clearing the adapter
     * before adding makes repeated loads replace the rows instead of duplicating them.
     */
    private void setCardList(List<BankCardsListResponse> cardList, String requestId){
        datas=cardList;
        List<BankCardModel> modelList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String bankCardNo = datas.get(i).bankCardNo;
            String cardNum = "**** **** **** " + datas.get(i).bankCardNo.substring(bankCardNo.length() - 14);
            BankCardModel bankCardModel = new BankCardModel(datas.get(i).bankCardName, "", datas.get(i).bankCardNo);
            bankCardModel.setLastNum(bankCardNo.substring(bankCardNo.length() - 4));
            bankCardModel.setTopNum(bankCardNo.substring(0, 4));
            modelList.add(bankCardModel);
        }
        adapter.clear();
        adapter.addAll(modelList);
    }

    /**
     * These entries carry only the last digits, so bankNum is built already masked, for example
     * "**** **** **** 7890". The adapter's last-four cut still yields "7890". A new footer follows
     * the cards, and tapping it opens the first add-card screen with this requestId.
     */
    private void setData(BankCardListResponse data, String requestId) {
        List<LinkedTreeMap<String, String>> linkedTreeMaps = parseBankBeanGson(data.getCardlist());
        List<BankCardModel> modelList = new ArrayList<>();
        for (LinkedTreeMap<String, String> item : linkedTreeMaps) {
            String lastCardNum = item.get("cardlast");
            BankCardModel bankCardModel = new BankCardModel(item.get("cardname"), "", "**** **** **** " + lastCardNum);
            bankCardModel.setLastNum(item.get("cardlast"));
            bankCardModel.setTopNum(item.get("cardtop"));
            modelList.add(bankCardModel);
        }
        adapter.clear();
        adapter.addAll(modelList);
        BankListFooterView footView = new BankListFooterView(mContext);
        footView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adapter.addFooter(footView);
        footView.setOnClickListener(v -> UIHelper.gotoBankCardFirstActivity(mContext, requestId));
    }

    private List<LinkedTreeMap<String, String>> parseBankBeanGson(String cardlist){
        // A missing list is parsed as an empty array, so the caller gets no cards instead of a
        // null list.
        if (cardlist == null) {
            cardlist = "[]";
        }
        // Removing every backslash unescapes a JSON array that arrived as an escaped string, such
        // as [{\"cardlast\":\"7890\"}]. Gson then returns each JSON object in the raw ArrayList as
        // a LinkedTreeMap.
        cardlist = cardlist.replace("\\", "");
        return new Gson().fromJson(cardlist, ArrayList.class);
    }
}
