/*
 * Declares the photo upload contract: the presenter takes three bitmaps through startSubmit, and
 * the view adds nothing to BaseView.
 */
package com.zaldavia.xlhs.loan.uploadphoto;

import android.graphics.Bitmap;

import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;

public interface UploadPhotoContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void startSubmit(Bitmap idBitmap, Bitmap deviceBitmap,Bitmap withDevice);

    }

    interface View extends BaseView{

    }

}
