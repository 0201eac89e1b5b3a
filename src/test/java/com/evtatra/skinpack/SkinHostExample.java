package com.evtatra.skinpack;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Does a host app's part: loads the skin pack from its file and, for each of the host's resources
 * named in -Dskin.resources=type/name,..., takes the one of the same type and name from the pack.
 * Start it with: mvn -B verify -Dtest=SkinHostExample -Dskin.resources=color/color_111111_F8F9FC,...
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class SkinHostExample {
    static final File PACK = new File("target/skinpack.apk");

    private Resources skin;
    private String skinPackage;

    /** Opens the pack's file in an AssetManager of the host's own, as a host does. */
    void load(Context host, File pack) throws ReflectiveOperationException {
        skinPackage = host.getPackageManager().getPackageArchiveInfo(pack.getPath(), 0).packageName;
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, pack.getAbsolutePath());
        Resources hostResources = host.getResources();
        skin = new Resources(assets, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
    }

    /** What the pack gives for type/name, or that the host keeps its own. */
    String resolve(String typeAndName) {
        String[] parts = typeAndName.split("/", 2);
        int id = skin.getIdentifier(parts[1], parts[0], skinPackage);
        if (id == 0) {
            return typeAndName + ": not in the pack, the host keeps its own";
        }
        String value;
        switch (parts[0]) {
            case "color":
                value = String.format("#%08x", skin.getColor(id, null));
                break;
            case "dimen":
                value = skin.getDimension(id) + "px";
                break;
            default:
                value = skin.getDrawable(id, null).getClass().getName();
        }
        return String.format("%s (0x%08x): %s", typeAndName, id, value);
    }

    @Test
    public void printWhatThePackGives() throws ReflectiveOperationException {
        load(RuntimeEnvironment.getApplication(), PACK);
        System.out.println("skin pack " + skinPackage + " from " + PACK);
        for (String typeAndName : System.getProperty("skin.resources", "").split(",")) {
            if (!typeAndName.isEmpty()) {
                System.out.println(resolve(typeAndName));
            }
        }
    }
}
