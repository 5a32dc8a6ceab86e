/*
 * JNA binding for the libwnck-3 window-navigation library. The abstract methods go straight to
 * native functions through the shared INSTANCE proxy, with no Java logic in between. The nested
 * PointerType classes carry opaque native addresses between those calls, and the int constant
 * groups give names to the enum and flag values that some parameters take and some results return.
 * A typical flow gets a WnckScreen, brings it up to date with wnck_screen_force_update, then
 * passes the screen, window and workspace handles it returns back into other calls. Three
 * Structure classes (GList, WnckResourceUsage and WnckWorkspaceLayout) mirror C structs field by
 * field, so their field order and types must match the native layout.
 */
package uk.co.talvador.macrolib.wnck;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.PointerType;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * JNA binds each abstract method to the C function with exactly the same name, so renaming a
 * method loses its symbol. JNA cannot check argument and return types against the C signature, so
 * they must match it in size and order.
 */
public interface Wnck3Library extends Library {

	/**
	 * Both loaders below use this name. JNA turns the bare name into the platform's file name,
	 * such as libwnck-3.so on Linux.
	 */
	String JNA_LIBRARY_NAME = "wnck-3";
	/**
	 * Raw library handle for lookups outside the typed interface, such as getFunction. Both fields
	 * are set the first time a field of this interface is read, so a missing library makes that
	 * first access fail.
	 */
	NativeLibrary JNA_NATIVE_LIB = NativeLibrary.getInstance(JNA_LIBRARY_NAME);
	/**
	 * Every caller uses this proxy, and each call runs synchronously on the Java thread that makes
	 * it.
	 */
	Wnck3Library INSTANCE = Native.load(JNA_LIBRARY_NAME, Wnck3Library.class);

	/**
	 * These pixel sizes are fixed in Java, not read from the library. wnck_set_default_icon_size
	 * and wnck_set_default_mini_icon_size set what the library itself uses.
	 */
	public static final int WNCK_DEFAULT_ICON_SIZE = 32;
	public static final int WNCK_DEFAULT_MINI_ICON_SIZE = 16;

	/**
	 * Version numbers are compile-time constants and say nothing about the library actually
	 * loaded, which can be another release.
	 */
	public static final int WNCK_MAJOR_VERSION = 3;

	public static final int WNCK_MICRO_VERSION = 0;
	public static final int WNCK_MINOR_VERSION = 36;

	/**
	 * Output parameters: each IntBuffer needs room for one int for the call to write.
	 * starting_corner and orientation come back as _WnckLayoutCorner and _WnckLayoutOrientation
	 * values.
	 */
	void _wnck_screen_get_workspace_layout(WnckScreen screen, IntBuffer columns, IntBuffer rows,
			IntBuffer starting_corner, IntBuffer orientation);

	GType _wncklayoutcorner___wnck_layout_corner_get_type();

	GType _wncklayoutorientation___wnck_layout_orientation_get_type();

	/**
	 * Same native symbol as the IntBuffer form. JNA passes each IntByReference as a pointer to its
	 * own int, which is read back afterwards with getValue().
	 */
	@Deprecated
	void _wnck_screen_get_workspace_layout(WnckScreen screen, IntByReference columns, IntByReference rows,
			IntByReference starting_corner, IntByReference orientation);

	GType wnck_action_menu_get_type();

	PointerByReference wnck_action_menu_new(WnckWindow window);

	/**
	 * X window IDs are C unsigned long, so NativeLong keeps the right width on 32-bit and 64-bit
	 * platforms alike. The same applies to every xwindow and xid in this interface.
	 */
	WnckApplication wnck_application_get(NativeLong xwindow);

	PointerByReference wnck_application_get_icon(WnckApplication app);

	gboolean wnck_application_get_icon_is_fallback(WnckApplication app);

	/**
	 * JNA copies the returned char pointer into a new Java String, and a NULL result becomes null.
	 */
	String wnck_application_get_icon_name(WnckApplication app);

	PointerByReference wnck_application_get_mini_icon(WnckApplication app);

	int wnck_application_get_n_windows(WnckApplication app);

	String wnck_application_get_name(WnckApplication app);

	int wnck_application_get_pid(WnckApplication app);

	String wnck_application_get_startup_id(WnckApplication app);

	GType wnck_application_get_type();

	PointerByReference wnck_application_get_windows(WnckApplication app);

	NativeLong wnck_application_get_xid(WnckApplication app);

	/**
	 * The class name is raw memory that the caller must end with a zero byte. The String overload
	 * instead has JNA allocate and terminate a temporary copy for the duration of the call.
	 */
	@Deprecated
	WnckClassGroup wnck_class_group_get(Pointer res_class);

	WnckClassGroup wnck_class_group_get(String res_class);

	PointerByReference wnck_class_group_get_icon(WnckClassGroup class_group);

	String wnck_class_group_get_id(WnckClassGroup class_group);

	PointerByReference wnck_class_group_get_mini_icon(WnckClassGroup class_group);

	String wnck_class_group_get_name(WnckClassGroup class_group);

	String wnck_class_group_get_res_class(WnckClassGroup class_group);

	GType wnck_class_group_get_type();

	PointerByReference wnck_class_group_get_windows(WnckClassGroup class_group);

	GType wnck_client_type_get_type();

	GType wnck_motion_direction_get_type();

	GType wnck_pager_display_mode_get_type();

	GType wnck_pager_get_type();

	gboolean wnck_pager_get_wrap_on_scroll(WnckPager pager);

	PointerByReference wnck_pager_new();

	GType wnck_pager_scroll_mode_get_type();

	/**
	 * mode is a WnckPagerDisplayMode value: 0 for WNCK_PAGER_DISPLAY_NAME, 1 for
	 * WNCK_PAGER_DISPLAY_CONTENT.
	 */
	void wnck_pager_set_display_mode(WnckPager pager, int mode);

	gboolean wnck_pager_set_n_rows(WnckPager pager, int n_rows);

	gboolean wnck_pager_set_orientation(WnckPager pager, int orientation);

	/**
	 * mode is a WnckPagerScrollMode value. Note that WNCK_PAGER_SCROLL_2D is 0 and
	 * WNCK_PAGER_SCROLL_1D is 1, so the number does not match the dimension.
	 */
	void wnck_pager_set_scroll_mode(WnckPager pager, int mode);

	void wnck_pager_set_shadow_type(WnckPager pager, int shadow_type);

	void wnck_pager_set_show_all(WnckPager pager, gboolean show);

	void wnck_pager_set_wrap_on_scroll(WnckPager pager, gboolean wrap);

	@Deprecated
	void wnck_pid_read_resource_usage(Pointer gdk_display, NativeLong pid, WnckResourceUsage usage);

	void wnck_pid_read_resource_usage(PointerByReference gdk_display, NativeLong pid, WnckResourceUsage usage);

	/**
	 * JNA writes the WnckWorkspaceLayout Structure to native memory before the call and reads it
	 * back afterwards, so its Java fields hold the result once this returns. Pair each call with
	 * wnck_screen_free_workspace_layout on the same object once grid has been read.
	 */
	void wnck_screen_calc_workspace_layout(WnckScreen screen, int num_workspaces, int space_index,
			WnckWorkspaceLayout layout);

	void wnck_screen_change_workspace_count(WnckScreen screen, int count);

	/**
	 * libwnck fills a screen's window and workspace lists lazily. Without this call, or a running
	 * main loop, lists read right after getting the screen can be empty.
	 */
	void wnck_screen_force_update(WnckScreen screen);

	/**
	 * Read grid before this call; afterwards its native ints are freed, and the grid pointer must
	 * not be dereferenced again.
	 */
	void wnck_screen_free_workspace_layout(WnckWorkspaceLayout layout);

	WnckScreen wnck_screen_get(int index);

	WnckWindow wnck_screen_get_active_window(WnckScreen screen);

	WnckWorkspace wnck_screen_get_active_workspace(WnckScreen screen);

	NativeLong wnck_screen_get_background_pixmap(WnckScreen screen);

	WnckScreen wnck_screen_get_default();

	/**
	 * Root window IDs are X IDs and so are passed as NativeLong.
	 */
	WnckScreen wnck_screen_get_for_root(NativeLong root_window_id);

	int wnck_screen_get_height(WnckScreen screen);

	int wnck_screen_get_number(WnckScreen screen);

	WnckWindow wnck_screen_get_previously_active_window(WnckScreen screen);

	gboolean wnck_screen_get_showing_desktop(WnckScreen screen);

	GType wnck_screen_get_type();

	int wnck_screen_get_width(WnckScreen screen);

	String wnck_screen_get_window_manager_name(WnckScreen screen);

	PointerByReference wnck_screen_get_windows(WnckScreen screen);

	PointerByReference wnck_screen_get_windows_stacked(WnckScreen screen);

	WnckWorkspace wnck_screen_get_workspace(WnckScreen screen, int workspace);

	int wnck_screen_get_workspace_count(WnckScreen screen);

	PointerByReference wnck_screen_get_workspaces(WnckScreen screen);

	void wnck_screen_move_viewport(WnckScreen screen, int x, int y);

	@Deprecated
	gboolean wnck_screen_net_wm_supports(WnckScreen screen, Pointer atomname);

	/**
	 * JNA converts atomname to a temporary zero-terminated C string that lasts only for the call.
	 */
	gboolean wnck_screen_net_wm_supports(WnckScreen screen, String atomname);

	/**
	 * current_token is the int that wnck_screen_try_set_workspace_layout returned.
	 */
	void wnck_screen_release_workspace_layout(WnckScreen screen, int current_token);

	void wnck_screen_toggle_showing_desktop(WnckScreen screen, gboolean show);

	/**
	 * The returned int is the token that release_workspace_layout and later calls to this method
	 * take as current_token, so keep it.
	 */
	int wnck_screen_try_set_workspace_layout(WnckScreen screen, int current_token, int rows, int columns);

	GType wnck_selector_get_type();

	PointerByReference wnck_selector_new();

	/**
	 * type takes a WnckClientType value: 1 for an application, 2 for a pager.
	 */
	void wnck_set_client_type(int type);

	void wnck_set_default_icon_size(gsize size);

	void wnck_set_default_mini_icon_size(gsize size);

	/**
	 * After this call, handles obtained earlier from the library should no longer be used.
	 */
	void wnck_shutdown();

	gboolean wnck_tasklist_get_scroll_enabled(WnckTasklist tasklist);

	/**
	 * n_rects is an output with room for one int, which the call writes.
	 */
	IntByReference wnck_tasklist_get_size_hint_list(WnckTasklist tasklist, IntBuffer n_rects);

	@Deprecated
	IntByReference wnck_tasklist_get_size_hint_list(WnckTasklist tasklist, IntByReference n_rects);

	GType wnck_tasklist_get_type();

	GType wnck_tasklist_grouping_type_get_type();

	PointerByReference wnck_tasklist_new();

	void wnck_tasklist_set_button_relief(WnckTasklist tasklist, int relief);

	void wnck_tasklist_set_grouping(WnckTasklist tasklist, int grouping);

	void wnck_tasklist_set_grouping_limit(WnckTasklist tasklist, gint limit);

	/**
	 * Native code keeps the loader after this returns, so the Java WnckLoadIconFunction object
	 * must stay strongly referenced. If the garbage collector reclaims it, later calls from the
	 * tasklist land in a freed callback.
	 */
	void wnck_tasklist_set_icon_loader(WnckTasklist tasklist, WnckLoadIconFunction loader, Pointer user_data,
			Pointer destroy_func);

	void wnck_tasklist_set_include_all_workspaces(WnckTasklist tasklist, gboolean include_all_workspaces);

	void wnck_tasklist_set_middle_click_close(WnckTasklist tasklist, gboolean middle_click_close);

	void wnck_tasklist_set_orientation(WnckTasklist tasklist, int orientation);

	void wnck_tasklist_set_scroll_enabled(WnckTasklist tasklist, gboolean scroll_enabled);

	void wnck_tasklist_set_switch_workspace_on_unminimize(WnckTasklist tasklist,
			gboolean switch_workspace_on_unminimize);

	GType wnck_window_actions_get_type();

	void wnck_window_activate(WnckWindow window, guint32 timestamp);

	void wnck_window_activate_transient(WnckWindow window, guint32 timestamp);

	void wnck_window_close(WnckWindow window, guint32 timestamp);

	WnckWindow wnck_window_get(NativeLong xwindow);

	/**
	 * Returns a bit set of WnckWindowActions flags; test one with (actions & flag) != 0. For
	 * example, 131 = 128 + 2 + 1 means CLOSE, RESIZE and MOVE are set and nothing else.
	 */
	int wnck_window_get_actions(WnckWindow window);

	WnckApplication wnck_window_get_application(WnckWindow window);

	WnckClassGroup wnck_window_get_class_group(WnckWindow window);

	String wnck_window_get_class_group_name(WnckWindow window);

	String wnck_window_get_class_instance_name(WnckWindow window);

	/**
	 * Each IntBuffer is an output with room for one int, which the call writes.
	 */
	void wnck_window_get_client_window_geometry(WnckWindow window, IntBuffer client_window_x, IntBuffer client_window_y,
			IntBuffer client_window_width, IntBuffer client_window_height);

	@Deprecated
	void wnck_window_get_client_window_geometry(WnckWindow window, IntByReference client_window_x,
			IntByReference client_window_y, IntByReference client_window_width, IntByReference client_window_height);

	/**
	 * Same convention as the client geometry call: four single-int outputs written by the call.
	 */
	void wnck_window_get_geometry(WnckWindow window, IntBuffer x_ret, IntBuffer y_ret, IntBuffer width_ret,
			IntBuffer height_ret);

	@Deprecated
	void wnck_window_get_geometry(WnckWindow window, IntByReference x_ret, IntByReference y_ret,
			IntByReference width_ret, IntByReference height_ret);

	NativeLong wnck_window_get_group_leader(WnckWindow window);

	PointerByReference wnck_window_get_icon(WnckWindow window);

	gboolean wnck_window_get_icon_is_fallback(WnckWindow window);

	String wnck_window_get_icon_name(WnckWindow window);

	PointerByReference wnck_window_get_mini_icon(WnckWindow window);

	String wnck_window_get_name(WnckWindow window);

	int wnck_window_get_pid(WnckWindow window);

	String wnck_window_get_role(WnckWindow window);

	WnckScreen wnck_window_get_screen(WnckWindow window);

	String wnck_window_get_session_id(WnckWindow window);

	String wnck_window_get_session_id_utf8(WnckWindow window);

	gint wnck_window_get_sort_order(WnckWindow window);

	/**
	 * Returns a bit set of WnckWindowState flags. For example, 3 = 1 + 2 is MINIMIZED together
	 * with MAXIMIZED_HORIZONTALLY.
	 */
	int wnck_window_get_state(WnckWindow window);

	WnckWindow wnck_window_get_transient(WnckWindow window);

	GType wnck_window_get_type();

	/**
	 * Returns a single WnckWindowType value, not a bit set, so compare it with == rather than
	 * masking.
	 */
	int wnck_window_get_window_type(WnckWindow window);

	WnckWorkspace wnck_window_get_workspace(WnckWindow window);

	NativeLong wnck_window_get_xid(WnckWindow window);

	GType wnck_window_gravity_get_type();

	gboolean wnck_window_has_icon_name(WnckWindow window);

	gboolean wnck_window_has_name(WnckWindow window);

	gboolean wnck_window_is_above(WnckWindow window);

	gboolean wnck_window_is_active(WnckWindow window);

	gboolean wnck_window_is_below(WnckWindow window);

	gboolean wnck_window_is_fullscreen(WnckWindow window);

	gboolean wnck_window_is_in_viewport(WnckWindow window, WnckWorkspace workspace);

	gboolean wnck_window_is_maximized(WnckWindow window);

	gboolean wnck_window_is_maximized_horizontally(WnckWindow window);

	gboolean wnck_window_is_maximized_vertically(WnckWindow window);

	gboolean wnck_window_is_minimized(WnckWindow window);

	gboolean wnck_window_is_most_recently_activated(WnckWindow window);

	gboolean wnck_window_is_on_workspace(WnckWindow window, WnckWorkspace workspace);

	gboolean wnck_window_is_pinned(WnckWindow window);

	gboolean wnck_window_is_shaded(WnckWindow window);

	gboolean wnck_window_is_skip_pager(WnckWindow window);

	gboolean wnck_window_is_skip_tasklist(WnckWindow window);

	gboolean wnck_window_is_sticky(WnckWindow window);

	gboolean wnck_window_is_visible_on_workspace(WnckWindow window, WnckWorkspace workspace);

	void wnck_window_keyboard_move(WnckWindow window);

	void wnck_window_keyboard_size(WnckWindow window);

	void wnck_window_make_above(WnckWindow window);

	void wnck_window_make_below(WnckWindow window);

	void wnck_window_maximize(WnckWindow window);

	void wnck_window_maximize_horizontally(WnckWindow window);

	void wnck_window_maximize_vertically(WnckWindow window);

	void wnck_window_minimize(WnckWindow window);

	GType wnck_window_move_resize_mask_get_type();

	void wnck_window_move_to_workspace(WnckWindow window, WnckWorkspace space);

	gboolean wnck_window_needs_attention(WnckWindow window);

	gboolean wnck_window_or_transient_needs_attention(WnckWindow window);

	void wnck_window_pin(WnckWindow window);

	void wnck_window_set_fullscreen(WnckWindow window, gboolean fullscreen);

	/**
	 * gravity takes a WnckWindowGravity value and geometry_mask an OR of WnckWindowMoveResizeMask
	 * flags. For example, mask 12 (WIDTH 4 | HEIGHT 8) resizes the window, and the x and y passed
	 * alongside are then not part of the change.
	 */
	void wnck_window_set_geometry(WnckWindow window, int gravity, int geometry_mask, int x, int y, int width,
			int height);

	void wnck_window_set_icon_geometry(WnckWindow window, int x, int y, int width, int height);

	void wnck_window_set_skip_pager(WnckWindow window, gboolean skip);

	void wnck_window_set_skip_tasklist(WnckWindow window, gboolean skip);

	void wnck_window_set_sort_order(WnckWindow window, gint order);

	/**
	 * window_type takes one WnckWindowType value.
	 */
	void wnck_window_set_window_type(WnckWindow window, int window_type);

	void wnck_window_shade(WnckWindow window);

	GType wnck_window_state_get_type();

	void wnck_window_stick(WnckWindow window);

	gboolean wnck_window_transient_is_most_recently_activated(WnckWindow window);

	GType wnck_window_type_get_type();

	void wnck_window_unmake_above(WnckWindow window);

	void wnck_window_unmake_below(WnckWindow window);

	void wnck_window_unmaximize(WnckWindow window);

	void wnck_window_unmaximize_horizontally(WnckWindow window);

	void wnck_window_unmaximize_vertically(WnckWindow window);

	void wnck_window_unminimize(WnckWindow window, guint32 timestamp);

	void wnck_window_unpin(WnckWindow window);

	void wnck_window_unshade(WnckWindow window);

	void wnck_window_unstick(WnckWindow window);

	void wnck_workspace_activate(WnckWorkspace space, guint32 timestamp);

	/**
	 * Raw-memory form; the String overload below has JNA pass a temporary zero-terminated copy.
	 */
	@Deprecated
	void wnck_workspace_change_name(WnckWorkspace space, Pointer name);

	void wnck_workspace_change_name(WnckWorkspace space, String name);

	int wnck_workspace_get_height(WnckWorkspace space);

	int wnck_workspace_get_layout_column(WnckWorkspace space);

	int wnck_workspace_get_layout_row(WnckWorkspace space);

	String wnck_workspace_get_name(WnckWorkspace space);

	/**
	 * direction takes a WnckMotionDirection value. All of them are negative: -1 up, -2 down, -3
	 * left, -4 right.
	 */
	WnckWorkspace wnck_workspace_get_neighbor(WnckWorkspace space, int direction);

	int wnck_workspace_get_number(WnckWorkspace space);

	WnckScreen wnck_workspace_get_screen(WnckWorkspace space);

	GType wnck_workspace_get_type();

	int wnck_workspace_get_viewport_x(WnckWorkspace space);

	int wnck_workspace_get_viewport_y(WnckWorkspace space);

	int wnck_workspace_get_width(WnckWorkspace space);

	gboolean wnck_workspace_is_virtual(WnckWorkspace workspace);

	@Deprecated
	void wnck_xid_read_resource_usage(Pointer gdk_display, NativeLong xwindow, WnckResourceUsage usage);

	void wnck_xid_read_resource_usage(PointerByReference gdk_display, NativeLong xwindow, WnckResourceUsage usage);

	/**
	 * Values for the starting_corner output of _wnck_screen_get_workspace_layout. They run
	 * clockwise from the top left: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
	 */
	public static interface _WnckLayoutCorner {
		public static final int WNCK_LAYOUT_CORNER_BOTTOMLEFT = 3;
		public static final int WNCK_LAYOUT_CORNER_BOTTOMRIGHT = 2;
		public static final int WNCK_LAYOUT_CORNER_TOPLEFT = 0;
		public static final int WNCK_LAYOUT_CORNER_TOPRIGHT = 1;
	}

	/**
	 * Values for the orientation output of _wnck_screen_get_workspace_layout.
	 */
	public static interface _WnckLayoutOrientation {
		public static final int WNCK_LAYOUT_ORIENTATION_HORIZONTAL = 0;
		public static final int WNCK_LAYOUT_ORIENTATION_VERTICAL = 1;
	}

	/**
	 * Only an opaque pointer wrapper. Unlike WnckLoadIconFunction it is not a JNA Callback, so
	 * native code cannot call into Java through it.
	 */
	public static class actions_changed_callback extends PointerType {
		public actions_changed_callback() {
			super();
		}

		public actions_changed_callback(final Pointer address) {
			super(address);
		}
	}

	public static class gboolean extends PointerType {
		public gboolean() {
			super();
		}

		public gboolean(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Like every PointerType class here, it stores nothing but a native address. JNA calls the
	 * no-argument constructor when a function returns this type and then sets the address itself.
	 */
	public static class GdkDisplay extends PointerType {
		public GdkDisplay() {
			super();
		}

		public GdkDisplay(final Pointer address) {
			super(address);
		}
	}

	public static class GdkPixbuf extends PointerType {
		public GdkPixbuf() {
			super();
		}

		public GdkPixbuf(final Pointer address) {
			super(address);
		}
	}

	public static class gint extends PointerType {
		public gint() {
			super();
		}

		public gint(final Pointer address) {
			super(address);
		}
	}

	/**
	 * To walk a list given as a Pointer, wrap each node with the Pointer constructor, read it, and
	 * follow next until it is null.
	 */
	public static class GList extends Structure {
		/**
		 * Points to the element itself. In a list of windows it is a WnckWindow address, which can
		 * be wrapped with new WnckWindow(data).
		 */
		public Pointer data;
		/**
		 * Null at the last node.
		 */
		public Pointer next;
		/**
		 * Null at the first node.
		 */
		public Pointer previous;

		public GList() {
		}

		public GList(final Pointer address) {
			super(address);
		}

		/**
		 * JNA lays out fields in this order, not in declaration order, so it must stay data, next,
		 * previous to match the C struct.
		 */
		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("data", "next", "previous");
		}
	}

	public static class GObject extends PointerType {
		public GObject() {
			super();
		}

		public GObject(final Pointer address) {
			super(address);
		}
	}

	public static class GObjectClass extends PointerType {
		public GObjectClass() {
			super();
		}

		public GObjectClass(final Pointer address) {
			super(address);
		}
	}

	public static class gsize extends PointerType {
		public gsize() {
			super();
		}

		public gsize(final Pointer address) {
			super(address);
		}
	}

	public static class GtkContainer extends PointerType {
		public GtkContainer() {
			super();
		}

		public GtkContainer(final Pointer address) {
			super(address);
		}
	}

	public static class GtkContainerClass extends PointerType {
		public GtkContainerClass() {
			super();
		}

		public GtkContainerClass(final Pointer address) {
			super(address);
		}
	}

	public static class GtkMenu extends PointerType {
		public GtkMenu() {
			super();
		}

		public GtkMenu(final Pointer address) {
			super(address);
		}
	}

	public static class GtkMenuBar extends PointerType {
		public GtkMenuBar() {
			super();
		}

		public GtkMenuBar(final Pointer address) {
			super(address);
		}
	}

	public static class GtkMenuBarClass extends PointerType {
		public GtkMenuBarClass() {
			super();
		}

		public GtkMenuBarClass(final Pointer address) {
			super(address);
		}
	}

	public static class GtkMenuClass extends PointerType {
		public GtkMenuClass() {
			super();
		}

		public GtkMenuClass(final Pointer address) {
			super(address);
		}
	}

	public static class GtkWidget extends PointerType {
		public GtkWidget() {
			super();
		}

		public GtkWidget(final Pointer address) {
			super(address);
		}
	}

	public static class GType extends PointerType {
		public GType() {
			super();
		}

		public GType(final Pointer address) {
			super(address);
		}
	}

	public static class guint32 extends PointerType {
		public guint32() {
			super();
		}

		public guint32(final Pointer address) {
			super(address);
		}
	}

	public static class state_changed_callback extends PointerType {
		public state_changed_callback() {
			super();
		}

		public state_changed_callback(final Pointer address) {
			super(address);
		}
	}

	public static class WnckActionMenuPrivate extends PointerType {
		public WnckActionMenuPrivate() {
			super();
		}

		public WnckActionMenuPrivate(final Pointer address) {
			super(address);
		}
	}

	public static class WnckApplication extends PointerType {
		public WnckApplication() {
			super();
		}

		public WnckApplication(final Pointer address) {
			super(address);
		}
	}

	public static class WnckApplicationPrivate extends PointerType {
		public WnckApplicationPrivate() {
			super();
		}

		public WnckApplicationPrivate(final Pointer address) {
			super(address);
		}
	}

	public static class WnckClassGroup extends PointerType {
		public WnckClassGroup() {
			super();
		}

		public WnckClassGroup(final Pointer address) {
			super(address);
		}
	}

	public static class WnckClassGroupPrivate extends PointerType {
		public WnckClassGroupPrivate() {
			super();
		}

		public WnckClassGroupPrivate(final Pointer address) {
			super(address);
		}
	}

	public static interface WnckClientType {
		public static final int WNCK_CLIENT_TYPE_APPLICATION = 1;
		public static final int WNCK_CLIENT_TYPE_PAGER = 2;
	}

	/**
	 * Being a Callback, JNA turns it into a native function pointer when passed to
	 * wnck_tasklist_set_icon_loader.
	 */
	public static interface WnckLoadIconFunction extends Callback {
		/**
		 * icon_name arrives as a raw pointer to a C string; read it with getString(0) inside the
		 * call.
		 */
		PointerByReference apply(Pointer icon_name, int size, int flags, Pointer data);
	}

	/**
	 * Used as the direction argument of wnck_workspace_get_neighbor.
	 */
	public static interface WnckMotionDirection {
		public static final int WNCK_MOTION_DOWN = -2;
		public static final int WNCK_MOTION_LEFT = -3;
		public static final int WNCK_MOTION_RIGHT = -4;
		public static final int WNCK_MOTION_UP = -1;
	}

	public static class WnckPager extends PointerType {
		public WnckPager() {
			super();
		}

		public WnckPager(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Values for wnck_pager_set_display_mode.
	 */
	public static interface WnckPagerDisplayMode {
		public static final int WNCK_PAGER_DISPLAY_CONTENT = 1;
		public static final int WNCK_PAGER_DISPLAY_NAME = 0;
	}

	public static class WnckPagerPrivate extends PointerType {
		public WnckPagerPrivate() {
			super();
		}

		public WnckPagerPrivate(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Values for wnck_pager_set_scroll_mode.
	 */
	public static interface WnckPagerScrollMode {
		public static final int WNCK_PAGER_SCROLL_1D = 1;
		public static final int WNCK_PAGER_SCROLL_2D = 0;
	}

	/**
	 * Filled by wnck_xid_read_resource_usage and wnck_pid_read_resource_usage. The pads are part
	 * of the C struct, which the library writes whole, so they must stay.
	 */
	public static class WnckResourceUsage extends Structure {
		/**
		 * NativeLong because the C fields are long: 4 bytes on 32-bit platforms and 64-bit
		 * Windows, 8 on 64-bit Linux. That width moves every later offset.
		 */
		public NativeLong total_bytes_estimate;
		public NativeLong pixmap_bytes;
		/**
		 * Per-kind counts of X resources, each a C int.
		 */
		public int n_pixmaps;
		public int n_windows;
		public int n_gcs;
		public int n_pictures;
		public int n_glyphsets;
		public int n_fonts;
		public int n_colormap_entries;
		public int n_passive_grabs;
		public int n_cursors;
		public int n_other;
		public int pad1;
		public int pad2;
		public int pad3;
		public int pad4;
		public int pad5;
		/**
		 * pad6 to pad9 are long-sized, unlike the int pads before them, and swapping their types
		 * would change the struct size the library writes into.
		 */
		public NativeLong pad6;
		public NativeLong pad7;
		public NativeLong pad8;
		public NativeLong pad9;

		public WnckResourceUsage() {
		}

		public WnckResourceUsage(final Pointer address) {
			super(address);
		}

		/**
		 * Order must follow the C struct exactly, since JNA derives every offset from this list.
		 */
		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("total_bytes_estimate", "pixmap_bytes", "n_pixmaps", "n_windows", "n_gcs",
					"n_pictures", "n_glyphsets", "n_fonts", "n_colormap_entries", "n_passive_grabs", "n_cursors",
					"n_other", "pad1", "pad2", "pad3", "pad4", "pad5", "pad6", "pad7", "pad8", "pad9");
		}
	}

	public static class WnckScreen extends PointerType {
		public WnckScreen() {
			super();
		}

		public WnckScreen(final Pointer address) {
			super(address);
		}
	}

	public static class WnckScreenPrivate extends PointerType {
		public WnckScreenPrivate() {
			super();
		}

		public WnckScreenPrivate(final Pointer address) {
			super(address);
		}
	}

	public static class WnckSelectorPrivate extends PointerType {
		public WnckSelectorPrivate() {
			super();
		}

		public WnckSelectorPrivate(final Pointer address) {
			super(address);
		}
	}

	public static class WnckTasklist extends PointerType {
		public WnckTasklist() {
			super();
		}

		public WnckTasklist(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Values for wnck_tasklist_set_grouping: 0 never groups, 1 groups automatically, 2 always
	 * groups.
	 */
	public static interface WnckTasklistGroupingType {
		public static final int WNCK_TASKLIST_ALWAYS_GROUP = 2;
		public static final int WNCK_TASKLIST_AUTO_GROUP = 1;
		public static final int WNCK_TASKLIST_NEVER_GROUP = 0;
	}

	public static class WnckTasklistPrivate extends PointerType {
		public WnckTasklistPrivate() {
			super();
		}

		public WnckTasklistPrivate(final Pointer address) {
			super(address);
		}
	}

	public static class WnckWindow extends PointerType {
		public WnckWindow() {
			super();
		}

		public WnckWindow(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Each flag is a distinct power of two, so flags combine with |. Their order does not follow
	 * the names: MAXIMIZE is 16384 while MAXIMIZE_HORIZONTALLY is 16.
	 */
	public static interface WnckWindowActions {
		public static final int WNCK_WINDOW_ACTION_ABOVE = 131072;
		public static final int WNCK_WINDOW_ACTION_BELOW = 262144;
		public static final int WNCK_WINDOW_ACTION_CHANGE_WORKSPACE = 64;
		public static final int WNCK_WINDOW_ACTION_CLOSE = 128;
		public static final int WNCK_WINDOW_ACTION_FULLSCREEN = 65536;
		public static final int WNCK_WINDOW_ACTION_MAXIMIZE = 16384;
		public static final int WNCK_WINDOW_ACTION_MAXIMIZE_HORIZONTALLY = 16;
		public static final int WNCK_WINDOW_ACTION_MAXIMIZE_VERTICALLY = 32;
		public static final int WNCK_WINDOW_ACTION_MINIMIZE = 4096;
		public static final int WNCK_WINDOW_ACTION_MOVE = 1;
		public static final int WNCK_WINDOW_ACTION_RESIZE = 2;
		public static final int WNCK_WINDOW_ACTION_SHADE = 4;
		public static final int WNCK_WINDOW_ACTION_STICK = 8;
		public static final int WNCK_WINDOW_ACTION_UNMAXIMIZE = 32768;
		public static final int WNCK_WINDOW_ACTION_UNMAXIMIZE_HORIZONTALLY = 256;
		public static final int WNCK_WINDOW_ACTION_UNMAXIMIZE_VERTICALLY = 512;
		public static final int WNCK_WINDOW_ACTION_UNMINIMIZE = 8192;
		public static final int WNCK_WINDOW_ACTION_UNSHADE = 1024;
		public static final int WNCK_WINDOW_ACTION_UNSTICK = 2048;
	}

	/**
	 * Used as the gravity argument of wnck_window_set_geometry. 0 keeps the current gravity, 1 to
	 * 9 are the compass points read row by row from a 3x3 grid (1 north-west, 5 centre, 9
	 * south-east), and 10 is static.
	 */
	public static interface WnckWindowGravity {
		public static final int WNCK_WINDOW_GRAVITY_CENTER = 5;
		public static final int WNCK_WINDOW_GRAVITY_CURRENT = 0;
		public static final int WNCK_WINDOW_GRAVITY_EAST = 6;
		public static final int WNCK_WINDOW_GRAVITY_NORTH = 2;
		public static final int WNCK_WINDOW_GRAVITY_NORTHEAST = 3;
		public static final int WNCK_WINDOW_GRAVITY_NORTHWEST = 1;
		public static final int WNCK_WINDOW_GRAVITY_SOUTH = 8;
		public static final int WNCK_WINDOW_GRAVITY_SOUTHEAST = 9;
		public static final int WNCK_WINDOW_GRAVITY_SOUTHWEST = 7;
		public static final int WNCK_WINDOW_GRAVITY_STATIC = 10;
		public static final int WNCK_WINDOW_GRAVITY_WEST = 4;
	}

	/**
	 * Flags ORed into geometry_mask to pick which of x, y, width and height
	 * wnck_window_set_geometry applies. X|Y = 3 changes only the position.
	 */
	public static interface WnckWindowMoveResizeMask {
		public static final int WNCK_WINDOW_CHANGE_HEIGHT = 8;
		public static final int WNCK_WINDOW_CHANGE_WIDTH = 4;
		public static final int WNCK_WINDOW_CHANGE_X = 1;
		public static final int WNCK_WINDOW_CHANGE_Y = 2;
	}

	public static class WnckWindowPrivate extends PointerType {
		public WnckWindowPrivate() {
			super();
		}

		public WnckWindowPrivate(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Single-bit flags found in the wnck_window_get_state result, each a distinct power of two
	 * from 1 to 4096.
	 */
	public static interface WnckWindowState {
		public static final int WNCK_WINDOW_STATE_ABOVE = 2048;
		public static final int WNCK_WINDOW_STATE_BELOW = 4096;
		public static final int WNCK_WINDOW_STATE_DEMANDS_ATTENTION = 512;
		public static final int WNCK_WINDOW_STATE_FULLSCREEN = 256;
		public static final int WNCK_WINDOW_STATE_HIDDEN = 128;
		public static final int WNCK_WINDOW_STATE_MAXIMIZED_HORIZONTALLY = 2;
		public static final int WNCK_WINDOW_STATE_MAXIMIZED_VERTICALLY = 4;
		public static final int WNCK_WINDOW_STATE_MINIMIZED = 1;
		public static final int WNCK_WINDOW_STATE_SHADED = 8;
		public static final int WNCK_WINDOW_STATE_SKIP_PAGER = 16;
		public static final int WNCK_WINDOW_STATE_SKIP_TASKLIST = 32;
		public static final int WNCK_WINDOW_STATE_STICKY = 64;
		public static final int WNCK_WINDOW_STATE_URGENT = 1024;
	}

	/**
	 * Each window has exactly one of these values, unlike the flag groups above.
	 */
	public static interface WnckWindowType {
		public static final int WNCK_WINDOW_DESKTOP = 1;
		public static final int WNCK_WINDOW_DIALOG = 3;
		public static final int WNCK_WINDOW_DOCK = 2;
		public static final int WNCK_WINDOW_MENU = 5;
		public static final int WNCK_WINDOW_NORMAL = 0;
		public static final int WNCK_WINDOW_SPLASHSCREEN = 7;
		public static final int WNCK_WINDOW_TOOLBAR = 4;
		public static final int WNCK_WINDOW_UTILITY = 6;
	}

	public static class WnckWorkspace extends PointerType {
		public WnckWorkspace() {
			super();
		}

		public WnckWorkspace(final Pointer address) {
			super(address);
		}
	}

	/**
	 * Filled by wnck_screen_calc_workspace_layout; grid points to rows * cols ints that
	 * wnck_screen_free_workspace_layout frees.
	 */
	public static class WnckWorkspaceLayout extends Structure {
		/**
		 * With cols, the grid size whose product gives the number of ints behind grid.
		 */
		public int rows;
		public int cols;
		/**
		 * Native int array owned by the library. Read it with grid.getIntArray(0, rows * cols)
		 * before wnck_screen_free_workspace_layout.
		 */
		public Pointer grid;
		public int grid_area;
		public int current_row;
		public int current_col;

		public WnckWorkspaceLayout() {
		}

		public WnckWorkspaceLayout(final Pointer address) {
			super(address);
		}

		@Override
		protected List<String> getFieldOrder() {
			// The pointer sits between ints, but grid still lands at offset 8 on both 32-bit and
			// 64-bit. grid_area then follows at 12 or 16, so the order here must not change.
			return Arrays.asList("rows", "cols", "grid", "grid_area", "current_row", "current_col");
		}
	}

	public static class WnckWorkspacePrivate extends PointerType {
		public WnckWorkspacePrivate() {
			super();
		}

		public WnckWorkspacePrivate(final Pointer address) {
			super(address);
		}
	}
}
