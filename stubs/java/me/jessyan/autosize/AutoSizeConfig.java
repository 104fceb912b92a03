// Stand-in for AndroidAutoSize (me.jessyan.autosize): holds only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Screen adaptation: when an activity (or, with custom fragments on, a fragment) implementing
 * {@link CustomAdapt} is created, the density of its resources is set so the screen measures the
 * size it asks for.
 */
public class AutoSizeConfig {

    private static AutoSizeConfig instance;
    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
            instance.register();
        }
        return instance;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    private void register() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (app == null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                adapt(activity, activity);
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                              @Nullable Bundle savedInstanceState) {
                                    if (customFragment) {
                                        adapt(f, activity);
                                    }
                                }
                            }, true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private static void adapt(Object target, Activity activity) {
        // In this stub, an activity or fragment that does not implement CustomAdapt, or whose
        // getSizeInDp() is zero or less, is left at the system density. AndroidAutoSize instead
        // adapts such screens to the design size given in the manifest meta-data.
        if (!(target instanceof CustomAdapt) || ((CustomAdapt) target).getSizeInDp() <= 0) {
            return;
        }
        CustomAdapt adapt = (CustomAdapt) target;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float fontScale = dm.scaledDensity / dm.density;
        float density = (adapt.isBaseOnWidth() ? dm.widthPixels : dm.heightPixels) / adapt.getSizeInDp();
        for (DisplayMetrics m : new DisplayMetrics[]{dm, activity.getApplication().getResources().getDisplayMetrics()}) {
            m.density = density;
            m.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
            m.scaledDensity = density * fontScale;
        }
    }
}
