/*
 * Per-activity dependency graph layered on the application graph. It builds presenters on request
 * and fills the @Inject fields of activities, fragments, pagers, view holders, dialogs, background
 * tasks and a calendar widget class. It can draw only on ActivityModule and on what AppComponent
 * exposes through its getters, so anything a screen needs from the app-wide graph has to be listed
 * there first. Callers obtain an instance and then call inject on each object after it exists,
 * before its injected fields are read.
 */
package de.dorleto.android.baby.di.components;

import dagger.Component;

import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.resolver.AddBabyTask;
import de.dorleto.android.baby.resolver.DeleteBabyTask;
import de.dorleto.android.baby.resolver.RecommendTask;
import de.dorleto.android.baby.view.SelectImageSourceDialog;
import de.dorleto.android.baby.view.activity.AddDiaryActivity;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity;
import de.dorleto.android.baby.view.activity.ShowBabyActivity;
import de.dorleto.android.baby.view.adapter.DentistLogViewHolder;
import de.dorleto.android.baby.view.adapter.MaternityLogViewHolder;
import de.dorleto.android.baby.view.adapter.VaccinationLogViewHolder;
import de.dorleto.android.baby.view.address.AddressDetailPresenter;
import de.dorleto.android.baby.view.address.AddressFinderListFragment;
import de.dorleto.android.baby.view.address.AddressListPresenter;
import de.dorleto.android.baby.view.baby.SettingsShowBabyPager;
import de.dorleto.android.baby.view.baby.ShowBabyDentistLogPager;
import de.dorleto.android.baby.view.baby.ShowBabyMaternityLogPager;
import de.dorleto.android.baby.view.baby.ShowBabyPager;
import de.dorleto.android.baby.view.baby.ShowBabyVaccinationLogPager;
import de.dorleto.android.baby.view.baby.ShowDentistLogBabyPager;
import de.dorleto.android.baby.view.baby.ShowMaternityLogBabyPager;
import de.dorleto.android.baby.view.baby.ShowSmallBabyPager;
import de.dorleto.android.baby.view.baby.ShowVaccinationLogBabyPager;
import de.dorleto.android.baby.view.calendar.CalendarListFragment;
import de.dorleto.android.baby.view.calendar.CalendarMonthFragment;
import de.dorleto.android.baby.view.calendar.DateDetailFragment;
import de.dorleto.android.baby.view.calendar.NewDateFragment;
import de.dorleto.android.baby.view.degeneration.DegenerationListFragment;
import de.dorleto.android.baby.view.degeneration.DegenerationListPresenter;
import de.dorleto.android.baby.view.dentist.DentistLogDetailFragment;
import de.dorleto.android.baby.view.dentist.DentistLogListActivity;
import de.dorleto.android.baby.view.dentist.DentistLogListFragment;
import de.dorleto.android.baby.view.fragment.AddDiaryFragment;
import de.dorleto.android.baby.view.fragment.DiaryListFragment;
import de.dorleto.android.baby.view.fragment.DoctorFragment;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment;
import de.dorleto.android.baby.view.fragment.PersonalDataFragment;
import de.dorleto.android.baby.view.fragment.SettingsBabyFragment;
import de.dorleto.android.baby.view.fragment.SettingsShowBabyFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPageDentistLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPageVaccinationLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerFragment;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerMaternityLogFragment;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignDentistLogDialogFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignMaternityLogDialogFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignVaccinationLogDialogFragment;
import de.dorleto.android.baby.view.maternity.MaternityLogDetailFragment;
import de.dorleto.android.baby.view.maternity.MaternityLogListActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogListFragment;
import de.dorleto.android.baby.view.music.MusicDownloadPresenter;
import de.dorleto.android.baby.view.music.MusicPresenter;
import de.dorleto.android.baby.view.music.SleepAidPresenter;
import de.dorleto.android.baby.view.names.NameFinderListFragment;
import de.dorleto.android.baby.view.names.NameListPresenter;
import de.dorleto.android.baby.view.provision.ProvisionListFragment;
import de.dorleto.android.baby.view.recipes.RecipeFoodListFragment;
import de.dorleto.android.baby.view.recipes.RecipeListPresenter;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailFragment;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListFragment;
import de.dorleto.android.baby.view.widget.calendar.DateInfo;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Presenter getters return instances Dagger assembles from constructors or module methods.
    // Whether repeated calls give the same object depends on how that presenter type or its
    // binding is scoped, since a getter carries no scope of its own. A presenter whose
    // dependencies cannot be resolved makes the generated code fail to compile.
    AddressDetailPresenter getAddressDetailPresenter();

    AddressListPresenter getAddressListPresenter();

    DegenerationListPresenter getDegenerationPresenter();

    MusicDownloadPresenter getDownloadMusicPresenter();

    MusicPresenter getMusicPresenter();

    NameListPresenter getFinderListPresenter();

    RecipeListPresenter getRecipePresenter();

    SleepAidPresenter getSleepAidPresenter();

    // Each inject method sets the @Inject fields and methods of an object that already exists.
    // This is how objects Dagger does not construct, such as tasks, Android components and view
    // holders, get their dependencies. Dagger chooses the overload by the argument's static type,
    // so a subclass passed as its parent type only gets the parent's members set.
    void inject(AddBabyTask addBabyTask);

    void inject(DeleteBabyTask deleteBabyTask);

    void inject(RecommendTask recommendTask);

    void inject(SelectImageSourceDialog selectImageSourceDialog);

    // Activities are instantiated by the Android framework, so they cannot be built by this graph.
    // Each one has to pass itself here before it touches an injected field.
    void inject(AddDiaryActivity addDiaryActivity);

    void inject(BundeslaenderActivity bundeslaenderActivity);

    void inject(HomeActivity homeActivity);

    void inject(SettingsBabyActivity settingsBabyActivity);

    void inject(ShowBabyActivity showBabyActivity);

    // View holders are injected one by one. Every call resolves the holder's dependencies again,
    // while scoped bindings still hand back this component's shared instances.
    void inject(DentistLogViewHolder dentistLogViewHolder);

    void inject(MaternityLogViewHolder maternityLogViewHolder);

    void inject(VaccinationLogViewHolder vaccinationLogViewHolder);

    void inject(AddressFinderListFragment addressFinderListFragment);

    // Pager classes get their own overloads. A pager that is never passed to inject keeps null in
    // its @Inject fields.
    void inject(SettingsShowBabyPager settingsShowBabyPager);

    void inject(ShowBabyDentistLogPager showBabyDentistLogPager);

    void inject(ShowBabyMaternityLogPager showBabyMaternityLogPager);

    void inject(ShowBabyPager showBabyPager);

    void inject(ShowBabyVaccinationLogPager showBabyVaccinationLogPager);

    void inject(ShowDentistLogBabyPager showDentistLogBabyPager);

    void inject(ShowMaternityLogBabyPager showMaternityLogBabyPager);

    void inject(ShowSmallBabyPager showSmallBabyPager);

    void inject(ShowVaccinationLogBabyPager showVaccinationLogBabyPager);

    // Fragments are also created and recreated by the framework, for example after a configuration
    // change. Injection therefore has to run again on each new fragment instance.
    void inject(CalendarListFragment calendarListFragment);

    void inject(CalendarMonthFragment calendarMonthFragment);

    void inject(DateDetailFragment dateDetailFragment);

    void inject(NewDateFragment newDateFragment);

    void inject(DegenerationListFragment degenerationListFragment);

    void inject(DentistLogDetailFragment dentistLogDetailFragment);

    void inject(DentistLogListActivity dentistLogListActivity);

    void inject(DentistLogListFragment dentistLogListFragment);

    void inject(AddDiaryFragment addDiaryFragment);

    void inject(DiaryListFragment diaryListFragment);

    void inject(DoctorFragment doctorFragment);

    void inject(HomeDatesFragment homeDatesFragment);

    void inject(PersonalDataFragment personalDataFragment);

    void inject(SettingsBabyFragment settingsBabyFragment);

    void inject(SettingsShowBabyFragment settingsShowBabyFragment);

    void inject(ShowBabyPageDentistLogFragment showBabyPageDentistLogFragment);

    void inject(ShowBabyPageVaccinationLogFragment showBabyPageVaccinationLogFragment);

    void inject(ShowBabyPagerFragment showBabyPagerFragment);

    void inject(ShowBabyPagerMaternityLogFragment showBabyPagerMaternityLogFragment);

    void inject(ShowBabysPapgerSmallFragment showBabysPapgerSmallFragment);

    // The three assign dialogs are separate overloads even though they share a parameter name, so
    // each dialog type is injected with its own members.
    void inject(AssignDentistLogDialogFragment fragment);

    void inject(AssignMaternityLogDialogFragment fragment);

    void inject(AssignVaccinationLogDialogFragment fragment);

    void inject(MaternityLogDetailFragment maternityLogDetailFragment);

    void inject(MaternityLogListActivity maternityLogListActivity);

    void inject(MaternityLogListFragment maternityLogListFragment);

    void inject(NameFinderListFragment nameFinderListFragment);

    void inject(ProvisionListFragment provisionListFragment);

    void inject(RecipeFoodListFragment recipeFoodListFragment);

    void inject(VaccinationLogDetailFragment vaccinationLogDetailFragment);

    void inject(VaccinationLogListActivity vaccinationLogListActivity);

    void inject(VaccinationLogListFragment vaccinationLogListFragment);

    // DateInfo sits in the calendar widget package but takes its fields from this per-activity
    // graph. Code using it needs an activity component to inject from.
    void inject(DateInfo dateInfo);

}
