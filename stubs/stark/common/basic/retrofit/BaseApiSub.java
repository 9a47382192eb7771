// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A web API over Retrofit: raw bodies as String, calls as RxJava Observables. The service is made
 * on each getApiService(), so it follows the base URL the subclass reads at that time.
 */
public abstract class BaseApiSub {

    private static final OkHttpClient sClient = new OkHttpClient();

    public abstract Object createApiService();

    /** The client to use, or null for the shared default one. */
    public abstract OkHttpClient setClient();

    public Object getApiService() {
        return createApiService();
    }

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client == null ? sClient : client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
