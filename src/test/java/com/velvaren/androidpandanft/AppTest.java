package com.velvaren.androidpandanft;

import com.velvaren.androidpandanft.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric keeps static fields between tests: the preferences singleton would still read the
 * previous test's application, so each test leaves it unset for the next application to make.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetPreferences() {
        ReflectionHelpers.setStaticField(SharedPreferencesUtils.class, "ins", null);
    }
}
