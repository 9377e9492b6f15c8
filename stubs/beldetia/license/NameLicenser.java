// Stand-in for the host's structure-to-name exporter, which is not to be had here: it names only
// the unbranched alkanes C1 to C10 and their 1-alcohols.
package beldetia.license;

import beldetia.marvin.io.MolExportException;
import beldetia.struc.Molecule;

/**
 * Exports a molecule as its name: "name:i" gives the preferred IUPAC name, "name:t" the
 * traditional name.
 */
public final class NameLicenser {

    private static final String[] STEMS = {
        "meth", "eth", "prop", "but", "pent", "hex", "hept", "oct", "non", "dec"
    };

    /**
     * Names an unbranched alkane (C to CCCCCCCCCC) or its 1-alcohol (CO to CCCCCCCCCCO).
     */
    public static String getName(Molecule m, String format, String licenseEnvironment)
            throws MolExportException {
        String smiles = m.getSmiles();
        if (!smiles.matches("C{1," + STEMS.length + "}O?")) {
            throw new MolExportException("Cannot name structure: " + smiles);
        }
        int carbons = smiles.replace("O", "").length();
        String stem = STEMS[carbons - 1];
        if (!smiles.endsWith("O")) {
            return stem + "ane";
        }
        if (format.equals("name:t")) {
            return stem + "yl alcohol";
        }
        return carbons <= 2 ? stem + "anol" : stem + "an-1-ol";
    }
}
