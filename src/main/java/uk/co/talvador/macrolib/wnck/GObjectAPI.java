/*
 * JNA binding to GObject for attaching a no-argument Java callback to a native object's signal and
 * detaching it later.
 */
package uk.co.talvador.macrolib.wnck;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

public interface GObjectAPI extends Library {
    GObjectAPI INSTANCE = Native.load("gobject-2.0", GObjectAPI.class);

    interface SignalCallback extends Callback {
        void signal();
    }

    /**
     * Returns the handler id that g_signal_handler_disconnect needs to detach this callback.
     */
    NativeLong g_signal_connect_data(Pointer instance, String detailedSignal, SignalCallback cHandler, Pointer data, Pointer destroyData, int connectFlags);
    
    void g_signal_handler_disconnect(Pointer instance, NativeLong handlerId);
}
