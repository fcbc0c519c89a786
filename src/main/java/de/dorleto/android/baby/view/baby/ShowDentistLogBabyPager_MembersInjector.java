/*
 * Fills the injectable fields of a ShowDentistLogBabyPager. injectMembers first lets the
 * LinearLayout supertype injector handle inherited members, then sets dentistLogHelper,
 * babyHelper, mCryptoUtil and mImages, each from its own provider. The providers are fixed when
 * the injector is built, through the constructor or the create factory, and every injectMembers
 * call asks each provider again.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class ShowDentistLogBabyPager_MembersInjector implements MembersInjector<ShowDentistLogBabyPager> {
    private final MembersInjector<LinearLayout> supertypeInjector;
    private final Provider<DentistLogHelper> dentistLogHelperProvider;
    private final Provider<BabyHelper> babyHelperProvider;
    private final Provider<CryptoUtil> mCryptoUtilProvider;
    private final Provider<Images> mImagesProvider;

    public ShowDentistLogBabyPager_MembersInjector(
            MembersInjector<LinearLayout> supertypeInjector,
            Provider<DentistLogHelper> dentistLogHelperProvider,
            Provider<BabyHelper> babyHelperProvider,
            Provider<CryptoUtil> mCryptoUtilProvider,
            Provider<Images> mImagesProvider) {
        // These asserts are checked only when Java assertions are enabled; otherwise a null
        // provider is stored as is and fails later, at its get() call inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert dentistLogHelperProvider != null;
        this.dentistLogHelperProvider = dentistLogHelperProvider;
        assert babyHelperProvider != null;
        this.babyHelperProvider = babyHelperProvider;
        assert mCryptoUtilProvider != null;
        this.mCryptoUtilProvider = mCryptoUtilProvider;
        assert mImagesProvider != null;
        this.mImagesProvider = mImagesProvider;
    }

    @Override
    public void injectMembers(ShowDentistLogBabyPager instance) {
        // A null target is rejected before any provider is asked for a value, so nothing is
        // created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected first, so the pager's own four fields are written last.
        supertypeInjector.injectMembers(instance);
        instance.dentistLogHelper = dentistLogHelperProvider.get();
        instance.babyHelper = babyHelperProvider.get();
        instance.mCryptoUtil = mCryptoUtilProvider.get();
        instance.mImages = mImagesProvider.get();
    }

    /**
     * Static factory that takes the constructor's arguments in the same order and returns a new
     * injector on each call.
     */
    public static MembersInjector<ShowDentistLogBabyPager> create(
            MembersInjector<LinearLayout> supertypeInjector,
            Provider<DentistLogHelper> dentistLogHelperProvider,
            Provider<BabyHelper> babyHelperProvider,
            Provider<CryptoUtil> mCryptoUtilProvider,
            Provider<Images> mImagesProvider) {
        return new ShowDentistLogBabyPager_MembersInjector(
                supertypeInjector,
                dentistLogHelperProvider,
                babyHelperProvider,
                mCryptoUtilProvider,
                mImagesProvider);
    }
}
