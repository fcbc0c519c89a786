/*
 * Sets the injectable fields of an AddBabyTask. It first lets the BabyTask injector fill inherited
 * members, then assigns a calendar helper and a baby helper taken from their providers. The static
 * create method is a plain factory for the constructor.
 */
package de.dorleto.android.baby.resolver;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;

import javax.inject.Provider;

public final class AddBabyTask_MembersInjector implements MembersInjector<AddBabyTask> {
  private final MembersInjector<BabyTask> supertypeInjector;
  private final Provider<CalendarHelper> calendarHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;

  public AddBabyTask_MembersInjector(
      MembersInjector<BabyTask> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<BabyHelper> babyHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(AddBabyTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own fields. Each injection calls get()
    // once on each provider.
    supertypeInjector.injectMembers(instance);
    instance.calendarHelper = calendarHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<AddBabyTask> create(
      MembersInjector<BabyTask> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<BabyHelper> babyHelperProvider) {  
    return new AddBabyTask_MembersInjector(supertypeInjector, calendarHelperProvider, babyHelperProvider);
  }
}
