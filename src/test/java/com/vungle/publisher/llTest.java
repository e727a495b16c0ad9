/*
 * Checks that each get on the Factory returned by ll.a returns the very object the given callback
 * received, so two calls give two distinct objects.
 */
package com.vungle.publisher;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class llTest {

    @Test
    public void getReturnsANewInstanceTheInjectorFilled() {
        final List<lj.a> injected = new ArrayList<>();
        dagger.internal.Factory<lj.a> provider = ll.a(injected::add);
        Object first = provider.get();
        Object second = provider.get();
        assertSame(injected.get(0), first);
        assertSame(injected.get(1), second);
        assertNotSame(first, second);
    }
}
