package de.dorleto.android.baby.api;

import de.dorleto.android.baby.data.model.AddressDetailResponse;
import de.dorleto.android.baby.data.model.AddressFinderResponse;
import de.dorleto.android.baby.data.model.DegenerationResponse;
import de.dorleto.android.baby.data.model.MusicResponse;
import de.dorleto.android.baby.data.model.NameFinderResponse;
import de.dorleto.android.baby.data.model.RecipeResponse;

import retrofit.Retrofit;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * The backend's content services (address finder, post-natal exercise videos, sleep-aid music,
 * name finder, recipes), created once from the app's Retrofit.
 */
public class Api {

    public interface AddressService {
        /**
         * Entries of the category whose zip code or city matches the text.
         */
        @GET("address/{controller}/search")
        Observable<AddressFinderResponse> list(@Path("controller") String controller, @Query("q") String zipCity);

        /**
         * Entries of the category near the position, nearest first.
         */
        @GET("address/{controller}/near")
        Observable<AddressFinderResponse> listLocation(@Path("controller") String controller, @Query("lat") double lat,
                @Query("lng") double lng);

        @GET("address/{controller}/detail/{id}")
        Observable<AddressDetailResponse> detail(@Path("controller") String controller, @Path("id") String id);
    }

    public interface DegenerationService {
        @GET("degeneration")
        Observable<DegenerationResponse> list();
    }

    public interface MusicService {
        @GET("music")
        Observable<MusicResponse> music();
    }

    public interface NameService {
        /**
         * Names of the gender ("männlich" or "weiblich") starting with the letter.
         */
        @GET("names")
        Observable<NameFinderResponse> list(@Query("gender") String gender, @Query("letter") String alphabet);
    }

    public interface RecipeService {
        /**
         * Recipes of a meal category (1 Frühstück, 2 Zwischenmahlzeit, 3 Hauptmahlzeit, 4 Abendessen).
         */
        @GET("recipes")
        Observable<RecipeResponse> list(@Query("category") int category);
    }

    private final AddressService mAddressService;
    private final DegenerationService mDegenerationService;
    private final MusicService mMusicService;
    private final NameService mNameService;
    private final RecipeService mRecipeService;

    public Api(Retrofit retrofit) {
        mAddressService = retrofit.create(AddressService.class);
        mDegenerationService = retrofit.create(DegenerationService.class);
        mMusicService = retrofit.create(MusicService.class);
        mNameService = retrofit.create(NameService.class);
        mRecipeService = retrofit.create(RecipeService.class);
    }

    public AddressService addressService() {
        return mAddressService;
    }

    public DegenerationService degenerationService() {
        return mDegenerationService;
    }

    public MusicService musicService() {
        return mMusicService;
    }

    public NameService nameService() {
        return mNameService;
    }

    public RecipeService recipeService() {
        return mRecipeService;
    }
}
