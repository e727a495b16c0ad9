// Stand-in for ButterKnife: finds the target's "<Target>_ViewBinder" class by name and lets it
// bind the views found in the source.
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, (Object) target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, (Object) source);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(Object target, Object source) {
        try {
            // Only the exact class; a missing binder throws, where ButterKnife tries superclasses,
            // then returns an empty Unbinder.
            Class<?> binderClass = Class.forName(target.getClass().getName() + "_ViewBinder",
                    true, target.getClass().getClassLoader());
            ViewBinder<Object> binder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
            return binder.bind(Finder.INSTANCE, target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
    }
}
