package app.juhe;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import com.google.gson.JsonObject;

import json.JsonUtil;

import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;
import stark.common.basic.retrofit.BaseApi;

/**
 * The newest jokes from Juhe, a page at a time.
 */
public class JokeApi {

    private static final String APP_KEY = "YOUR_JUHE_APP_KEY";
    private static final int PAGE_SIZE = 5;

    /**
     * The callback gets (true, reason, List of JokeBean) or, when the request fails or error_code is
     * nonzero, (false, message or reason, null).
     */
    public void getNewestJoke(LifecycleOwner owner, int page, ResultCallback callback) {
        JuheService service = (JuheService) JuheApi.instance.getApiService();
        BaseApi.handleObservable(owner, service.getNewestJoke(APP_KEY, page, PAGE_SIZE), (success, code, body) -> {
            if (!success) {
                callback.onResult(false, code, null);
                return;
            }
            JsonObject ret = JsonUtil.fromJson((String) body, JsonObject.class);
            String reason = ret.get("reason").getAsString();
            if (ret.get("error_code").getAsInt() != 0) {
                callback.onResult(false, reason, null);
            } else {
                String data = ret.getAsJsonObject("result").get("data").toString();
                List<JhJokeBean> jokes = JsonUtil.fromJson(data, new JokeListType().getType());
                callback.onResult(true, reason, jokes);
            }
        });
    }
}
