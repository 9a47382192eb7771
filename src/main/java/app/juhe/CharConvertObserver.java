/*
 * Adapts the result of a character conversion call: casts the bean to JhCharConvertBean and passes
 * only its outstr text on, with success and code unchanged.
 */
package app.juhe;

import callback.ResultCallback;

import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.basic.retrofit.BaseApi;

public class CharConvertObserver implements BaseApi.IObserverCallback {

    public final ResultCallback callback;

    public CharConvertObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String code, Object bean) {
        JhCharConvertBean convertBean = (JhCharConvertBean) bean;
        if (callback != null) {
            // When no bean arrived, null is passed instead of outstr, and a null callback drops
            // the result.
            callback.onResult(success, code, (convertBean == null ? null : convertBean.outstr));
        }
    }
}
