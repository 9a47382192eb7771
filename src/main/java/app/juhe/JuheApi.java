/*
 * Builds the Juhe Retrofit service and turns its results into ResultCallback calls. requestBean
 * sends a query through the shared instance and parses the raw body itself. dispatchComRet and
 * dispatchComRet1 are the shared handlers that take a typed bean. All three report a transport
 * failure as its code with a null value, and an API error as the bean's reason with a null value.
 */
package app.juhe;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import json.JsonUtil;

import okhttp3.OkHttpClient;

import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhRetBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

public class JuheApi extends BaseApiSub {

    /**
     * Created once at class load; requestBean reads the API service built by createApiService from
     * this instance.
     */
    public static JuheApi instance = new JuheApi();

    @NonNull
    @Override
    public Object createApiService() {
        // The base URL is read from the juhe.base_url system property when it is set, otherwise a
        // built-in default is used, and Retrofit then creates the JuheService proxy.
        return initRetrofit(System.getProperty("juhe.base_url", "https://apis.juhe.cn/")).create(JuheService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    public static <T extends JhRetBean> void requestBean(LifecycleOwner owner,
                                                         @NonNull String keyword,
                                                         @NonNull String cid,
                                                         Class<T> clazz,
                                                         ResultCallback<T> callback) {
        String appKey = "YOUR_JUHE_APP_KEY";
        BaseApi.handleObservable(owner, ((JuheService) instance.getApiService()).query(appKey, keyword, cid), (success, code, body) -> {
            if (callback != null) {
                // With a null callback nothing is parsed or reported.
                if (!success) {
                    callback.onResult(false, code, null);
                } else {
                    // the raw response body is parsed into the requested bean type
                    T bean = JsonUtil.fromJson((String) body, clazz);
                    // For example, error_code 0 gives onResult(true, reason, bean), and any other
                    // value gives onResult(false, reason, null), so the reason takes the place of
                    // the transport code.
                    if (bean.getError_code() != 0) {
                        callback.onResult(false, bean.getReason(), null);
                    } else {
                        callback.onResult(true, bean.getReason(), bean);
                    }
                }
            }
        });
    }

    /**
     * Success needs both transport success and error_code 0. Only then is the bean's result handed
     * on, not the bean itself.
     */
    public static void dispatchComRet(boolean success, String code, JhComRetBean bean, ResultCallback callback) {
        if (callback != null) {
            if (!success) {
                callback.onResult(false, code, null);
            } else {
                if (bean.getError_code() != 0) {
                    callback.onResult(false, bean.getReason(), null);
                } else {
                    callback.onResult(true, bean.getReason(), bean.getResult());
                }
            }
        }
    }

    /**
     * Same branching as dispatchComRet, but for JhComRet1Bean. For example, resultcode 200 passes
     * getResult(), while 404 passes the reason and null.
     */
    public static void dispatchComRet1(boolean success, String code, JhComRet1Bean bean, ResultCallback callback) {
        if (callback != null) {
            if (!success) {
                callback.onResult(false, code, null);
            } else {
                // this response type reports success with result code 200
                if (bean.getResultcode() != 200) {
                    callback.onResult(false, bean.getReason(), null);
                } else {
                    callback.onResult(true, bean.getReason(), bean.getResult());
                }
            }
        }
    }
}
