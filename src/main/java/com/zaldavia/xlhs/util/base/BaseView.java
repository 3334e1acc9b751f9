/*
 * Marker interface with no methods; it only bounds BasePresenter's view type.
 */
package com.zaldavia.xlhs.util.base;

public interface BaseView {
}
