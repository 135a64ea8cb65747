/*
 * Exercises how library versions are published through a ComponentRuntime. Version components are
 * registered next to an application Context component and a heartbeat controller, and the
 * controller's factory collects the versions registered in the same runtime. The tests also check
 * the tables that map codes 1 to 3 to names, and LibraryVersion equality by name and version.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import components.Component;
import components.ComponentRuntime;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryComponentsTest {

    /**
     * Builds a runtime from the given components plus two that every test needs: a Context
     * component that yields the Robolectric application, and the HeartBeatController made by
     * HeartBeatRegistrar.instance. Arrays.copyOf pads the array with two null slots, which are
     * filled next, so the extra components come first.
     */
    private ComponentRuntime runtime(Component<?>... extra) {
        Context app = RuntimeEnvironment.getApplication();
        Component.Builder<Context> context = Component.builder(Context.class);
        context.factory = container -> app;
        Component.Builder<HeartBeatController> heartBeat = Component.builder(HeartBeatController.class);
        heartBeat.factory = HeartBeatRegistrar.instance;
        Component<?>[] all = Arrays.copyOf(extra, extra.length + 2);
        all[extra.length] = context.build();
        all[extra.length + 1] = heartBeat.build();
        return new ComponentRuntime(Arrays.asList(all));
    }

    @Test
    public void versionComponentsGiveFixedAndContextVersions() {
        Component<?> fixed = LibraryVersionComponents.createVersionComponent("fire-core", "20.1");
        Component<?> target = LibraryVersionComponents.createContextComponent("package",
                context -> context.getPackageName() + "@" + context.getApplicationInfo().targetSdkVersion);
        ComponentRuntime runtime = runtime(fixed, target);
        Object version = fixed.factory.create(runtime);
        // The fixed component's factory hands back the same object on each create, not a fresh
        // LibraryVersion.
        assertSame(version, fixed.factory.create(runtime));
        assertEquals(new LibraryVersion("fire-core", "20.1"), version);
        // The context component declares Context as its first dependency, so the runtime can
        // resolve the application before calling the lambda.
        assertEquals(Context.class, target.dependencies.get(0).type);
        Context app = RuntimeEnvironment.getApplication();
        // The lambda's result becomes the version, for example "<package>@<targetSdk>" paired with
        // the name "package".
        assertEquals(new LibraryVersion("package", app.getPackageName() + "@" + app.getApplicationInfo().targetSdkVersion),
                target.factory.create(runtime));
        // A null version is rejected when the component is created, with the message "Null
        // version", not later when its factory runs.
        try {
            LibraryVersionComponents.createVersionComponent("fire-core", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null version", e.getMessage());
        }
    }

    @Test
    public void heartBeatGathersAllVersionsWithOneStore() {
        ComponentRuntime runtime = runtime(LibraryVersionComponents.createVersionComponent("a", "1"),
                LibraryVersionComponents.createContextComponent("b", context -> context.getPackageName()));
        // The controller collects both a fixed version and a context-derived version into one set.
        HeartBeatController controller = runtime.get(HeartBeatController.class);
        assertEquals(new HashSet<Object>(Arrays.asList(new LibraryVersion("a", "1"),
                new LibraryVersion("b", RuntimeEnvironment.getApplication().getPackageName()))),
                controller.libraryVersions);
        // A runtime with no version components yields a controller with an empty set, yet both
        // controllers point at the single HeartBeatStore.instance.
        HeartBeatController other = (HeartBeatController) HeartBeatRegistrar.instance.create(runtime());
        assertEquals(0, other.libraryVersions.size());
        assertSame(controller.store, other.store);
        assertSame(HeartBeatStore.instance, other.store);
    }

    @Test
    public void namesMapOneToThree() {
        assertEquals(Arrays.asList("htmlDisplay", "nativeDisplay", "video"), Arrays.asList(
                HeartBeatRegistrar.toCamelCaseName(1), HeartBeatRegistrar.toCamelCaseName(2), HeartBeatRegistrar.toCamelCaseName(3)));
        // For codes outside 1 to 3, toConstantName gives the text "null" instead of throwing,
        // while toCamelCaseName throws NullPointerException for the same codes.
        assertEquals(Arrays.asList("HTML_DISPLAY", "NATIVE_DISPLAY", "VIDEO", "null", "null"), Arrays.asList(
                HeartBeatRegistrar.toConstantName(1), HeartBeatRegistrar.toConstantName(2), HeartBeatRegistrar.toConstantName(3),
                HeartBeatRegistrar.toConstantName(0), HeartBeatRegistrar.toConstantName(4)));
        for (int unknown : new int[] {0, 4}) {
            try {
                HeartBeatRegistrar.toCamelCaseName(unknown);
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }

    @Test
    public void libraryVersionComparesAndHashesByNameAndVersion() {
        LibraryVersion v = new LibraryVersion("a", "1");
        assertEquals(v, new LibraryVersion("a", "1"));
        assertEquals(v.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(v, new LibraryVersion("a", "2"));
        assertNotEquals(v, new LibraryVersion("b", "1"));
        assertNotEquals(v.hashCode(), new LibraryVersion("a", "2").hashCode());
        assertNotEquals(v, "a1");
        // This anonymous LibraryVersionBase has the same getters as v and compares equal to it, so
        // equality goes by the base type's name and version, not by the concrete class.
        LibraryVersionBase same = new LibraryVersionBase() {
            public String getLibraryName() {
                return "a";
            }

            public String getVersion() {
                return "1";
            }
        };
        assertEquals(v, same);
        // Equal objects with equal hash codes collapse to one element in a HashSet.
        assertEquals(1, new HashSet<Object>(Arrays.asList(v, new LibraryVersion("a", "1"))).size());
    }
}
