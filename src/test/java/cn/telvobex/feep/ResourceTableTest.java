/*
 * Each R.java under src/main/java is matched to its compiled class, and each static int constant
 * is checked both ways: its number must resolve to its own type and name, and its name must
 * resolve to its number. Mismatches are collected so one run reports all of them.
 */
package cn.telvobex.feep;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every constant of a given R class that the resource table knows, by number or by name, is where the table puts it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void givenRConstantsMatchTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        List<Path> given;
        // Paths are relative to the working directory, so the test must run from the module root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            given = files.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path file : given) {
            // Turns the directory into a package name; for example, src/main/java/a/b/R.java gives
            // a.b.
            String pkg = Paths.get("src/main/java").relativize(file.getParent()).toString().replace('/', '.');
            Class<?> r;
            try {
                r = Class.forName(pkg + ".R");
            } catch (ClassNotFoundException notCompiled) {
                // A source with no compiled class on the test classpath is skipped instead of
                // failing.
                continue;
            }
            for (Class<?> nested : r.getDeclaredClasses()) {
                String type = nested.getSimpleName();
                for (Field field : nested.getDeclaredFields()) {
                    // Only static int fields are checked, so int[] styleable arrays and other
                    // fields are skipped.
                    if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                    int value = field.getInt(null);
                    String name = field.getName();
                    String there = null;
                    try {
                        // Entry names keep their dots while R fields use underscores, so the table
                        // name is normalised before comparing.
                        there = res.getResourceTypeName(value) + "/" + res.getResourceEntryName(value).replace('.', '_');
                    } catch (Resources.NotFoundException absent) {
                        // a given name the app never defines
                    }
                    // getIdentifier returns 0 when the name is unknown for this type in the app's
                    // package.
                    int byName = res.getIdentifier(name, type, "cn.telvobex.feep");
                    // Counts the constants that at least one lookup knows. The later checked > 0
                    // assertion keeps the test from passing when nothing was found at all.
                    if (there != null || byName != 0) checked++;
                    if (there != null && !there.equals(type + "/" + name)) {
                        wrong.add(pkg + ".R." + type + "." + name + " = 0x" + Integer.toHexString(value) + " but the table has " + there);
                    }
                    if (byName != 0 && byName != value) {
                        wrong.add(pkg + ".R." + type + "." + name + " = 0x" + Integer.toHexString(value) + " but the table has it at 0x" + Integer.toHexString(byName));
                    }
                }
            }
        }
        assertTrue("nothing checked", checked > 0);
        assertTrue(wrong.size() + " mismatches, first: " + wrong.subList(0, Math.min(20, wrong.size())), wrong.isEmpty());
    }
}
