package com.evtatra.skinpack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A host with no resources of the pack's own loads the pack from its file, as the example does. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class SkinHostTest {
    @Test
    public void hostTakesThePacksResourceByTypeAndNameOrKeepsItsOwn() throws ReflectiveOperationException {
        SkinHostExample host = new SkinHostExample();
        host.load(RuntimeEnvironment.getApplication(), SkinHostExample.PACK);
        assertEquals("color/color_111111_F8F9FC (0x7f01000f): #fff8f9fc", host.resolve("color/color_111111_F8F9FC"));
        assertEquals("color/no_such_colour: not in the pack, the host keeps its own", host.resolve("color/no_such_colour"));
    }
}
