package app.juhe;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Juhe endpoints JuheApi calls; each answers its raw JSON body (error_code, reason, result).
 */
public interface JuheService {

    @GET("query")
    Observable<String> query(@Query("key") String key, @Query("keyword") String keyword, @Query("cid") String cid);

    /** The newest jokes, page by page (pages start at 1); result.data holds the jokes. */
    @GET("joke/content/text.php")
    Observable<String> getNewestJoke(@Query("key") String key, @Query("page") int page, @Query("pagesize") int pageSize);
}
