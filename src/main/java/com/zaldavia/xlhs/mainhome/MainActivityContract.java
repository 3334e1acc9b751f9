/*
 * Defines how the home screen and its presenter talk: the presenter requests banners, header text,
 * the list, a price and update info, then hands results back through the view's setters.
 */
package com.zaldavia.xlhs.mainhome;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;
import com.zaldavia.xlhs.util.network.response.IndexTextResponse;

import java.util.List;

public interface MainActivityContract {

    abstract class Presenter extends BasePresenter<View>{

        abstract void getBannerList();

        abstract void getIndexText();

        abstract void getIndexData(boolean isMore);

        abstract void getPhonePrice();

        /**
         * Must run before getIndexData in MainActivityPresenter, because the list callbacks use
         * the list and adapter set up here.
         */
        abstract void initRecyclerView(XRecyclerView xRecyclerView);

        public abstract void checkUpdate();
    }

    interface View extends BaseView{

        void setBannerList(List<String> bannerList);

        void setIndexHeader(IndexTextResponse bean);

        void setPhonePrice(String price);

        void toEvaluate(String brand, String name);

    }

}
