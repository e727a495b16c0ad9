package com.vungle.publisher;

public final class ll implements a.a.c_2
{
  private final a.b_2<lj.a_2> b;

  @Override
  public final Object get()
  {
    // Passes the stored provider and a fresh lj.a_2 to a.a.d.a and returns its result.
    return (lj.a_2)a.a.d.a(this.b, new lj.a_2());
  }

  private ll(a.b_2<lj.a_2> instanceProvider)
  {
    assert (instanceProvider != null);
    this.b = instanceProvider;
  }

  /**
   * The provider must be non-null. This is only checked when assertions are enabled.
   */
  public static a.a.c_2<lj.a_2> a(a.b_2<lj.a_2> instanceProvider)
  {
    return new ll(instanceProvider);
  }
}
