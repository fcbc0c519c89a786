/*
 * Supplies per-activity objects to the dependency graph. These are the Activity it was built with,
 * adapters and a ServiceApiProvider built from the Application, and data helpers built on a shared
 * DaoSession. The helpers chain: provideBabyHelper takes a CalendarHelper, which the graph obtains
 * from provideCalendarHelper, so CalendarHelper must be resolvable wherever BabyHelper is. Every
 * provider carries @ActivityScope, so the component installing this module must be in that scope,
 * and under the framework's scoping rules it reuses one instance of each per component.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import dagger.Provides;

import de.dorleto.android.baby.ServiceApiProvider;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.data.helper.DoctorHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.data.helper.PersonalDataHelper;
import de.dorleto.android.baby.data.helper.ProvisionHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.adapter.AddressFinderAdapter;
import de.dorleto.android.baby.view.adapter.DegenerationAdapter;
import de.dorleto.android.baby.view.adapter.NamesAdapter;
import de.dorleto.android.baby.view.adapter.ProvisionAdapter;
import de.dorleto.android.baby.view.adapter.RecipeAdapter;

@dagger.Module
public class ActivityModule {

  /**
   * Set only by the one-argument constructor and handed out unchanged by provideActivity; with the
   * no-argument constructor it stays null and provideActivity returns null.
   */
  private Activity activity;

  public ActivityModule() {
  }

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides @ActivityScope Activity provideActivity() {
    return this.activity;
  }

  /**
   * The context-based providers here receive the Application from the graph rather than the held
   * Activity.
   */
  @Provides @ActivityScope
  ProvisionHelper provideProvisionHelper(final Application context) {
    return new ProvisionHelper(context);
  }

  @Provides @ActivityScope
  ProvisionAdapter provideAdvanceAdapter(final Application context) {
    return new ProvisionAdapter(context);
  }

  @Provides @ActivityScope
  DegenerationAdapter provideDegenerationAdapter(Application context) {
    return new DegenerationAdapter(context);
  }

  /**
   * The only provider here that needs no inputs; it constructs a new ServiceApiProvider each time
   * the graph asks this method.
   */
  @Provides @ActivityScope ServiceApiProvider provideApiAdapter() {
    return new ServiceApiProvider();
  }

  @Provides @ActivityScope RecipeAdapter provideRecipeAdapter(Application context) {
    return new RecipeAdapter(context);
  }

  @Provides @ActivityScope AddressFinderAdapter provideAddressFinderAdapter(Application context) {
    return new AddressFinderAdapter(context);
  }

  @Provides @ActivityScope NamesAdapter provideNamesAdapter(Application context) {
    return new NamesAdapter(context);
  }

  /**
   * The parameter order differs from the BabyHelper constructor, which takes the database first
   * and the session second, so check both orders when adding or moving arguments.
   */
  @Provides @ActivityScope BabyHelper provideBabyHelper(DaoSession daoSession, SQLiteDatabase db, CalendarHelper calendarHelper, ExternalStorageManager externalStorageManager) {
    return new BabyHelper(db, daoSession, calendarHelper, externalStorageManager);
  }

  /**
   * This module binds none of these four inputs, so the graph must supply each from elsewhere; the
   * constructor again takes the database before the session.
   */
  @Provides @ActivityScope CalendarHelper provideCalendarHelper(DaoSession daoSession, SQLiteDatabase db, Application context, CryptoUtil cryptoUtil) {
    return new CalendarHelper(db, daoSession, context, cryptoUtil);
  }

  /**
   * DiaryHelper, PersonalDataHelper and DoctorHelper are built from the session alone.
   */
  @Provides @ActivityScope DiaryHelper provideDiaryHelper(DaoSession daoSession) {
    return new DiaryHelper(daoSession);
  }

  /**
   * The maternity, vaccination and dentist log helpers all take the same pair, session first and
   * storage manager second, matching their constructors.
   */
  @Provides @ActivityScope MaternityLogHelper provideMaternityLogHelper(DaoSession daoSession, ExternalStorageManager externalStorageManager) {
    return new MaternityLogHelper(daoSession, externalStorageManager);
  }

  @Provides @ActivityScope VaccinationLogHelper provideVaccinationLogHelper(DaoSession daoSession, ExternalStorageManager externalStorageManager) {
    return new VaccinationLogHelper(daoSession, externalStorageManager);
  }

  @Provides @ActivityScope DentistLogHelper provideDentistLogHelper(DaoSession daoSession, ExternalStorageManager externalStorageManager) {
    return new DentistLogHelper(daoSession, externalStorageManager);
  }

  @Provides @ActivityScope PersonalDataHelper providePersonalDataHelper(DaoSession daoSession) {
    return new PersonalDataHelper(daoSession);
  }

  @Provides @ActivityScope DoctorHelper provideDoctorHelper(DaoSession daoSession) {
    return new DoctorHelper(daoSession);
  }
}
