/*
 * Receives a network result whose body is a JhComRetBean and forwards it, cast to that type, with
 * the stored callback to JuheApi.dispatchComRet.
 */
package app.juhe;

import callback.ResultCallback;

import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApi;

public class ComRetObserverK implements BaseApi.IObserverCallback {

    public final ResultCallback callback;

    public ComRetObserverK(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String code, Object bean) {
        JuheApi.dispatchComRet(success, code, (JhComRetBean) bean, callback);
    }
}
