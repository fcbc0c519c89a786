package de.dorleto.android.baby;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.ResponseBody;

import de.dorleto.android.baby.di.modules.ApiModule;

import java.io.IOException;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import timber.log.Timber;

/**
 * Synchronous client for the backend calls made from background tasks (the recommendation).
 */
public class ServiceApiProvider {

    interface RecommendService {
        @FormUrlEncoded
        @POST("recommend")
        Call<ResponseBody> recommend(@Field("name") String name, @Field("email") String email);
    }

    private ServiceApi mApi;

    public ServiceApi getApi() {
        if (mApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(new OkHttpClient())
                    .baseUrl(ApiModule.endpoint())
                    .build();
            mApi = new ServiceApi(retrofit.create(RecommendService.class));
        }
        return mApi;
    }

    public static class ServiceApi {

        private final RecommendService mRecommendService;

        ServiceApi(RecommendService recommendService) {
            mRecommendService = recommendService;
        }

        /**
         * Asks the backend to send a recommendation of the app to a friend.
         *
         * @throws IOException when the backend cannot be reached or refuses the request
         */
        public void sendRecommend(String name, String email) throws IOException {
            Response<ResponseBody> response = mRecommendService.recommend(name, email).execute();
            if (!response.isSuccess()) {
                throw new IOException("Recommendation refused: HTTP " + response.code());
            }
            Timber.i("Recommendation sent to %s", email);
        }
    }
}
