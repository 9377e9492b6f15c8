// Stand-in for the host's molecule class, which is not to be had here: it holds a SMILES string.
package beldetia.struc;

import java.util.HashMap;
import java.util.Map;

/**
 * A molecule given by its SMILES string, with named properties that calculators set on it.
 */
public class Molecule {

    private final String smiles;
    private final Map<String, String> properties = new HashMap<>();

    /**
     * Creates the molecule from a SMILES string.
     */
    public Molecule(String smiles) {
        this.smiles = smiles;
    }

    /**
     * Returns the SMILES string of the structure.
     */
    public String getSmiles() {
        return smiles;
    }

    /**
     * Stores a named result on the molecule.
     */
    public void setProperty(String key, String value) {
        properties.put(key, value);
    }
}
