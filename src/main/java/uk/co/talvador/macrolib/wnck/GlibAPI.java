/*
 * JNA binding to GLib's main loop: create a loop, run it (which blocks the calling thread), then
 * release it with unref.
 */
package uk.co.talvador.macrolib.wnck;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public interface GlibAPI extends Library {
    GlibAPI INSTANCE = (GlibAPI) Native.load("glib-2.0", GlibAPI.class);

    Pointer g_main_loop_new(Pointer context, boolean is_running);
    void g_main_loop_run(Pointer loop);
    void g_main_loop_unref(Pointer loop);
}
