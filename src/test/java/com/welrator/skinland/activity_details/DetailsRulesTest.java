/*
 * Checks that a SkinItemViewModel derives its format label and HD flag from the version of the
 * SkinItem passed to setData, once for each of three versions.
 */
package com.welrator.skinland.activity_details;

import static org.junit.Assert.assertEquals;

import app.skin.model.SkinItem;

import com.welrator.skinland.view_models.SkinItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The details' format label and HD mark come from the skin's version. */
@RunWith(RobolectricTestRunner.class)
public class DetailsRulesTest {

    @Test
    public void formatAndHdMarkFollowTheVersion() {
        // Each row holds a version, the format it must give and the HD flag as text; for example
        // "hd" must give "128x128" and true.
        String[][] cases = {{"old", "64x32", "false"}, {"new", "64x64", "false"}, {"hd", "128x128", "true"}};
        for (String[] c : cases) {
            SkinItemViewModel model = new SkinItemViewModel(RuntimeEnvironment.getApplication());
            model.setData(new SkinItem("Skin", "Steve", null, c[0]));
            // The version is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], model.format);
            assertEquals(c[0], Boolean.valueOf(c[2]), model.isHd.b);
        }
    }
}
