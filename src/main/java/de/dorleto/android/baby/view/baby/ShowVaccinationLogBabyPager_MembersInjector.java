/*
 * Fills the injectable fields of a ShowVaccinationLogBabyPager. injectMembers lets the
 * LinearLayout supertype injector handle inherited members, then sets vaccinationLogHelper,
 * babyHelper, mCryptoUtil and mImages, each from its own provider. The providers and the supertype
 * injector are fixed when the injector is built, through the constructor or create, and every
 * injectMembers call asks each provider again.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class ShowVaccinationLogBabyPager_MembersInjector implements MembersInjector<ShowVaccinationLogBabyPager> {
    private final MembersInjector<LinearLayout> supertypeInjector;
    private final Provider<VaccinationLogHelper> vaccinationLogHelperProvider;
    private final Provider<BabyHelper> babyHelperProvider;
    private final Provider<CryptoUtil> mCryptoUtilProvider;
    private final Provider<Images> mImagesProvider;

    public ShowVaccinationLogBabyPager_MembersInjector(
            MembersInjector<LinearLayout> supertypeInjector,
            Provider<VaccinationLogHelper> vaccinationLogHelperProvider,
            Provider<BabyHelper> babyHelperProvider,
            Provider<CryptoUtil> mCryptoUtilProvider,
            Provider<Images> mImagesProvider) {
        // These asserts are checked only when Java assertions are enabled; otherwise a null
        // provider is stored and fails at its get() call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert vaccinationLogHelperProvider != null;
        this.vaccinationLogHelperProvider = vaccinationLogHelperProvider;
        assert babyHelperProvider != null;
        this.babyHelperProvider = babyHelperProvider;
        assert mCryptoUtilProvider != null;
        this.mCryptoUtilProvider = mCryptoUtilProvider;
        assert mImagesProvider != null;
        this.mImagesProvider = mImagesProvider;
    }

    @Override
    public void injectMembers(ShowVaccinationLogBabyPager instance) {
        // A null target is refused before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members come first, so the pager's own fields are written last.
        supertypeInjector.injectMembers(instance);
        instance.vaccinationLogHelper = vaccinationLogHelperProvider.get();
        instance.babyHelper = babyHelperProvider.get();
        instance.mCryptoUtil = mCryptoUtilProvider.get();
        instance.mImages = mImagesProvider.get();
    }

    /**
     * Static factory that takes the constructor's arguments in the same order; each call returns a
     * new injector.
     */
    public static MembersInjector<ShowVaccinationLogBabyPager> create(
            MembersInjector<LinearLayout> supertypeInjector,
            Provider<VaccinationLogHelper> vaccinationLogHelperProvider,
            Provider<BabyHelper> babyHelperProvider,
            Provider<CryptoUtil> mCryptoUtilProvider,
            Provider<Images> mImagesProvider) {
        return new ShowVaccinationLogBabyPager_MembersInjector(
                supertypeInjector,
                vaccinationLogHelperProvider,
                babyHelperProvider,
                mCryptoUtilProvider,
                mImagesProvider);
    }
}
