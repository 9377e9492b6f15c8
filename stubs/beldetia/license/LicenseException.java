// Stand-in for the host's licence exception, which is not to be had here.
package beldetia.license;

import beldetia.marvin.plugin.PluginException;

/**
 * Thrown when a product is not licensed.
 */
public class LicenseException extends PluginException {

    public LicenseException(String message) {
        super(message);
    }
}
