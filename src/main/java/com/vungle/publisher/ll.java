package com.vungle.publisher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ll implements Factory<lj.a>
{
  private final MembersInjector<lj.a> membersInjector;

  @Override
  public final lj.a get()
  {
    // Lets the stored injector fill a fresh lj.a and returns it.
    return MembersInjectors.injectMembers(this.membersInjector, new lj.a());
  }

  private ll(MembersInjector<lj.a> membersInjector)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
  }

  /**
   * The injector must be non-null. This is only checked when assertions are enabled.
   */
  public static Factory<lj.a> a(MembersInjector<lj.a> membersInjector)
  {
    return new ll(membersInjector);
  }
}
