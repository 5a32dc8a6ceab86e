/*
 * Initialises GTK, asks libwnck for the default screen's windows and prints one line per window
 * with its name, class group, process id, workspace and frame geometry. The windows come back as a
 * GList head. The loop walks that list by reading each node's struct and following its next
 * pointer until it is null.
 */
import com.sun.jna.NativeLibrary;
import com.sun.jna.ptr.PointerByReference;

import java.nio.IntBuffer;

import uk.co.talvador.macrolib.wnck.Wnck3Library;
import uk.co.talvador.macrolib.wnck.Wnck3Library.GList;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckScreen;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWindow;
import uk.co.talvador.macrolib.wnck.Wnck3Library.WnckWorkspace;

/** Prints one line for each window on the default screen. */
public class ListWindows {
    public static void main(String[] args) {
        // gtk_init has to run before libwnck uses the screen. The two nulls are its argc and argv
        // pointers.
        NativeLibrary.getInstance("gtk-3").getFunction("gtk_init").invokeVoid(new Object[] {null, null});
        Wnck3Library wnck = Wnck3Library.INSTANCE;
        WnckScreen screen = wnck.wnck_screen_get_default();
        // Forces libwnck to read the current window list now, before it is asked for below.
        wnck.wnck_screen_force_update(screen);

        PointerByReference list = wnck.wnck_screen_get_windows(screen);
        // A null head is an empty list, so only the notice is printed.
        if (list == null) {
            System.out.println("No window is open.");
            return;
        }
        // Each step maps a GList onto the memory of the next node, and a null next pointer ends
        // the walk.
        for (GList node = new GList(list.getPointer()); node != null;
                node = node.next == null ? null : new GList(node.next)) {
            node.read();
            WnckWindow window = new WnckWindow(node.data);
            // A null workspace is printed as "all" instead of a number.
            WnckWorkspace space = wnck.wnck_window_get_workspace(window);
            // Each out-parameter gets its own one-int buffer for the native call to fill. For
            // example, a 300x200 window at 10,20 prints as 300x200+10+20.
            IntBuffer x = IntBuffer.allocate(1), y = IntBuffer.allocate(1);
            IntBuffer width = IntBuffer.allocate(1), height = IntBuffer.allocate(1);
            wnck.wnck_window_get_geometry(window, x, y, width, height);
            System.out.printf("%s  class=%s  pid=%d  workspace=%s  %dx%d+%d+%d%n",
                    wnck.wnck_window_get_name(window), wnck.wnck_window_get_class_group_name(window),
                    wnck.wnck_window_get_pid(window),
                    space == null ? "all" : String.valueOf(wnck.wnck_workspace_get_number(space)),
                    width.get(0), height.get(0), x.get(0), y.get(0));
        }
    }
}
