/*
 * Loads the home screen's data with Retrofit calls. Each successful reply becomes a call on the
 * view, and a reply that reports failure becomes a toast with the server message. initRecyclerView
 * must run first, because it stores the list and creates the adapter that the list callbacks and
 * setIndexList use later. The list is paged by the page field, which pull-to-refresh resets to 1
 * and each successful list reply advances. checkUpdate compares the server's version with a fixed
 * local one and, if it is newer, shows a dialog that opens the download link or closes the
 * activity.
 */
package com.zaldavia.xlhs.mainhome;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xlhs.mainhome.home.HomeListAdapter;
import com.zaldavia.xlhs.mainhome.home.HomeListModel;
import com.zaldavia.xlhs.util.base.BaseActivity;
import com.zaldavia.xlhs.util.network.BaseCallBack;
import com.zaldavia.xlhs.util.network.BaseResponse;
import com.zaldavia.xlhs.util.network.RetrofitHelper;
import com.zaldavia.xlhs.util.network.api.LoanApi;
import com.zaldavia.xlhs.util.network.api.UserApi;
import com.zaldavia.xlhs.util.network.response.CheckUpdateResponse;
import com.zaldavia.xlhs.util.network.response.HomeBannerResponse;
import com.zaldavia.xlhs.util.network.response.IndexListResponse;
import com.zaldavia.xlhs.util.network.response.IndexTextResponse;
import com.zaldavia.xlhs.util.network.response.InitialPriceResponse;
import com.zaldavia.xlhs.util.utils.CommonUtil;
import com.zaldavia.xlhs.util.view.CommonDialog;
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivityPresenter extends MainActivityContract.Presenter implements XRecyclerView.LoadingListener {

    /**
     * Items per request, also used to turn page into a start index.
     */
    private static final int PAGE_SIZE = 6;
    private HomeListAdapter adapter;
    private XRecyclerView xRecyclerView;
    /**
     * 1-based number of the next page to request. Only onRefresh resets it, and only a successful
     * list reply advances it.
     */
    private int page = 1;

    @Override
    public void initRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;

        xRecyclerView.setLayoutManager(new AutoGridLayoutManager(mContext, 2));
        xRecyclerView.setNestedScrollingEnabled(false);

        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setHasFixedSize(false);
        xRecyclerView.setPullRefreshEnabled(true);
        // Pull-to-refresh is switched on and loading more is off. The presenter itself is the
        // listener for both.
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new HomeListAdapter(mContext);
        xRecyclerView.setAdapter(adapter);
        // A tapped card passes its brand and name to the view's toEvaluate.
        adapter.setOnItemClickListener((binding, item, position) -> {
            mView.toEvaluate(item.getBrand(),item.getName());
        });
    }

    /**
     * 初始化广告列表
     */
    @Override
    public void getBannerList() {
        RetrofitHelper.getRetrofit().create(UserApi.class).getHomeAds().enqueue(new BaseCallBack<BaseResponse<List<HomeBannerResponse>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<HomeBannerResponse>>> call, Response<BaseResponse<List<HomeBannerResponse>>> response) {
                if (response.body().isSuccess()) {
                    List<String> bannerList = new ArrayList<>();
                    for(HomeBannerResponse homeBannerResponse:response.body().getData()){
                        // Each image path from the server gets the fixed interface base prefixed
                        // to form a full address. An empty data list gives the view an empty
                        // banner list.
                        bannerList.add("http://app.recycle.example/interface/"+homeBannerResponse.getImgUrl());
                    }
                    mView.setBannerList(bannerList);
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 获取首页文字内容
     */
    @Override
    void getIndexText() {
        RetrofitHelper.getRetrofit().create(UserApi.class).getIndexText().enqueue(new BaseCallBack<BaseResponse<IndexTextResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<IndexTextResponse>> call, Response<BaseResponse<IndexTextResponse>> response) {
                if(response.body().isSuccess()){
                    mView.setIndexHeader(response.body().getData());
                }else{
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 获取首页列表数据
     */
    @Override
    public void getIndexData(boolean isMore) {
        // The start index is (page - 1) * PAGE_SIZE + 1, so page 1 asks for items 1 to 6 and page
        // 2 starts at 7. The callback captures isMore, which decides whether the old items are
        // cleared.
        RetrofitHelper.getRetrofit().create(LoanApi.class).getIndexList((page - 1) * PAGE_SIZE + 1, PAGE_SIZE).enqueue(new BaseCallBack<BaseResponse<IndexListResponse>>() {

            @Override
            public void onSuccess(Call<BaseResponse<IndexListResponse>> call, Response<BaseResponse<IndexListResponse>> response) {
                if (response.body().isSuccess()) {
                    setIndexList(response.body().getData().getRecords(),isMore);
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator whenever BaseCallBack reports that the call
                // has finished.
                xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * On a refresh (isMore false) it replaces the list; otherwise it appends. Either way it
     * advances page so the next request starts one batch later, and page advances even when
     * records is empty.
     */
    private void setIndexList(List<IndexListResponse.RecordsBean> records,boolean isMore) {
        if(!isMore){
            adapter.clear();
        }
        page++;
        List<HomeListModel> modelList = new ArrayList<>();
        for (IndexListResponse.RecordsBean item : records) {
            HomeListModel model = new HomeListModel();
            model.setId(item.getId());
            model.setName(item.getName());
            model.setPortrait("http://app.recycle.example/interface/" + item.getPicUrl());
            model.setPrice(item.getInitialPrice());
            model.setRecoveryCount(item.getRecyclingNum());
            // The brand comes from the record's classify name, the same value that toEvaluate
            // later receives.
            model.setBrand(item.getClassify().getName());
            modelList.add(model);
        }

        adapter.addAll(modelList);
    }

    /**
     * 获取初始报价
     */
    @Override
    public void getPhonePrice() {
        // Asks for a price for the device's brand as reported by Build.BRAND.
        RetrofitHelper.getRetrofit().create(LoanApi.class).getInitialPrice(Build.BRAND).enqueue(new BaseCallBack<BaseResponse<InitialPriceResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<InitialPriceResponse>> call, Response<BaseResponse<InitialPriceResponse>> response) {
                if(response.body().isSuccess()){
                    mView.setPhonePrice(response.body().getData().getInitialPrice());
                }else{
                    // Failure shows as a long toast here, while the other calls use
                    // CommonUtil.showToast.
                    Toast.makeText(mContext,response.body().getMsg(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getIndexData(false);
    }

    @Override
    public void onLoadMore() {
        // Keeps the current page, which already points past the last batch loaded.
        getIndexData(true);
    }

    /**
     * 检查更新
     */
    @Override
    public void checkUpdate() {
        RetrofitHelper.getRetrofit().create(UserApi.class).checkUpdate("android").enqueue(new BaseCallBack<BaseResponse<CheckUpdateResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<CheckUpdateResponse>> call, Response<BaseResponse<CheckUpdateResponse>> response) {
                // Only a successful reply carrying a strictly newer version opens the dialog; any
                // other outcome does nothing.
                if (response.body().isSuccess() && needUpdate(response.body().getData().getVersion())) {
                    showUpdateDialog(response.body().getData().getDownloadUrl());
                }
            }
        });
    }

    /**
     * Compares dotted versions part by part against the fixed current version and decides at the
     * first part that differs. Example: current 1.0.0 and new 1.2.0 match at the first part, then
     * 0 < 2 gives true, while new 0.9.9 gives false at the first part. A new version with fewer
     * parts, such as 1.0, or a non-numeric differing part ends in the catch and returns false.
     * Parts beyond the current version's three are never examined.
     */
    private boolean needUpdate(String newVersion) {
        String currentVersion = "1.0.0";
        if (currentVersion.contains("-debug")) {
            currentVersion = currentVersion.replace("-debug", "");
        }
        // split takes a regex, so the dot is wrapped in a character class to match it literally.
        String[] currentCode = currentVersion.split("[.]");
        String[] newCode = newVersion.split("[.]");

        try {
            for (int x = 0; x < currentCode.length; x++) {
                if (!currentCode[x].equals(newCode[x])) {
                    if (Integer.parseInt(currentCode[x]) < Integer.parseInt(newCode[x])) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The positive button opens downloadUrl with ACTION_VIEW, handing the link to whatever app
     * handles it. The negative one finishes the host, which must be a BaseActivity or the cast
     * fails.
     */
    private void showUpdateDialog(String downloadUrl) {
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setTitle("升级提示");
        builder.setMessage("发现新版本，是否更新？");
        builder.setPositiveButton("立即更新", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(downloadUrl));
            mContext.startActivity(intent);
        });
        builder.setNegativeButton("退出应用", (dialog, which) -> {
            ((BaseActivity)mContext).finish();
        });
        builder.create().show();
    }
}
