/*
 * Drives libwnck through its Java binding on a live X display, opening test windows through
 * Desktop and checking what libwnck reports once the window manager has acted. Most checks send a
 * request and then poll with await, which runs GLib's default main context so libwnck can take in
 * the resulting X events. After each test the opened windows are destroyed and awaited away. The
 * signal test is pinned to run last because it hands the main context to a running loop, after
 * which nothing else may touch libwnck.
 */
package uk.co.talvador.macrolib.wnck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static uk.co.talvador.macrolib.wnck.Desktop.WNCK;
import static uk.co.talvador.macrolib.wnck.Desktop.await;
import static uk.co.talvador.macrolib.wnck.Desktop.find;
import static uk.co.talvador.macrolib.wnck.Desktop.list;
import static uk.co.talvador.macrolib.wnck.Desktop.open;
import static uk.co.talvador.macrolib.wnck.Desktop.screen;

import com.sun.jna.Function;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckApplication;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckClassGroup;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckPager;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckResourceUsage;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckScreen;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckTasklist;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWindow;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWindowMoveResizeMask;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWindowState;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWorkspace;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWorkspaceLayout;
import uk.co.talvador.macrolib.wnck.Wnck3Library.gboolean;

/** Runs under the README's test command: Xvfb at 1100x700 with openbox. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Wnck3LibraryTest {
    /**
     * The binding's gboolean is pointer-sized. This constant carries 1 for true, and throughout
     * these tests a null gboolean is read as false and any non-null one as true.
     */
    private static final gboolean TRUE = new gboolean(Pointer.createConstant(1));
    private static final NativeLibrary GTK = NativeLibrary.getInstance("gtk-3");
    /**
     * Maximised needs both axis bits. The test below waits for both bits to be set and later for
     * neither.
     */
    private static final int MAXIMIZED = WnckWindowState.WNCK_WINDOW_STATE_MAXIMIZED_HORIZONTALLY
            | WnckWindowState.WNCK_WINDOW_STATE_MAXIMIZED_VERTICALLY;

    @AfterEach
    void closeWindows() throws InterruptedException {
        // Runs after every test, failed ones included, so windows from one test never appear in
        // another test's lists or lookups.
        Desktop.closeAll();
    }

    private static int state(WnckWindow w) {
        return WNCK.wnck_window_get_state(w);
    }

    // Screen

    @Test
    void screenReportsItsSizeWindowManagerHintsAndShowingDesktop() {
        WnckScreen screen = screen();
        // Screen number 0 must resolve to the same object as the default screen. The expected 1100
        // and 700 are the virtual display's size.
        assertEquals(screen, WNCK.wnck_screen_get(0));
        assertEquals(0, WNCK.wnck_screen_get_number(screen));
        assertEquals(1100, WNCK.wnck_screen_get_width(screen));
        assertEquals(700, WNCK.wnck_screen_get_height(screen));
        assertEquals("Openbox", WNCK.wnck_screen_get_window_manager_name(screen));
        // net_wm_supports returns a gboolean, so null means the window manager does not advertise
        // that hint.
        assertNotNull(WNCK.wnck_screen_net_wm_supports(screen, "_NET_WM_STATE"));
        assertNull(WNCK.wnck_screen_net_wm_supports(screen, "_NO_SUCH_HINT"));

        WnckWindow window = open("screen");
        // The newly opened window is expected to become active. await gives the focus change time
        // to arrive as an X event.
        await(() -> window.equals(WNCK.wnck_screen_get_active_window(screen)));

        // Showing the desktop is switched on with TRUE and back off with null. Each direction is
        // awaited because the window manager answers asynchronously.
        WNCK.wnck_screen_toggle_showing_desktop(screen, TRUE);
        await(() -> WNCK.wnck_screen_get_showing_desktop(screen) != null);
        WNCK.wnck_screen_toggle_showing_desktop(screen, null);
        await(() -> WNCK.wnck_screen_get_showing_desktop(screen) == null);
    }

    // Window list

    @Test
    void openedWindowsAreInBothLists() {
        WnckWindow first = open("first");
        WnckWindow second = open("second");
        // The mapping-order list and the stacking-order list must each contain both windows,
        // compared by native pointer.
        for (PointerByReference head : new PointerByReference[] {WNCK.wnck_screen_get_windows(screen()),
                WNCK.wnck_screen_get_windows_stacked(screen())}) {
            assertTrue(list(head).contains(first.getPointer()));
            assertTrue(list(head).contains(second.getPointer()));
        }
    }

    // Window properties

    @Test
    void windowReportsItsProperties() {
        WnckWindow window = open("props");
        assertEquals("XLogo", WNCK.wnck_window_get_class_group_name(window));
        assertEquals("xlogo", WNCK.wnck_window_get_class_instance_name(window));
        assertEquals(Desktop.PROCESSES.get("props").pid(), WNCK.wnck_window_get_pid(window));
        assertEquals(window, WNCK.wnck_window_get(WNCK.wnck_window_get_xid(window)));
        // An XID that matches no window known to libwnck yields null.
        assertNull(WNCK.wnck_window_get(new NativeLong(12345)));
        assertEquals(Wnck3Library.WnckWindowType.WNCK_WINDOW_NORMAL, WNCK.wnck_window_get_window_type(window));
        assertEquals(0, state(window) & WnckWindowState.WNCK_WINDOW_STATE_MINIMIZED);
        // The actions value is a bit mask, so only the close bit is tested.
        assertTrue((WNCK.wnck_window_get_actions(window) & Wnck3Library.WnckWindowActions.WNCK_WINDOW_ACTION_CLOSE) != 0);

        // The geometry call has both an IntBuffer overload and an IntByReference overload. Both
        // must report the same x, y, width and height, checked index by index.
        IntBuffer[] buffers = {IntBuffer.allocate(1), IntBuffer.allocate(1), IntBuffer.allocate(1), IntBuffer.allocate(1)};
        WNCK.wnck_window_get_geometry(window, buffers[0], buffers[1], buffers[2], buffers[3]);
        IntByReference[] refs = {new IntByReference(), new IntByReference(), new IntByReference(), new IntByReference()};
        WNCK.wnck_window_get_geometry(window, refs[0], refs[1], refs[2], refs[3]);
        for (int i = 0; i < 4; i++) {
            assertEquals(buffers[i].get(0), refs[i].getValue());
        }
        // The client area must lie inside the frame. Its width may equal the frame width, but its
        // height must be strictly less than the frame height.
        IntBuffer[] client = {IntBuffer.allocate(1), IntBuffer.allocate(1), IntBuffer.allocate(1), IntBuffer.allocate(1)};
        WNCK.wnck_window_get_client_window_geometry(window, client[0], client[1], client[2], client[3]);
        assertTrue(client[2].get(0) > 0 && client[2].get(0) <= buffers[2].get(0));
        assertTrue(client[3].get(0) > 0 && client[3].get(0) < buffers[3].get(0));
    }

    // Window control

    @Test
    void windowIsDrivenThroughTheWindowManager() {
        WnckWindow window = open("driven");
        // Opening a second window means activating the first one is a real change of the active
        // window.
        open("other");
        WNCK.wnck_window_activate(window, null);
        await(() -> WNCK.wnck_window_is_active(window) != null);
        assertEquals(window, WNCK.wnck_screen_get_active_window(screen()));

        IntByReference x = new IntByReference(), y = new IntByReference();
        IntByReference width = new IntByReference(), height = new IntByReference();
        WNCK.wnck_window_get_geometry(window, x, y, width, height);
        int oldX = x.getValue(), oldY = y.getValue();
        // Only the width and height bits are set in the mask, so the 0 for x and 0 for y are not
        // applied. The northwest gravity keeps the top-left corner fixed, so a window at 40,30
        // stays at 40,30 while becoming 300x200.
        WNCK.wnck_window_set_geometry(window, Wnck3Library.WnckWindowGravity.WNCK_WINDOW_GRAVITY_NORTHWEST,
                WnckWindowMoveResizeMask.WNCK_WINDOW_CHANGE_WIDTH | WnckWindowMoveResizeMask.WNCK_WINDOW_CHANGE_HEIGHT,
                0, 0, 300, 200);
        // Each poll re-reads the geometry into the same references, so once await returns they
        // hold the final position checked below.
        await(() -> {
            WNCK.wnck_window_get_geometry(window, x, y, width, height);
            return width.getValue() == 300 && height.getValue() == 200;
        });
        assertEquals(oldX, x.getValue());
        assertEquals(oldY, y.getValue());

        // Each state change is awaited in both directions before the next request, so every
        // request starts from a settled state.
        WNCK.wnck_window_minimize(window);
        await(() -> (state(window) & WnckWindowState.WNCK_WINDOW_STATE_MINIMIZED) != 0);
        WNCK.wnck_window_unminimize(window, null);
        await(() -> (state(window) & WnckWindowState.WNCK_WINDOW_STATE_MINIMIZED) == 0);

        WNCK.wnck_window_maximize(window);
        await(() -> (state(window) & MAXIMIZED) == MAXIMIZED);
        WNCK.wnck_window_unmaximize(window);
        await(() -> (state(window) & MAXIMIZED) == 0);

        WNCK.wnck_window_make_above(window);
        await(() -> WNCK.wnck_window_is_above(window) != null);

        // After the close request the window has to drop out of libwnck's list. closeAll still
        // destroys the process afterwards.
        WNCK.wnck_window_close(window, null);
        await(() -> find("driven") == null);
    }

    // Workspaces

    @Test
    void workspacesAreCountedRenamedActivatedAndHoldWindows() {
        WnckScreen screen = screen();
        // The count change is asynchronous, so the list and the lookup are read only after it has
        // been applied. Index 3 is one past the last of three workspaces and must give null.
        WNCK.wnck_screen_change_workspace_count(screen, 3);
        await(() -> WNCK.wnck_screen_get_workspace_count(screen) == 3);
        assertEquals(3, list(WNCK.wnck_screen_get_workspaces(screen)).size());
        assertNull(WNCK.wnck_screen_get_workspace(screen, 3));

        WnckWorkspace first = WNCK.wnck_screen_get_workspace(screen, 0);
        WNCK.wnck_workspace_change_name(first, "Mail");
        await(() -> "Mail".equals(WNCK.wnck_workspace_get_name(first)));

        // The workspace to the right of workspace 0 is expected to be number 1 in the window
        // manager's layout.
        WnckWorkspace second = WNCK.wnck_workspace_get_neighbor(first,
                Wnck3Library.WnckMotionDirection.WNCK_MOTION_RIGHT);
        assertEquals(1, WNCK.wnck_workspace_get_number(second));
        WNCK.wnck_workspace_activate(second, null);
        await(() -> second.equals(WNCK.wnck_screen_get_active_workspace(screen)));

        WnckWindow window = open("moved");
        WnckWorkspace third = WNCK.wnck_screen_get_workspace(screen, 2);
        // The window's workspace is polled until it reports number 2. Then is_on_workspace must
        // agree for the target workspace and for the first.
        WNCK.wnck_window_move_to_workspace(window, third);
        await(() -> WNCK.wnck_workspace_get_number(WNCK.wnck_window_get_workspace(window)) == 2);
        assertNotNull(WNCK.wnck_window_is_on_workspace(window, third));
        assertNull(WNCK.wnck_window_is_on_workspace(window, first));
        // Makes workspace 0 active again, waiting until the screen reports it, before the next
        // test runs.
        WNCK.wnck_workspace_activate(first, null);
        await(() -> first.equals(WNCK.wnck_screen_get_active_workspace(screen)));
    }

    // Workspace layout

    @Test
    void workspaceLayoutIsSetCalculatedAndReleased() {
        WnckScreen screen = screen();
        // The arguments are current token 0, one row and zero columns, leaving the columns to
        // follow from the workspace count. A nonzero token means the request was accepted, and the
        // same token is needed to release it.
        int token = WNCK.wnck_screen_try_set_workspace_layout(screen, 0, 1, 0);
        assertTrue(token != 0);
        WnckWorkspaceLayout layout = new WnckWorkspaceLayout();
        // Computes the layout for 3 workspaces with workspace 2 current. The call is retried until
        // the one-row layout has reached libwnck.
        await(() -> {
            WNCK.wnck_screen_calc_workspace_layout(screen, 3, 2, layout);
            return layout.rows == 1;
        });
        // One row of 3 workspaces gives 3 columns and a grid of 3 cells. Current workspace 2 sits
        // at row 0, column 2.
        assertEquals(3, layout.cols);
        assertEquals(3, layout.grid_area);
        assertEquals(0, layout.current_row);
        assertEquals(2, layout.current_col);
        // The grid is a native int array, so byte offsets 0, 4 and 8 are cells 0, 1 and 2. They
        // hold workspaces 0, 1 and 2.
        assertEquals(0, layout.grid.getInt(0));
        assertEquals(1, layout.grid.getInt(4));
        assertEquals(2, layout.grid.getInt(8));
        // The grid is freed first, then the layout is released with the token obtained above.
        WNCK.wnck_screen_free_workspace_layout(layout);
        WNCK.wnck_screen_release_workspace_layout(screen, token);
    }

    // Applications

    @Test
    void applicationIsFoundFromItsWindowAndByXid() {
        WnckWindow window = open("app");
        WnckApplication app = WNCK.wnck_window_get_application(window);
        // Looking the application up by its own xid must give back the same object.
        assertEquals(app, WNCK.wnck_application_get(WNCK.wnck_application_get_xid(app)));
        assertNotNull(WNCK.wnck_application_get_name(app));
        assertEquals(Desktop.PROCESSES.get("app").pid(), WNCK.wnck_application_get_pid(app));
        // libwnck lists exactly one window for this application, and that window is the one opened
        // here.
        assertEquals(1, WNCK.wnck_application_get_n_windows(app));
        assertEquals(list(WNCK.wnck_application_get_windows(app)), List.of(window.getPointer()));
    }

    // Class groups

    @Test
    void classGroupHoldsTheWindowsOfItsClass() {
        WnckWindow first = open("group1");
        WnckWindow second = open("group2");
        WnckClassGroup group = WNCK.wnck_window_get_class_group(first);
        // Both windows share a class, so they must map to one group object, and that group must be
        // found again from its id.
        assertEquals(group, WNCK.wnck_window_get_class_group(second));
        assertEquals(group, WNCK.wnck_class_group_get(WNCK.wnck_class_group_get_id(group)));
        assertEquals("XLogo", WNCK.wnck_class_group_get_res_class(group));
        assertEquals("XLogo", WNCK.wnck_class_group_get_name(group));
        assertTrue(list(WNCK.wnck_class_group_get_windows(group)).containsAll(
                List.of(first.getPointer(), second.getPointer())));
        // An unknown class id gives null rather than an empty group.
        assertNull(WNCK.wnck_class_group_get("NoSuchClass"));
    }

    // Icons

    @Test
    void iconsAreFullSizeAndMini() {
        WnckWindow window = open("icon");
        // gdk_pixbuf_get_width is called directly on each returned pixbuf to read its width.
        Function width = NativeLibrary.getInstance("gdk_pixbuf-2.0").getFunction("gdk_pixbuf_get_width");
        WnckApplication app = WNCK.wnck_window_get_application(window);
        WnckClassGroup group = WNCK.wnck_window_get_class_group(window);
        // Index i of icons and of minis belongs to the same owner: window, application or class
        // group. Each full icon must be the default icon size and each mini icon the default mini
        // size.
        PointerByReference[] icons = {WNCK.wnck_window_get_icon(window), WNCK.wnck_application_get_icon(app),
                WNCK.wnck_class_group_get_icon(group)};
        PointerByReference[] minis = {WNCK.wnck_window_get_mini_icon(window),
                WNCK.wnck_application_get_mini_icon(app), WNCK.wnck_class_group_get_mini_icon(group)};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(Wnck3Library.WNCK_DEFAULT_ICON_SIZE, width.invokeInt(new Object[] {icons[i].getPointer()}));
            assertEquals(Wnck3Library.WNCK_DEFAULT_MINI_ICON_SIZE, width.invokeInt(new Object[] {minis[i].getPointer()}));
        }
        // xlogo sets an icon in its WM_HINTS.
        assertNull(WNCK.wnck_window_get_icon_is_fallback(window));
        assertNull(WNCK.wnck_application_get_icon_is_fallback(app));
    }

    // Resource usage

    @Test
    void resourceUsageIsReadByXidAndByPid() {
        WnckWindow window = open("usage");
        PointerByReference display = new PointerByReference();
        // The default GDK display pointer is wrapped in a PointerByReference to match the
        // binding's parameter type.
        display.setPointer(GTK.getFunction("gdk_display_get_default").invokePointer(new Object[0]));
        WnckResourceUsage byXid = new WnckResourceUsage();
        WNCK.wnck_xid_read_resource_usage(display, WNCK.wnck_window_get_xid(window), byXid);
        WnckResourceUsage byPid = new WnckResourceUsage();
        // The pid variant takes a native long, so the int pid is widened first. Both lookups must
        // describe the same X client.
        WNCK.wnck_pid_read_resource_usage(display, new NativeLong(WNCK.wnck_window_get_pid(window)), byPid);
        for (WnckResourceUsage usage : new WnckResourceUsage[] {byXid, byPid}) {
            // xlogo's X client holds two windows: its shell and the logo inside it.
            assertEquals(2, usage.n_windows);
            assertTrue(usage.total_bytes_estimate.longValue() > 0);
        }
    }

    // Widgets

    @Test
    void widgetsAreCreatedAndKeepTheirSettings() {
        WnckWindow window = open("widgets");
        // The pointer returned by the constructor is rewrapped as the typed widget that the
        // accessor methods take.
        WnckPager pager = new WnckPager(WNCK.wnck_pager_new().getPointer());
        // A new pager starts with wrap on scroll off and a new tasklist with scrolling on. Each
        // setting is then flipped and read back.
        assertNull(WNCK.wnck_pager_get_wrap_on_scroll(pager));
        WNCK.wnck_pager_set_wrap_on_scroll(pager, TRUE);
        assertNotNull(WNCK.wnck_pager_get_wrap_on_scroll(pager));

        WnckTasklist tasklist = new WnckTasklist(WNCK.wnck_tasklist_new().getPointer());
        assertNotNull(WNCK.wnck_tasklist_get_scroll_enabled(tasklist));
        WNCK.wnck_tasklist_set_scroll_enabled(tasklist, null);
        assertNull(WNCK.wnck_tasklist_get_scroll_enabled(tasklist));

        // gtk_window_new with 0 makes a top-level window. The tasklist is added to it and shown so
        // that it lays out its buttons.
        Pointer top = GTK.getFunction("gtk_window_new").invokePointer(new Object[] {0});
        GTK.getFunction("gtk_container_add").invokeVoid(new Object[] {top, tasklist.getPointer()});
        GTK.getFunction("gtk_widget_show_all").invokeVoid(new Object[] {top});
        IntBuffer count = IntBuffer.allocate(1);
        // The size hint list is polled until it is non-null and count, which receives its length,
        // is above zero. Filling it takes main context iterations.
        await(() -> WNCK.wnck_tasklist_get_size_hint_list(tasklist, count) != null && count.get(0) > 0);
        // Destroying the top-level window also destroys the tasklist inside it.
        GTK.getFunction("gtk_widget_destroy").invokeVoid(new Object[] {top});

        assertNotNull(WNCK.wnck_selector_new());
        assertNotNull(WNCK.wnck_action_menu_new(window));
    }

    // Signals and the main loop; once the loop runs nothing else may touch libwnck, so this runs last.

    @Test
    @Order(Integer.MAX_VALUE)
    void signalsFireUntilDisconnectedAndTheMainLoopDeliversThem() throws InterruptedException {
        Pointer screen = screen().getPointer();
        AtomicInteger opened = new AtomicInteger();
        // The callback counts emissions. The handler id returned by the connect call is kept so
        // that exactly this handler can be disconnected.
        GObjectAPI.SignalCallback onOpen = opened::incrementAndGet;
        NativeLong handler = GObjectAPI.INSTANCE.g_signal_connect_data(screen, "window-opened", onOpen, null, null, 0);
        open("signal1");
        await(() -> opened.get() == 1);
        GObjectAPI.INSTANCE.g_signal_handler_disconnect(screen, handler);
        // open already runs the main context until libwnck lists signal2, so a handler still
        // connected would have raised the count by this point.
        open("signal2");
        assertEquals(1, opened.get());

        CountDownLatch closed = new CountDownLatch(1);
        GObjectAPI.SignalCallback onClose = closed::countDown;
        GObjectAPI.INSTANCE.g_signal_connect_data(screen, "window-closed", onClose, null, null, 0);
        // A main loop on the default context runs on a daemon thread. From here on that thread
        // dispatches libwnck's events, so the test waits on the latch rather than calling await.
        Pointer loop = GlibAPI.INSTANCE.g_main_loop_new(null, false);
        Thread thread = new Thread(() -> GlibAPI.INSTANCE.g_main_loop_run(loop));
        thread.setDaemon(true);
        thread.start();
        // Killing the first window's process should make libwnck emit window-closed on the loop
        // thread, which counts the latch down.
        Desktop.PROCESSES.get("signal1").destroy();
        assertTrue(closed.await(10, TimeUnit.SECONDS));
        // The loop now owns the main context, so the windows are closed here without waiting on libwnck.
        Desktop.PROCESSES.values().forEach(Process::destroy);
        // Clearing the map leaves closeAll with no windows to wait for after this test.
        Desktop.PROCESSES.clear();
    }
}
