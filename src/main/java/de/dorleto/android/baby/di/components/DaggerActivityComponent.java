/*
 * Builds and holds the activity-level dependency graph and uses it to fill the injected fields of
 * screens, tasks and view holders. Objects that live for the whole app are read from an
 * AppComponent through small adapter providers. Helpers and adapters come from an ActivityModule,
 * mostly wrapped so that one instance is kept per component. Building goes through Builder, which
 * requires the AppComponent and creates a default module if none is given. The constructor runs
 * initialize and then initialize1, and each of them assigns a provider or injector only after the
 * fields it reads have been set. After that, each inject method passes its target to a prepared
 * MembersInjector, and each getter returns an object from a provider.
 */
package de.dorleto.android.baby.di.components;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.dorleto.android.baby.ServiceApiProvider;
import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.data.helper.DoctorHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.data.helper.PersonalDataHelper;
import de.dorleto.android.baby.data.helper.ProvisionHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideActivityFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideAddressFinderAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideAdvanceAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideApiAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideBabyHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideCalendarHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideDegenerationAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideDentistLogHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideDiaryHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideDoctorHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideMaternityLogHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideNamesAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvidePersonalDataHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideProvisionHelperFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideRecipeAdapterFactory;
import de.dorleto.android.baby.di.modules.ActivityModule_ProvideVaccinationLogHelperFactory;
import de.dorleto.android.baby.geo.LastLocationFinder;
import de.dorleto.android.baby.geo.LastLocationFinder_Factory;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.resolver.AddBabyTask;
import de.dorleto.android.baby.resolver.AddBabyTask_MembersInjector;
import de.dorleto.android.baby.resolver.DeleteBabyTask;
import de.dorleto.android.baby.resolver.DeleteBabyTask_MembersInjector;
import de.dorleto.android.baby.resolver.RecommendTask;
import de.dorleto.android.baby.resolver.RecommendTask_MembersInjector;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.CryptoUtil_Factory;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.util.Images_Factory;
import de.dorleto.android.baby.view.BabyDialogFragment;
import de.dorleto.android.baby.view.BabyListFragment;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.CameraHelper_Factory;
import de.dorleto.android.baby.view.SelectImageSourceDialog;
import de.dorleto.android.baby.view.activity.AddDiaryActivity;
import de.dorleto.android.baby.view.activity.AddDiaryActivity_MembersInjector;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity_MembersInjector;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.HomeActivity_MembersInjector;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity_MembersInjector;
import de.dorleto.android.baby.view.activity.ShowBabyActivity;
import de.dorleto.android.baby.view.activity.ShowBabyActivity_MembersInjector;
import de.dorleto.android.baby.view.adapter.AddressFinderAdapter;
import de.dorleto.android.baby.view.adapter.DegenerationAdapter;
import de.dorleto.android.baby.view.adapter.DentistLogViewHolder;
import de.dorleto.android.baby.view.adapter.DentistLogViewHolder_MembersInjector;
import de.dorleto.android.baby.view.adapter.MaternityLogViewHolder;
import de.dorleto.android.baby.view.adapter.MaternityLogViewHolder_MembersInjector;
import de.dorleto.android.baby.view.adapter.NamesAdapter;
import de.dorleto.android.baby.view.adapter.ProvisionAdapter;
import de.dorleto.android.baby.view.adapter.RecipeAdapter;
import de.dorleto.android.baby.view.adapter.VaccinationLogViewHolder;
import de.dorleto.android.baby.view.adapter.VaccinationLogViewHolder_MembersInjector;
import de.dorleto.android.baby.view.address.AddressDetailPresenter;
import de.dorleto.android.baby.view.address.AddressDetailPresenter_Factory;
import de.dorleto.android.baby.view.address.AddressFinderListFragment;
import de.dorleto.android.baby.view.address.AddressFinderListFragment_MembersInjector;
import de.dorleto.android.baby.view.address.AddressListPresenter;
import de.dorleto.android.baby.view.address.AddressListPresenter_Factory;
import de.dorleto.android.baby.view.baby.SettingsShowBabyPager;
import de.dorleto.android.baby.view.baby.SettingsShowBabyPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowBabyDentistLogPager;
import de.dorleto.android.baby.view.baby.ShowBabyDentistLogPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowBabyMaternityLogPager;
import de.dorleto.android.baby.view.baby.ShowBabyMaternityLogPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowBabyPager;
import de.dorleto.android.baby.view.baby.ShowBabyPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowBabyVaccinationLogPager;
import de.dorleto.android.baby.view.baby.ShowBabyVaccinationLogPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowDentistLogBabyPager;
import de.dorleto.android.baby.view.baby.ShowDentistLogBabyPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowMaternityLogBabyPager;
import de.dorleto.android.baby.view.baby.ShowMaternityLogBabyPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowSmallBabyPager;
import de.dorleto.android.baby.view.baby.ShowSmallBabyPager_MembersInjector;
import de.dorleto.android.baby.view.baby.ShowVaccinationLogBabyPager;
import de.dorleto.android.baby.view.baby.ShowVaccinationLogBabyPager_MembersInjector;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.calendar.CalendarListFragment;
import de.dorleto.android.baby.view.calendar.CalendarListFragment_MembersInjector;
import de.dorleto.android.baby.view.calendar.CalendarMonthFragment;
import de.dorleto.android.baby.view.calendar.CalendarMonthFragment_MembersInjector;
import de.dorleto.android.baby.view.calendar.DateDetailFragment;
import de.dorleto.android.baby.view.calendar.DateDetailFragment_MembersInjector;
import de.dorleto.android.baby.view.calendar.NewDateFragment;
import de.dorleto.android.baby.view.calendar.NewDateFragment_MembersInjector;
import de.dorleto.android.baby.view.degeneration.DegenerationListFragment;
import de.dorleto.android.baby.view.degeneration.DegenerationListFragment_MembersInjector;
import de.dorleto.android.baby.view.degeneration.DegenerationListPresenter;
import de.dorleto.android.baby.view.degeneration.DegenerationListPresenter_Factory;
import de.dorleto.android.baby.view.dentist.DentistLogDetailFragment;
import de.dorleto.android.baby.view.dentist.DentistLogDetailFragment_MembersInjector;
import de.dorleto.android.baby.view.dentist.DentistLogListActivity;
import de.dorleto.android.baby.view.dentist.DentistLogListActivity_MembersInjector;
import de.dorleto.android.baby.view.dentist.DentistLogListFragment;
import de.dorleto.android.baby.view.dentist.DentistLogListFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.AddDiaryFragment;
import de.dorleto.android.baby.view.fragment.AddDiaryFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.DiaryListFragment;
import de.dorleto.android.baby.view.fragment.DiaryListFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.DoctorFragment;
import de.dorleto.android.baby.view.fragment.DoctorFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;
import de.dorleto.android.baby.view.fragment.PersonalDataFragment;
import de.dorleto.android.baby.view.fragment.PersonalDataFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.SettingsBabyFragment;
import de.dorleto.android.baby.view.fragment.SettingsBabyFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.SettingsShowBabyFragment;
import de.dorleto.android.baby.view.fragment.SettingsShowBabyFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ShowBabyPageDentistLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPageDentistLogFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ShowBabyPageVaccinationLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPageVaccinationLogFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerMaternityLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerMaternityLogFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.dialog.AssignDentistLogDialogFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignDentistLogDialogFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.dialog.AssignMaternityLogDialogFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignMaternityLogDialogFragment_MembersInjector;
import de.dorleto.android.baby.view.fragment.dialog.AssignVaccinationLogDialogFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignVaccinationLogDialogFragment_MembersInjector;
import de.dorleto.android.baby.view.lifecycle.LifecycleActivity;
import de.dorleto.android.baby.view.lifecycle.LifecycleActivity_MembersInjector;
import de.dorleto.android.baby.view.lifecycle.LifecycleDialogFragment;
import de.dorleto.android.baby.view.lifecycle.LifecycleDialogFragment_MembersInjector;
import de.dorleto.android.baby.view.lifecycle.LifecycleFragment;
import de.dorleto.android.baby.view.lifecycle.LifecycleFragment_MembersInjector;
import de.dorleto.android.baby.view.lifecycle.LifecycleListFragment;
import de.dorleto.android.baby.view.lifecycle.LifecycleListFragment_MembersInjector;
import de.dorleto.android.baby.view.maternity.MaternityLogDetailFragment;
import de.dorleto.android.baby.view.maternity.MaternityLogDetailFragment_MembersInjector;
import de.dorleto.android.baby.view.maternity.MaternityLogListActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogListActivity_MembersInjector;
import de.dorleto.android.baby.view.maternity.MaternityLogListFragment;
import de.dorleto.android.baby.view.maternity.MaternityLogListFragment_MembersInjector;
import de.dorleto.android.baby.view.music.MusicDownloadPresenter;
import de.dorleto.android.baby.view.music.MusicDownloadPresenter_Factory;
import de.dorleto.android.baby.view.music.MusicPresenter;
import de.dorleto.android.baby.view.music.MusicPresenter_Factory;
import de.dorleto.android.baby.view.music.SleepAidPresenter;
import de.dorleto.android.baby.view.music.SleepAidPresenter_Factory;
import de.dorleto.android.baby.view.names.NameFinderListFragment;
import de.dorleto.android.baby.view.names.NameFinderListFragment_MembersInjector;
import de.dorleto.android.baby.view.names.NameListPresenter;
import de.dorleto.android.baby.view.names.NameListPresenter_Factory;
import de.dorleto.android.baby.view.provision.ProvisionListFragment;
import de.dorleto.android.baby.view.provision.ProvisionListFragment_MembersInjector;
import de.dorleto.android.baby.view.recipes.RecipeFoodListFragment;
import de.dorleto.android.baby.view.recipes.RecipeFoodListFragment_MembersInjector;
import de.dorleto.android.baby.view.recipes.RecipeListPresenter;
import de.dorleto.android.baby.view.recipes.RecipeListPresenter_Factory;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailFragment;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailFragment_MembersInjector;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListActivity_MembersInjector;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListFragment;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListFragment_MembersInjector;
import de.dorleto.android.baby.view.widget.calendar.DateInfo;
import de.dorleto.android.baby.view.widget.calendar.DateInfo_MembersInjector;

import javax.inject.Provider;

/**
 * One instance serves one activity scope. The ScopedProvider fields cache their object inside this
 * instance, so two components built from the same Builder never share helpers such as BabyHelper
 * or CalendarHelper.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each MembersInjector field fills the injected fields of one target type. These fields are
   * assigned once during construction and only read after that, so every inject call reuses the
   * same injector object.
   */
  private MembersInjector<AddBabyTask> addBabyTaskMembersInjector;
  private MembersInjector<AddDiaryActivity> addDiaryActivityMembersInjector;
  private MembersInjector<AddDiaryFragment> addDiaryFragmentMembersInjector;
  private Provider<AddressDetailPresenter> addressDetailPresenterProvider;
  private MembersInjector<AddressFinderListFragment> addressFinderListFragmentMembersInjector;
  private Provider<AddressListPresenter> addressListPresenterProvider;
  private MembersInjector<AssignDentistLogDialogFragment> assignDentistLogDialogFragmentMembersInjector;
  private MembersInjector<AssignMaternityLogDialogFragment> assignMaternityLogDialogFragmentMembersInjector;
  private MembersInjector<AssignVaccinationLogDialogFragment> assignVaccinationLogDialogFragmentMembersInjector;
  private MembersInjector<BabyDialogFragment> babyDialogFragmentMembersInjector;
  private MembersInjector<BabyListFragment> babyListFragmentMembersInjector;
  private MembersInjector<BaseDetailImageFragment> baseDetailImageFragmentMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseNavActivity> baseNavActivityMembersInjector;
  private MembersInjector<BundeslaenderActivity> bundeslaenderActivityMembersInjector;
  private MembersInjector<CalendarListFragment> calendarListFragmentMembersInjector;
  private MembersInjector<CalendarMonthFragment> calendarMonthFragmentMembersInjector;
  private Provider<CameraHelper> cameraHelperProvider;
  private Provider<CryptoUtil> cryptoUtilProvider;
  private MembersInjector<DateDetailFragment> dateDetailFragmentMembersInjector;
  private MembersInjector<DateInfo> dateInfoMembersInjector;
  private MembersInjector<DegenerationListFragment> degenerationListFragmentMembersInjector;
  private Provider<DegenerationListPresenter> degenerationListPresenterProvider;
  private MembersInjector<DeleteBabyTask> deleteBabyTaskMembersInjector;
  private MembersInjector<DentistLogDetailFragment> dentistLogDetailFragmentMembersInjector;
  private MembersInjector<DentistLogListActivity> dentistLogListActivityMembersInjector;
  private MembersInjector<DentistLogListFragment> dentistLogListFragmentMembersInjector;
  private MembersInjector<DentistLogViewHolder> dentistLogViewHolderMembersInjector;
  private MembersInjector<DiaryListFragment> diaryListFragmentMembersInjector;
  private MembersInjector<DoctorFragment> doctorFragmentMembersInjector;
  /**
   * The get* providers forward to the matching AppComponent method on every call. They do not
   * cache anything, so whether they return a shared object depends entirely on the AppComponent.
   */
  private Provider<Api> getApiProvider;
  private Provider<Application> getApplicationProvider;
  private Provider<Bus> getBusProvider;
  private Provider<Crypto> getCryptoProvider;
  private Provider<DaoSession> getDaoSessionProvider;
  private Provider<SQLiteDatabase> getDbProvider;
  private Provider<Entity> getEntityProvider;
  private Provider<ExternalStorageManager> getExternalStorageManagerProvider;
  /**
   * There are two Picasso providers because the AppComponent exposes two separate accessors,
   * getPicasso and getPicassoCrypto. Consumers below pick one of them explicitly, so swapping
   * these fields would change which loader a screen receives.
   */
  private Provider<Picasso> getPicassoCryptoProvider;
  private Provider<Picasso> getPicassoProvider;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private MembersInjector<HomeDatesFragment> homeDatesFragmentMembersInjector;
  private Provider<Images> imagesProvider;
  private Provider<LastLocationFinder> lastLocationFinderProvider;
  private MembersInjector<LifecycleActivity> lifecycleActivityMembersInjector;
  private MembersInjector<LifecycleDialogFragment> lifecycleDialogFragmentMembersInjector;
  private MembersInjector<LifecycleFragment> lifecycleFragmentMembersInjector;
  private MembersInjector<LifecycleListFragment> lifecycleListFragmentMembersInjector;
  /**
   * These four fields hold the same underlying injector, viewed under four different type
   * arguments. The type parameter is erased at runtime, so one field per entity type is only
   * needed to satisfy the generic signatures of the list-fragment injectors that take them.
   */
  private MembersInjector<ListLoadingNewFragment<DiaryEntity>> listLoadingNewFragmentMembersInjector;
  private MembersInjector<ListLoadingNewFragment<MaternityLogItemEntity>> listLoadingNewFragmentMembersInjector1;
  private MembersInjector<ListLoadingNewFragment<VaccinationLogItemEntity>> listLoadingNewFragmentMembersInjector2;
  private MembersInjector<ListLoadingNewFragment<DentistLogItemEntity>> listLoadingNewFragmentMembersInjector3;
  private MembersInjector<MaternityLogDetailFragment> maternityLogDetailFragmentMembersInjector;
  private MembersInjector<MaternityLogListActivity> maternityLogListActivityMembersInjector;
  private MembersInjector<MaternityLogListFragment> maternityLogListFragmentMembersInjector;
  private MembersInjector<MaternityLogViewHolder> maternityLogViewHolderMembersInjector;
  private Provider<MusicDownloadPresenter> musicDownloadPresenterProvider;
  private Provider<MusicPresenter> musicPresenterProvider;
  private MembersInjector<NameFinderListFragment> nameFinderListFragmentMembersInjector;
  private Provider<NameListPresenter> nameListPresenterProvider;
  private MembersInjector<NewDateFragment> newDateFragmentMembersInjector;
  private MembersInjector<PersonalDataFragment> personalDataFragmentMembersInjector;
  /**
   * The provide* providers wrap ActivityModule factory methods. Nearly all are ScopedProvider
   * instances, so each module method runs at most once for this component, and later calls get
   * back the cached result.
   */
  private Provider<Activity> provideActivityProvider;
  private Provider<AddressFinderAdapter> provideAddressFinderAdapterProvider;
  private Provider<ProvisionAdapter> provideAdvanceAdapterProvider;
  private Provider<ServiceApiProvider> provideApiAdapterProvider;
  private Provider<BabyHelper> provideBabyHelperProvider;
  private Provider<CalendarHelper> provideCalendarHelperProvider;
  private Provider<DegenerationAdapter> provideDegenerationAdapterProvider;
  private Provider<DentistLogHelper> provideDentistLogHelperProvider;
  private Provider<DiaryHelper> provideDiaryHelperProvider;
  private Provider<DoctorHelper> provideDoctorHelperProvider;
  private Provider<MaternityLogHelper> provideMaternityLogHelperProvider;
  private Provider<NamesAdapter> provideNamesAdapterProvider;
  private Provider<PersonalDataHelper> providePersonalDataHelperProvider;
  private Provider<ProvisionHelper> provideProvisionHelperProvider;
  private Provider<RecipeAdapter> provideRecipeAdapterProvider;
  private Provider<VaccinationLogHelper> provideVaccinationLogHelperProvider;
  private MembersInjector<ProvisionListFragment> provisionListFragmentMembersInjector;
  private MembersInjector<RecipeFoodListFragment> recipeFoodListFragmentMembersInjector;
  private Provider<RecipeListPresenter> recipeListPresenterProvider;
  private MembersInjector<RecommendTask> recommendTaskMembersInjector;
  private MembersInjector<SelectImageSourceDialog> selectImageSourceDialogMembersInjector;
  private MembersInjector<SettingsBabyActivity> settingsBabyActivityMembersInjector;
  private MembersInjector<SettingsBabyFragment> settingsBabyFragmentMembersInjector;
  private MembersInjector<SettingsShowBabyFragment> settingsShowBabyFragmentMembersInjector;
  private MembersInjector<SettingsShowBabyPager> settingsShowBabyPagerMembersInjector;
  private MembersInjector<ShowBabyActivity> showBabyActivityMembersInjector;
  private MembersInjector<ShowBabyDentistLogPager> showBabyDentistLogPagerMembersInjector;
  private MembersInjector<ShowBabyMaternityLogPager> showBabyMaternityLogPagerMembersInjector;
  private MembersInjector<ShowBabyPageDentistLogFragment> showBabyPageDentistLogFragmentMembersInjector;
  private MembersInjector<ShowBabyPageVaccinationLogFragment> showBabyPageVaccinationLogFragmentMembersInjector;
  private MembersInjector<ShowBabyPagerFragment> showBabyPagerFragmentMembersInjector;
  private MembersInjector<ShowBabyPagerMaternityLogFragment> showBabyPagerMaternityLogFragmentMembersInjector;
  private MembersInjector<ShowBabyPager> showBabyPagerMembersInjector;
  private MembersInjector<ShowBabyVaccinationLogPager> showBabyVaccinationLogPagerMembersInjector;
  private MembersInjector<ShowBabysPapgerSmallFragment> showBabysPapgerSmallFragmentMembersInjector;
  private MembersInjector<ShowDentistLogBabyPager> showDentistLogBabyPagerMembersInjector;
  private MembersInjector<ShowMaternityLogBabyPager> showMaternityLogBabyPagerMembersInjector;
  private MembersInjector<ShowSmallBabyPager> showSmallBabyPagerMembersInjector;
  private MembersInjector<ShowVaccinationLogBabyPager> showVaccinationLogBabyPagerMembersInjector;
  private Provider<SleepAidPresenter> sleepAidPresenterProvider;
  private MembersInjector<VaccinationLogDetailFragment> vaccinationLogDetailFragmentMembersInjector;
  private MembersInjector<VaccinationLogListActivity> vaccinationLogListActivityMembersInjector;
  private MembersInjector<VaccinationLogListFragment> vaccinationLogListFragmentMembersInjector;
  private MembersInjector<VaccinationLogViewHolder> vaccinationLogViewHolderMembersInjector;

  /**
   * The constructor is private, so a component can only come from Builder.build, which has already
   * checked that appComponent is set. The two initialize steps must run in this order, because
   * initialize1 passes in fields that only initialize assigns. Reversing them would hand null
   * providers to the injectors built in initialize1.
   */
  private DaggerActivityComponent(Builder builder) {  
    // The assert only runs when assertions are enabled. Without it, a null builder would still
    // fail in initialize, because the first anonymous provider reads builder.appComponent while it
    // is being created.
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }
  
  /**
   * Returns a fresh, empty Builder. The caller must set appComponent on it before calling build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns the first half of the graph. Order matters here: each create or ScopedProvider.create
   * call receives the current value of the fields passed to it. A provider therefore has to be
   * assigned on an earlier line than any factory that takes it, or that factory would be handed
   * null.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own final field when it is
    // created. Later changes to the Builder therefore do not affect this component.
    this.getDaoSessionProvider = new Factory<DaoSession>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DaoSession get() {
        // The DaoSession is looked up from the AppComponent on every get, not stored here. A null
        // result is turned into an immediate NullPointerException, so a bad AppComponent fails at
        // the point of use instead of passing null further down.
        DaoSession rv = appComponent.getDaoSession();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // The database adapter follows the same pattern as the DaoSession one. CalendarHelper and
    // BabyHelper both take it together with the DaoSession, so both need to be assigned before
    // those helpers at 388 and 401.
    this.getDbProvider = new Factory<SQLiteDatabase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SQLiteDatabase get() {
        SQLiteDatabase rv = appComponent.getDb();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // The Application provider is reused widely below, by CalendarHelper, the adapter module
    // methods, the presenters and LastLocationFinder. It must stay above all of those lines.
    this.getApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        Application rv = appComponent.getApplication();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // Crypto and Entity, assigned here and in the next block, are the two inputs of
    // cryptoUtilProvider at 387. Images at 426 takes them as well, so both blocks must stay above
    // those lines.
    this.getCryptoProvider = new Factory<Crypto>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Crypto get() {
        Crypto rv = appComponent.getCrypto();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    this.getEntityProvider = new Factory<Entity>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Entity get() {
        Entity rv = appComponent.getEntity();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // CryptoUtil is not wrapped in ScopedProvider. Each get goes back through CryptoUtil_Factory,
    // which is given the Crypto and Entity adapter providers that were just assigned.
    this.cryptoUtilProvider = CryptoUtil_Factory.create(getCryptoProvider, getEntityProvider);
    // CalendarHelper is scoped, so every consumer in this component shares one instance. It is
    // built from the module with the DaoSession, database, Application and CryptoUtil providers.
    // It has to be assigned before BabyHelper, which takes it as an input.
    this.provideCalendarHelperProvider = ScopedProvider.create(ActivityModule_ProvideCalendarHelperFactory.create(builder.activityModule, getDaoSessionProvider, getDbProvider, getApplicationProvider, cryptoUtilProvider));
    // The ExternalStorageManager adapter is assigned here, after CalendarHelper but before
    // BabyHelper. BabyHelper is its first consumer, and the Images, log helpers and presenters
    // below also read it.
    this.getExternalStorageManagerProvider = new Factory<ExternalStorageManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ExternalStorageManager get() {
        ExternalStorageManager rv = appComponent.getExternalStorageManager();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // BabyHelper is scoped and receives the scoped CalendarHelper provider. The helper it gets is
    // therefore the same calendar instance that the calendar screens receive through their
    // injectors.
    this.provideBabyHelperProvider = ScopedProvider.create(ActivityModule_ProvideBabyHelperFactory.create(builder.activityModule, getDaoSessionProvider, getDbProvider, provideCalendarHelperProvider, getExternalStorageManagerProvider));
    this.getPicassoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        Picasso rv = appComponent.getPicasso();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // This adapter reads getPicassoCrypto rather than getPicasso. It feeds Images, ShowBabyPager,
    // BaseDetailImageFragment, AddDiaryFragment and the three log view holders.
    this.getPicassoCryptoProvider = new Factory<Picasso>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Picasso get() {
        Picasso rv = appComponent.getPicassoCrypto();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // Images is unscoped. Each get runs Images_Factory again with the storage manager, both
    // Picasso providers, Crypto and Entity, so all five of those fields must already be assigned
    // at this point.
    this.imagesProvider = Images_Factory.create(getExternalStorageManagerProvider, getPicassoProvider, getPicassoCryptoProvider, getCryptoProvider, getEntityProvider);
    // MembersInjectors.noOp() is passed as the supertype injector, so injecting a
    // ShowSmallBabyPager fills only its own fields: BabyHelper, CryptoUtil and Images.
    this.showSmallBabyPagerMembersInjector = ShowSmallBabyPager_MembersInjector.create(MembersInjectors.noOp(), provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.getBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {
        Bus rv = appComponent.getBus();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // The LifecycleActivity injector sets only the Bus. BaseNavActivity gets no injector of its
    // own. delegatingTo reuses this same object under the subtype's type, so every activity below
    // that inherits from BaseNavActivity also receives the Bus.
    this.lifecycleActivityMembersInjector = LifecycleActivity_MembersInjector.create(MembersInjectors.noOp(), getBusProvider);
    this.baseNavActivityMembersInjector = MembersInjectors.delegatingTo(lifecycleActivityMembersInjector);
    // Passing baseNavActivityMembersInjector as the supertype injector lets HomeActivity's
    // injector also fill the inherited Bus field. The same pattern is used for
    // BundeslaenderActivity on the next line and for the activities in initialize1.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(baseNavActivityMembersInjector, provideBabyHelperProvider);
    this.bundeslaenderActivityMembersInjector = BundeslaenderActivity_MembersInjector.create(baseNavActivityMembersInjector, provideBabyHelperProvider);
    // The fragment chain mirrors the activity one. The LifecycleFragment injector sets the Bus,
    // and BaseFragment reuses it through delegatingTo. Most fragments below pass
    // baseFragmentMembersInjector as their supertype injector, so they all receive the Bus.
    this.lifecycleFragmentMembersInjector = LifecycleFragment_MembersInjector.create(MembersInjectors.noOp(), getBusProvider);
    this.baseFragmentMembersInjector = MembersInjectors.delegatingTo(lifecycleFragmentMembersInjector);
    // HomeDatesFragment gets the scoped CalendarHelper and an unscoped CryptoUtil, in addition to
    // the inherited Bus.
    this.homeDatesFragmentMembersInjector = HomeDatesFragment_MembersInjector.create(baseFragmentMembersInjector, provideCalendarHelperProvider, cryptoUtilProvider);
    this.showBabysPapgerSmallFragmentMembersInjector = ShowBabysPapgerSmallFragment_MembersInjector.create(baseFragmentMembersInjector, provideBabyHelperProvider);
    // The NamesAdapter is scoped and needs only the Application. Every NameFinderListFragment
    // injected through this component therefore receives the same adapter instance.
    this.provideNamesAdapterProvider = ScopedProvider.create(ActivityModule_ProvideNamesAdapterFactory.create(builder.activityModule, getApplicationProvider));
    this.nameFinderListFragmentMembersInjector = NameFinderListFragment_MembersInjector.create(MembersInjectors.noOp(), provideNamesAdapterProvider);
    // The Api adapter is assigned before the presenters at 462 onward. Each of those presenters
    // takes it as a constructor input.
    this.getApiProvider = new Factory<Api>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Api get() {
        Api rv = appComponent.getApi();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // The presenter factories take a noOp injector first, so no inherited presenter fields are
    // filled. The music-related presenters are scoped, so their getters return one cached instance
    // for the life of this component.
    this.sleepAidPresenterProvider = ScopedProvider.create(SleepAidPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider, getExternalStorageManagerProvider, getApplicationProvider, getBusProvider));
    this.musicPresenterProvider = ScopedProvider.create(MusicPresenter_Factory.create(MembersInjectors.noOp(), getApplicationProvider, getBusProvider, getExternalStorageManagerProvider));
    this.musicDownloadPresenterProvider = ScopedProvider.create(MusicDownloadPresenter_Factory.create(MembersInjectors.noOp(), getExternalStorageManagerProvider));
    // AddressDetailPresenter is not scoped. Each getAddressDetailPresenter call goes through its
    // factory again instead of returning a cached object.
    this.addressDetailPresenterProvider = AddressDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);
    // Each adapter-backed list fragment follows the same pairing: a scoped adapter from the
    // module, followed on the next line by an injector that receives it. Both steps use noOp as
    // the supertype injector.
    this.provideAddressFinderAdapterProvider = ScopedProvider.create(ActivityModule_ProvideAddressFinderAdapterFactory.create(builder.activityModule, getApplicationProvider));
    this.addressFinderListFragmentMembersInjector = AddressFinderListFragment_MembersInjector.create(MembersInjectors.noOp(), provideAddressFinderAdapterProvider);
    // LastLocationFinder is unscoped and built from the Application. It is assigned just before
    // AddressListPresenter, its only consumer here.
    this.lastLocationFinderProvider = LastLocationFinder_Factory.create(getApplicationProvider);
    this.addressListPresenterProvider = AddressListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider, lastLocationFinderProvider);
    this.provideRecipeAdapterProvider = ScopedProvider.create(ActivityModule_ProvideRecipeAdapterFactory.create(builder.activityModule, getApplicationProvider));
    this.recipeFoodListFragmentMembersInjector = RecipeFoodListFragment_MembersInjector.create(MembersInjectors.noOp(), provideRecipeAdapterProvider);
    this.provideDegenerationAdapterProvider = ScopedProvider.create(ActivityModule_ProvideDegenerationAdapterFactory.create(builder.activityModule, getApplicationProvider));
    // The ServiceApiProvider comes from the module without any AppComponent input. It is scoped
    // and shared by DegenerationListFragment and RecommendTask.
    this.provideApiAdapterProvider = ScopedProvider.create(ActivityModule_ProvideApiAdapterFactory.create(builder.activityModule));
    this.degenerationListFragmentMembersInjector = DegenerationListFragment_MembersInjector.create(MembersInjectors.noOp(), provideDegenerationAdapterProvider, provideApiAdapterProvider);
    // DentistLogHelper is scoped and built from the DaoSession and storage manager. It is assigned
    // here so that both ShowBabyPageDentistLogFragment and the later dentist log injectors in
    // initialize1 receive this same instance.
    this.provideDentistLogHelperProvider = ScopedProvider.create(ActivityModule_ProvideDentistLogHelperFactory.create(builder.activityModule, getDaoSessionProvider, getExternalStorageManagerProvider));
    this.showBabyPageDentistLogFragmentMembersInjector = ShowBabyPageDentistLogFragment_MembersInjector.create(baseFragmentMembersInjector, provideDentistLogHelperProvider, provideBabyHelperProvider);
    this.providePersonalDataHelperProvider = ScopedProvider.create(ActivityModule_ProvidePersonalDataHelperFactory.create(builder.activityModule, getDaoSessionProvider));
    this.personalDataFragmentMembersInjector = PersonalDataFragment_MembersInjector.create(baseFragmentMembersInjector, providePersonalDataHelperProvider, provideBabyHelperProvider, cryptoUtilProvider);
    this.provideDoctorHelperProvider = ScopedProvider.create(ActivityModule_ProvideDoctorHelperFactory.create(builder.activityModule, getDaoSessionProvider));
    this.doctorFragmentMembersInjector = DoctorFragment_MembersInjector.create(baseFragmentMembersInjector, provideDoctorHelperProvider, cryptoUtilProvider);
    // The Activity comes from the module and is cached by ScopedProvider. It is assigned before
    // CameraHelper, which needs it.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // CameraHelper is scoped, so the activities and list fragments that take cameraHelperProvider
    // in initialize1 share one instance per component.
    this.cameraHelperProvider = ScopedProvider.create(CameraHelper_Factory.create(MembersInjectors.noOp(), imagesProvider, provideActivityProvider));
    this.settingsShowBabyFragmentMembersInjector = SettingsShowBabyFragment_MembersInjector.create(baseFragmentMembersInjector, provideBabyHelperProvider, cameraHelperProvider);
    // This injector sets the storage manager and the crypto-enabled Picasso on top of the
    // BaseFragment fields. The maternity, vaccination and dentist detail fragment injectors use it
    // as their supertype injector, so all three inherit those fields.
    this.baseDetailImageFragmentMembersInjector = BaseDetailImageFragment_MembersInjector.create(baseFragmentMembersInjector, getExternalStorageManagerProvider, getPicassoCryptoProvider);
    this.provideMaternityLogHelperProvider = ScopedProvider.create(ActivityModule_ProvideMaternityLogHelperFactory.create(builder.activityModule, getDaoSessionProvider, getExternalStorageManagerProvider));
    this.maternityLogDetailFragmentMembersInjector = MaternityLogDetailFragment_MembersInjector.create(baseDetailImageFragmentMembersInjector, provideMaternityLogHelperProvider);
    // ProvisionHelper and the ProvisionAdapter, which is supplied by the method named
    // provideAdvanceAdapter, are both scoped. ProvisionListFragment receives each of them.
    this.provideProvisionHelperProvider = ScopedProvider.create(ActivityModule_ProvideProvisionHelperFactory.create(builder.activityModule, getApplicationProvider));
    this.provideAdvanceAdapterProvider = ScopedProvider.create(ActivityModule_ProvideAdvanceAdapterFactory.create(builder.activityModule, getApplicationProvider));
    this.provisionListFragmentMembersInjector = ProvisionListFragment_MembersInjector.create(baseFragmentMembersInjector, provideProvisionHelperProvider, provideAdvanceAdapterProvider);
    this.showBabyPagerFragmentMembersInjector = ShowBabyPagerFragment_MembersInjector.create(baseFragmentMembersInjector, provideBabyHelperProvider);
    // The list-fragment chain starts with its own LifecycleListFragment injector. BabyListFragment
    // reuses it through delegatingTo, and CalendarListFragment below, as well as the four
    // ListLoadingNewFragment injectors in initialize1, build on it.
    this.lifecycleListFragmentMembersInjector = LifecycleListFragment_MembersInjector.create(MembersInjectors.noOp(), getBusProvider);
    this.babyListFragmentMembersInjector = MembersInjectors.delegatingTo(lifecycleListFragmentMembersInjector);
    this.calendarListFragmentMembersInjector = CalendarListFragment_MembersInjector.create(babyListFragmentMembersInjector, provideCalendarHelperProvider, cryptoUtilProvider);
    this.dateDetailFragmentMembersInjector = DateDetailFragment_MembersInjector.create(baseFragmentMembersInjector, provideCalendarHelperProvider, cryptoUtilProvider);
    this.newDateFragmentMembersInjector = NewDateFragment_MembersInjector.create(baseFragmentMembersInjector, provideCalendarHelperProvider, cryptoUtilProvider);
    // DateInfo's injector receives only the CalendarHelper provider and no supertype injector.
    // Injecting a DateInfo therefore sets just that helper.
    this.dateInfoMembersInjector = DateInfo_MembersInjector.create(provideCalendarHelperProvider);
    // The two task injectors are here, AddBabyTask in this method and DeleteBabyTask in
    // initialize1. They use noOp supertypes, and both get the scoped BabyHelper, so they modify
    // the same helper that the screens use.
    this.addBabyTaskMembersInjector = AddBabyTask_MembersInjector.create(MembersInjectors.noOp(), provideCalendarHelperProvider, provideBabyHelperProvider);
    this.settingsShowBabyPagerMembersInjector = SettingsShowBabyPager_MembersInjector.create(MembersInjectors.noOp(), getBusProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
  }

  /**
   * Assigns the second half of the graph. It relies on fields from initialize, including
   * baseNavActivityMembersInjector, baseFragmentMembersInjector, babyListFragmentMembersInjector,
   * cameraHelperProvider, imagesProvider and the scoped helpers. It must therefore run after
   * initialize, and any new line here must come after the fields it reads.
   */
  private void initialize1(final Builder builder) {
    this.deleteBabyTaskMembersInjector = DeleteBabyTask_MembersInjector.create(MembersInjectors.noOp(), provideBabyHelperProvider);
    // These activities inherit the Bus through the BaseNavActivity injector and also receive the
    // shared CameraHelper.
    this.showBabyActivityMembersInjector = ShowBabyActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    this.settingsBabyActivityMembersInjector = SettingsBabyActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    this.settingsBabyFragmentMembersInjector = SettingsBabyFragment_MembersInjector.create(baseFragmentMembersInjector, cryptoUtilProvider);
    // The dialog chain is LifecycleDialogFragment, then BabyDialogFragment, then
    // SelectImageSourceDialog. The last two are delegatingTo views of the first, so injecting a
    // SelectImageSourceDialog sets only the Bus.
    this.lifecycleDialogFragmentMembersInjector = LifecycleDialogFragment_MembersInjector.create(MembersInjectors.noOp(), getBusProvider);
    this.babyDialogFragmentMembersInjector = MembersInjectors.delegatingTo(lifecycleDialogFragmentMembersInjector);
    this.selectImageSourceDialogMembersInjector = MembersInjectors.delegatingTo(babyDialogFragmentMembersInjector);
    this.showBabyPagerMaternityLogFragmentMembersInjector = ShowBabyPagerMaternityLogFragment_MembersInjector.create(baseFragmentMembersInjector, provideMaternityLogHelperProvider, provideBabyHelperProvider);
    // ShowBabyPager has a noOp supertype but receives six providers. Its Bus, Picasso and storage
    // manager come straight from the AppComponent adapters rather than from inherited fields.
    this.showBabyPagerMembersInjector = ShowBabyPager_MembersInjector.create(MembersInjectors.noOp(), provideBabyHelperProvider, getBusProvider, cryptoUtilProvider, getPicassoCryptoProvider, getExternalStorageManagerProvider, imagesProvider);
    // This is the first of four ListLoadingNewFragment injectors, this one for DiaryEntity. Like
    // the other three, it reuses the BabyListFragment injector, so subclasses inherit only the
    // Bus. Each one is assigned immediately before the list-fragment injector that takes it as its
    // supertype.
    this.listLoadingNewFragmentMembersInjector = MembersInjectors.delegatingTo(babyListFragmentMembersInjector);
    // DiaryHelper is scoped and assigned here rather than in initialize. It must stay above
    // DiaryListFragment on the next line and AddDiaryFragment at 527, which both read it.
    this.provideDiaryHelperProvider = ScopedProvider.create(ActivityModule_ProvideDiaryHelperFactory.create(builder.activityModule, getDaoSessionProvider));
    this.diaryListFragmentMembersInjector = DiaryListFragment_MembersInjector.create(listLoadingNewFragmentMembersInjector, provideBabyHelperProvider, provideDiaryHelperProvider, cryptoUtilProvider, imagesProvider);
    // These three presenters are unscoped. Each of their getter calls builds a new presenter
    // through its factory, with only the Api adapter as input.
    this.nameListPresenterProvider = NameListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);
    this.recipeListPresenterProvider = RecipeListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);
    this.degenerationListPresenterProvider = DegenerationListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);
    this.listLoadingNewFragmentMembersInjector1 = MembersInjectors.delegatingTo(babyListFragmentMembersInjector);
    // MaternityLogListFragment's injector receives the MaternityLogItemEntity view of the list
    // injector, plus BabyHelper, MaternityLogHelper, CameraHelper, CryptoUtil and Images.
    this.maternityLogListFragmentMembersInjector = MaternityLogListFragment_MembersInjector.create(listLoadingNewFragmentMembersInjector1, provideBabyHelperProvider, provideMaternityLogHelperProvider, cameraHelperProvider, cryptoUtilProvider, imagesProvider);
    // VaccinationLogHelper is scoped and built from the DaoSession and storage manager. The
    // vaccination page fragment, list fragment, detail fragment and both vaccination pagers below
    // all read this one provider.
    this.provideVaccinationLogHelperProvider = ScopedProvider.create(ActivityModule_ProvideVaccinationLogHelperFactory.create(builder.activityModule, getDaoSessionProvider, getExternalStorageManagerProvider));
    this.showBabyPageVaccinationLogFragmentMembersInjector = ShowBabyPageVaccinationLogFragment_MembersInjector.create(baseFragmentMembersInjector, provideVaccinationLogHelperProvider, provideBabyHelperProvider);
    this.listLoadingNewFragmentMembersInjector2 = MembersInjectors.delegatingTo(babyListFragmentMembersInjector);
    this.vaccinationLogListFragmentMembersInjector = VaccinationLogListFragment_MembersInjector.create(listLoadingNewFragmentMembersInjector2, provideBabyHelperProvider, provideVaccinationLogHelperProvider, cameraHelperProvider, cryptoUtilProvider, imagesProvider);
    this.vaccinationLogDetailFragmentMembersInjector = VaccinationLogDetailFragment_MembersInjector.create(baseDetailImageFragmentMembersInjector, provideVaccinationLogHelperProvider);
    this.listLoadingNewFragmentMembersInjector3 = MembersInjectors.delegatingTo(babyListFragmentMembersInjector);
    // The dentist list injector receives Images before CryptoUtil, an argument order that differs
    // from the maternity and vaccination list injectors. The arguments must match the parameter
    // order of DentistLogListFragment_MembersInjector.create.
    this.dentistLogListFragmentMembersInjector = DentistLogListFragment_MembersInjector.create(listLoadingNewFragmentMembersInjector3, provideBabyHelperProvider, provideDentistLogHelperProvider, cameraHelperProvider, imagesProvider, cryptoUtilProvider);
    this.dentistLogDetailFragmentMembersInjector = DentistLogDetailFragment_MembersInjector.create(baseDetailImageFragmentMembersInjector, provideDentistLogHelperProvider);
    // AddDiaryFragment receives the crypto-enabled Picasso, the storage manager, DiaryHelper and
    // CameraHelper on top of the BaseFragment fields.
    this.addDiaryFragmentMembersInjector = AddDiaryFragment_MembersInjector.create(baseFragmentMembersInjector, getPicassoCryptoProvider, getExternalStorageManagerProvider, provideDiaryHelperProvider, cameraHelperProvider);
    // RecommendTask gets the scoped ServiceApiProvider, which is the same instance that
    // DegenerationListFragment received.
    this.recommendTaskMembersInjector = RecommendTask_MembersInjector.create(MembersInjectors.noOp(), provideApiAdapterProvider);
    // The six pager injectors from here to 534 each pair a log helper with BabyHelper, CryptoUtil
    // and Images, all with noOp supertypes. Two pagers share each log helper provider.
    this.showBabyDentistLogPagerMembersInjector = ShowBabyDentistLogPager_MembersInjector.create(MembersInjectors.noOp(), provideDentistLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.showBabyMaternityLogPagerMembersInjector = ShowBabyMaternityLogPager_MembersInjector.create(MembersInjectors.noOp(), provideMaternityLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.showBabyVaccinationLogPagerMembersInjector = ShowBabyVaccinationLogPager_MembersInjector.create(MembersInjectors.noOp(), provideVaccinationLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.showDentistLogBabyPagerMembersInjector = ShowDentistLogBabyPager_MembersInjector.create(MembersInjectors.noOp(), provideDentistLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.showMaternityLogBabyPagerMembersInjector = ShowMaternityLogBabyPager_MembersInjector.create(MembersInjectors.noOp(), provideMaternityLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    this.showVaccinationLogBabyPagerMembersInjector = ShowVaccinationLogBabyPager_MembersInjector.create(MembersInjectors.noOp(), provideVaccinationLogHelperProvider, provideBabyHelperProvider, cryptoUtilProvider, imagesProvider);
    // The three assign-log dialogs use the BabyDialogFragment injector as their supertype, so they
    // inherit the Bus and add only BabyHelper.
    this.assignMaternityLogDialogFragmentMembersInjector = AssignMaternityLogDialogFragment_MembersInjector.create(babyDialogFragmentMembersInjector, provideBabyHelperProvider);
    this.assignDentistLogDialogFragmentMembersInjector = AssignDentistLogDialogFragment_MembersInjector.create(babyDialogFragmentMembersInjector, provideBabyHelperProvider);
    this.assignVaccinationLogDialogFragmentMembersInjector = AssignVaccinationLogDialogFragment_MembersInjector.create(babyDialogFragmentMembersInjector, provideBabyHelperProvider);
    this.maternityLogListActivityMembersInjector = MaternityLogListActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    // The view holder injectors take no supertype injector. They set only the crypto-enabled
    // Picasso and the storage manager.
    this.dentistLogViewHolderMembersInjector = DentistLogViewHolder_MembersInjector.create(getPicassoCryptoProvider, getExternalStorageManagerProvider);
    this.maternityLogViewHolderMembersInjector = MaternityLogViewHolder_MembersInjector.create(getPicassoCryptoProvider, getExternalStorageManagerProvider);
    this.vaccinationLogListActivityMembersInjector = VaccinationLogListActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    this.dentistLogListActivityMembersInjector = DentistLogListActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    this.vaccinationLogViewHolderMembersInjector = VaccinationLogViewHolder_MembersInjector.create(getPicassoCryptoProvider, getExternalStorageManagerProvider);
    this.addDiaryActivityMembersInjector = AddDiaryActivity_MembersInjector.create(baseNavActivityMembersInjector, cameraHelperProvider);
    // CalendarMonthFragment is assigned last. It reads BabyHelper, CalendarHelper and CryptoUtil,
    // all of which exist by this point.
    this.calendarMonthFragmentMembersInjector = CalendarMonthFragment_MembersInjector.create(baseFragmentMembersInjector, provideBabyHelperProvider, provideCalendarHelperProvider, cryptoUtilProvider);
  }

  /**
   * Every inject method simply forwards its target to the injector prepared during construction.
   * None of them builds anything new, apart from what the providers create on demand while fields
   * are being filled.
   */
  @Override
  public void inject(ShowSmallBabyPager fragment) {
    showSmallBabyPagerMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BundeslaenderActivity activity) {
    bundeslaenderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeDatesFragment homeDatesFragment) {
    homeDatesFragmentMembersInjector.injectMembers(homeDatesFragment);
  }

  @Override
  public void inject(ShowBabysPapgerSmallFragment smallFragment) {
    showBabysPapgerSmallFragmentMembersInjector.injectMembers(smallFragment);
  }

  @Override
  public void inject(NameFinderListFragment nameFinderListFragment) {
    nameFinderListFragmentMembersInjector.injectMembers(nameFinderListFragment);
  }

  /**
   * SleepAidPresenter is scoped, so repeated calls on the same component return the same presenter
   * instance.
   */
  @Override
  public SleepAidPresenter getSleepAidPresenter() {
    return sleepAidPresenterProvider.get();
  }

  @Override
  public MusicPresenter getMusicPresenter() {
    return musicPresenterProvider.get();
  }

  /**
   * The getter is named getDownloadMusicPresenter but is backed by the scoped
   * MusicDownloadPresenter provider. It returns one cached instance per component.
   */
  @Override
  public MusicDownloadPresenter getDownloadMusicPresenter() {
    return musicDownloadPresenterProvider.get();
  }

  @Override
  public AddressDetailPresenter getAddressDetailPresenter() {
    // This returns whatever AddressDetailPresenter_Factory produces on each call, because the
    // provider is not scoped.
    return addressDetailPresenterProvider.get();
  }

  @Override
  public void inject(AddressFinderListFragment addressFinderListFragment) {
    addressFinderListFragmentMembersInjector.injectMembers(addressFinderListFragment);
  }

  /**
   * AddressListPresenter is unscoped. Each call reaches its factory, which is given the Api
   * adapter and the unscoped LastLocationFinder provider.
   */
  @Override
  public AddressListPresenter getAddressListPresenter() {
    return addressListPresenterProvider.get();
  }

  @Override
  public void inject(RecipeFoodListFragment recipeFoodListFragment) {
    recipeFoodListFragmentMembersInjector.injectMembers(recipeFoodListFragment);
  }

  @Override
  public void inject(DegenerationListFragment degenerationListFragment) {
    degenerationListFragmentMembersInjector.injectMembers(degenerationListFragment);
  }

  @Override
  public void inject(ShowBabyPageDentistLogFragment showBabyPageDentistLogFragment) {
    showBabyPageDentistLogFragmentMembersInjector.injectMembers(showBabyPageDentistLogFragment);
  }

  @Override
  public void inject(PersonalDataFragment personalDataFragment) {
    personalDataFragmentMembersInjector.injectMembers(personalDataFragment);
  }

  @Override
  public void inject(DoctorFragment doctorFragment) {
    doctorFragmentMembersInjector.injectMembers(doctorFragment);
  }

  @Override
  public void inject(SettingsShowBabyFragment settingsShowBabyFragment) {
    settingsShowBabyFragmentMembersInjector.injectMembers(settingsShowBabyFragment);
  }

  /**
   * The maternity detail injector first fills the fields inherited through
   * BaseDetailImageFragment, and then the MaternityLogHelper.
   */
  @Override
  public void inject(MaternityLogDetailFragment maternityLogDetailFragment) {
    maternityLogDetailFragmentMembersInjector.injectMembers(maternityLogDetailFragment);
  }

  @Override
  public void inject(ProvisionListFragment provisionListFragment) {
    provisionListFragmentMembersInjector.injectMembers(provisionListFragment);
  }

  @Override
  public void inject(ShowBabyPagerFragment showBabyPagerFragment) {
    showBabyPagerFragmentMembersInjector.injectMembers(showBabyPagerFragment);
  }

  /**
   * CalendarListFragment is built on the BabyListFragment injector, so it inherits the list-side
   * Bus setting rather than the BaseFragment one.
   */
  @Override
  public void inject(CalendarListFragment calendarListFragment) {
    calendarListFragmentMembersInjector.injectMembers(calendarListFragment);
  }

  @Override
  public void inject(DateDetailFragment dateDetailFragment) {
    dateDetailFragmentMembersInjector.injectMembers(dateDetailFragment);
  }

  @Override
  public void inject(NewDateFragment newDateFragment) {
    newDateFragmentMembersInjector.injectMembers(newDateFragment);
  }

  /**
   * Only the CalendarHelper is set, because DateInfo's injector was created without a supertype
   * injector.
   */
  @Override
  public void inject(DateInfo dateInfo) {
    dateInfoMembersInjector.injectMembers(dateInfo);
  }

  @Override
  public void inject(AddBabyTask addBabyTask) {
    addBabyTaskMembersInjector.injectMembers(addBabyTask);
  }

  @Override
  public void inject(SettingsShowBabyPager settingsShowBabyPager) {
    settingsShowBabyPagerMembersInjector.injectMembers(settingsShowBabyPager);
  }

  @Override
  public void inject(DeleteBabyTask deleteBabyTask) {
    deleteBabyTaskMembersInjector.injectMembers(deleteBabyTask);
  }

  @Override
  public void inject(ShowBabyActivity showBabyActivity) {
    showBabyActivityMembersInjector.injectMembers(showBabyActivity);
  }

  @Override
  public void inject(SettingsBabyActivity settingsBabyActivity) {
    settingsBabyActivityMembersInjector.injectMembers(settingsBabyActivity);
  }

  @Override
  public void inject(SettingsBabyFragment settingsBabyFragment) {
    settingsBabyFragmentMembersInjector.injectMembers(settingsBabyFragment);
  }

  /**
   * The injector used here is the dialog chain's delegatingTo view, so only the Bus is set.
   */
  @Override
  public void inject(SelectImageSourceDialog selectImageSourceDialog) {
    selectImageSourceDialogMembersInjector.injectMembers(selectImageSourceDialog);
  }

  @Override
  public void inject(ShowBabyPagerMaternityLogFragment showBabyPagerMaternityLogFragment) {
    showBabyPagerMaternityLogFragmentMembersInjector.injectMembers(showBabyPagerMaternityLogFragment);
  }

  @Override
  public void inject(ShowBabyPager showBabyPager) {
    showBabyPagerMembersInjector.injectMembers(showBabyPager);
  }

  /**
   * DiaryListFragment is injected through the DiaryEntity list injector plus its own helpers and
   * utilities.
   */
  @Override
  public void inject(DiaryListFragment diaryListFragment) {
    diaryListFragmentMembersInjector.injectMembers(diaryListFragment);
  }

  /**
   * The getter is named getFinderListPresenter but returns a NameListPresenter. The presenter is
   * unscoped, so it is new per call as far as its factory creates one.
   */
  @Override
  public NameListPresenter getFinderListPresenter() {
    return nameListPresenterProvider.get();
  }

  @Override
  public RecipeListPresenter getRecipePresenter() {
    return recipeListPresenterProvider.get();
  }

  /**
   * The degeneration presenter is unscoped. The DegenerationListFragment injector, by contrast,
   * works with the scoped adapter and ServiceApiProvider.
   */
  @Override
  public DegenerationListPresenter getDegenerationPresenter() {
    return degenerationListPresenterProvider.get();
  }

  @Override
  public void inject(MaternityLogListFragment maternityLogListFragment) {
    maternityLogListFragmentMembersInjector.injectMembers(maternityLogListFragment);
  }

  @Override
  public void inject(ShowBabyPageVaccinationLogFragment showBabyPageVaccinationLogFragment) {
    showBabyPageVaccinationLogFragmentMembersInjector.injectMembers(showBabyPageVaccinationLogFragment);
  }

  @Override
  public void inject(VaccinationLogListFragment vaccinationLogListFragment) {
    vaccinationLogListFragmentMembersInjector.injectMembers(vaccinationLogListFragment);
  }

  @Override
  public void inject(VaccinationLogDetailFragment vaccinationLogDetailFragment) {
    vaccinationLogDetailFragmentMembersInjector.injectMembers(vaccinationLogDetailFragment);
  }

  @Override
  public void inject(DentistLogListFragment dentistLogListFragment) {
    dentistLogListFragmentMembersInjector.injectMembers(dentistLogListFragment);
  }

  @Override
  public void inject(DentistLogDetailFragment dentistLogDetailFragment) {
    dentistLogDetailFragmentMembersInjector.injectMembers(dentistLogDetailFragment);
  }

  @Override
  public void inject(AddDiaryFragment addDiaryFragment) {
    addDiaryFragmentMembersInjector.injectMembers(addDiaryFragment);
  }

  /**
   * RecommendTask's only injected dependency is the scoped ServiceApiProvider.
   */
  @Override
  public void inject(RecommendTask recommendTask) {
    recommendTaskMembersInjector.injectMembers(recommendTask);
  }

  @Override
  public void inject(ShowBabyDentistLogPager showBabyDentistLogPager) {
    showBabyDentistLogPagerMembersInjector.injectMembers(showBabyDentistLogPager);
  }

  @Override
  public void inject(ShowBabyMaternityLogPager showBabyMaternityLogPager) {
    showBabyMaternityLogPagerMembersInjector.injectMembers(showBabyMaternityLogPager);
  }

  @Override
  public void inject(ShowBabyVaccinationLogPager showBabyVaccinationLogPager) {
    showBabyVaccinationLogPagerMembersInjector.injectMembers(showBabyVaccinationLogPager);
  }

  @Override
  public void inject(ShowDentistLogBabyPager showDentistLogBabyPager) {
    showDentistLogBabyPagerMembersInjector.injectMembers(showDentistLogBabyPager);
  }

  @Override
  public void inject(ShowMaternityLogBabyPager showMaternityLogBabyPager) {
    showMaternityLogBabyPagerMembersInjector.injectMembers(showMaternityLogBabyPager);
  }

  @Override
  public void inject(ShowVaccinationLogBabyPager showVaccinationLogBabyPager) {
    showVaccinationLogBabyPagerMembersInjector.injectMembers(showVaccinationLogBabyPager);
  }

  @Override
  public void inject(AssignMaternityLogDialogFragment assignMaternityLogDialogFragment) {
    assignMaternityLogDialogFragmentMembersInjector.injectMembers(assignMaternityLogDialogFragment);
  }

  @Override
  public void inject(AssignDentistLogDialogFragment assignDentistLogDialogFragment) {
    assignDentistLogDialogFragmentMembersInjector.injectMembers(assignDentistLogDialogFragment);
  }

  @Override
  public void inject(AssignVaccinationLogDialogFragment assignVaccinationLogDialogFragment) {
    assignVaccinationLogDialogFragmentMembersInjector.injectMembers(assignVaccinationLogDialogFragment);
  }

  @Override
  public void inject(MaternityLogListActivity maternityLogListActivity) {
    maternityLogListActivityMembersInjector.injectMembers(maternityLogListActivity);
  }

  /**
   * The three log view holders get the same two fields. Injecting many holders reuses the same
   * injector and the same AppComponent-backed providers.
   */
  @Override
  public void inject(DentistLogViewHolder dentistLogViewHolder) {
    dentistLogViewHolderMembersInjector.injectMembers(dentistLogViewHolder);
  }

  @Override
  public void inject(MaternityLogViewHolder maternityLogViewHolder) {
    maternityLogViewHolderMembersInjector.injectMembers(maternityLogViewHolder);
  }

  @Override
  public void inject(VaccinationLogListActivity vaccinationLogListActivity) {
    vaccinationLogListActivityMembersInjector.injectMembers(vaccinationLogListActivity);
  }

  @Override
  public void inject(DentistLogListActivity dentistLogListActivity) {
    dentistLogListActivityMembersInjector.injectMembers(dentistLogListActivity);
  }

  @Override
  public void inject(VaccinationLogViewHolder vaccinationLogViewHolder) {
    vaccinationLogViewHolderMembersInjector.injectMembers(vaccinationLogViewHolder);
  }

  @Override
  public void inject(AddDiaryActivity addDiaryActivity) {
    addDiaryActivityMembersInjector.injectMembers(addDiaryActivity);
  }

  /**
   * This is the last of the inject methods. Its injector was assigned at the end of initialize1.
   */
  @Override
  public void inject(CalendarMonthFragment calendarMonthFragment) {
    calendarMonthFragmentMembersInjector.injectMembers(calendarMonthFragment);
  }

  /**
   * Collects the two inputs of the component. Values set here are read during construction. The
   * anonymous providers copy appComponent and the module factories capture activityModule, so
   * changing the Builder afterwards has no effect on a component that is already built.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;
    private Builder() {  
    }
    
    /**
     * Builds a new component on each call. Calling build twice on one Builder gives two components
     * that share the AppComponent and the module, but each keeps its own scoped instances. A
     * missing module is replaced by a default ActivityModule, while a missing appComponent throws
     * IllegalStateException.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }
    
    /**
     * Rejects null immediately with a NullPointerException. A later call replaces the module that
     * was set earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    /**
     * Rejects null immediately. This setter, or an earlier call to it, must happen before build,
     * which otherwise throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
