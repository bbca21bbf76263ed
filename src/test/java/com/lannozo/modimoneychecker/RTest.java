/*
 * Regenerates R.java with aapt from the manifest and resources into target, then checks that the
 * checked-in copy under src/main/java matches it from the class declaration onward.
 */
package com.lannozo.modimoneychecker;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesTheResourcesTheIdsInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
        // A nonzero exit fails here, so a stale target/R.java is never compared.
        assertEquals(0, aapt.waitFor());
        assertEquals(classR("src/main/java"), classR("target"));
    }

    private static String classR(String root) throws Exception {
        String r = new String(Files.readAllBytes(Paths.get(root, "com/lannozo/modimoneychecker/R.java")), "UTF-8");
        // Skips any header before the class; if the declaration is absent, indexOf gives -1 and
        // substring throws.
        return r.substring(r.indexOf("public final class R"));
    }
}
