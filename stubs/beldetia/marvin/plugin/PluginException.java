// Stand-in for the host calculator framework's plug-in exception, which is not to be had here.
package beldetia.marvin.plugin;

/**
 * Thrown by a calculator plug-in when its parameters or its calculation fail.
 */
public class PluginException extends Exception {

    public PluginException(String message) {
        super(message);
    }

    public PluginException(Throwable cause) {
        super(cause);
    }
}
