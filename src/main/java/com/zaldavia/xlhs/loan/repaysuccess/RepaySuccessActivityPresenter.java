/*
 * Adds nothing to the contract's presenter, since the success screen loads no data.
 */
package com.zaldavia.xlhs.loan.repaysuccess;

public class RepaySuccessActivityPresenter extends RepaySuccessActivityContract.Presenter {

}
