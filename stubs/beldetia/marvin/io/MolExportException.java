// Stand-in for the host's molecule export exception, which is not to be had here.
package beldetia.marvin.io;

/**
 * Thrown when a molecule cannot be exported in the asked format.
 */
public class MolExportException extends Exception {

    public MolExportException(String message) {
        super(message);
    }
}
