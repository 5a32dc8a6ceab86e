package uk.co.talvador.macrolib.wnck;

import com.sun.jna.Function;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import uk.co.talvador.macrolib.wnck.Wnck3Library.GList;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckScreen;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWindow;

/**
 * Does the caller's part for the tests: GTK initialised once, GLib's default main context run while
 * waiting for a condition, and xlogo windows opened and closed.
 */
final class Desktop {
    static final Wnck3Library WNCK = Wnck3Library.INSTANCE;
    static final Map<String, Process> PROCESSES = new HashMap<>();
    private static final Function ITERATION =
            NativeLibrary.getInstance("glib-2.0").getFunction("g_main_context_iteration");
    private static WnckScreen screen;

    private Desktop() {
    }

    /**
     * Initialises GTK and the screen once; later calls reuse the cached screen.
     */
    static WnckScreen screen() {
        if (screen == null) {
            NativeLibrary.getInstance("gtk-3").getFunction("gtk_init").invokeVoid(new Object[] {null, null});
            screen = WNCK.wnck_screen_get_default();
            WNCK.wnck_screen_force_update(screen);
            // Later lookups wait until libwnck reports a window manager name.
            await(() -> WNCK.wnck_screen_get_window_manager_name(screen) != null);
        }
        return screen;
    }

    /** Runs the default main context until the condition holds, failing after ten seconds. */
    static void await(BooleanSupplier condition) {
        // Ten seconds expressed in nanoseconds.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Null selects the default context and 0 means do not block. A result of 0 means
            // nothing was dispatched, so it sleeps 10 ms instead of spinning.
            if (ITERATION.invokeInt(new Object[] {null, 0}) == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Walks a GList and returns the data of each node. */
    static List<Pointer> list(PointerByReference head) {
        List<Pointer> data = new ArrayList<>();
        // A null head yields an empty list.
        for (Pointer p = head == null ? null : head.getPointer(); p != null; ) {
            GList node = new GList(p);
            node.read();
            data.add(node.data);
            p = node.next;
        }
        return data;
    }

    /**
     * Re-reads the window list on every call and returns the first window with that name, or null.
     */
    static WnckWindow find(String name) {
        for (Pointer p : list(WNCK.wnck_screen_get_windows(screen()))) {
            if (name.equals(WNCK.wnck_window_get_name(new WnckWindow(p)))) {
                return new WnckWindow(p);
            }
        }
        return null;
    }

    /** Starts xlogo with that title and waits until libwnck lists its window. */
    static WnckWindow open(String title) {
        screen();
        try {
            // Titles key the process map, so each window opened in one test needs a distinct
            // title.
            PROCESSES.put(title, new ProcessBuilder("xlogo", "-title", title).start());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        await(() -> find(title) != null);
        // The await lambda cannot return the window, so it is looked up once more.
        return find(title);
    }

    /**
     * Waits until libwnck has dropped each window too: the X server may give the next window the
     * same id, and libwnck would then keep the old window's name for it.
     */
    static void closeAll() throws InterruptedException {
        for (Map.Entry<String, Process> e : PROCESSES.entrySet()) {
            e.getValue().destroy();
            e.getValue().waitFor();
            // Each process must exit before its window is awaited, so the list no longer holds it.
            await(() -> find(e.getKey()) == null);
        }
        PROCESSES.clear();
    }
}
