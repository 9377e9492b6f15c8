// Stand-in for the host calculator framework's plug-in base class, which is not to be had here.
package beldetia.marvin.plugin;

import beldetia.struc.Molecule;

import java.util.Arrays;

/**
 * Base of the calculator plug-ins: the host sets the licence environment and the molecule.
 */
public abstract class CalculatorPlugin {

    protected String licenseEnvironment;
    private Molecule displayMolecule;

    /**
     * Sets the licence environment that the licence checks are made in.
     */
    public void setLicenseEnvironment(String lenv) {
        licenseEnvironment = lenv;
    }

    /**
     * Throws PluginException when type is not one of validTypes.
     */
    protected void checkType(String type, String[] validTypes) throws PluginException {
        if (!Arrays.asList(validTypes).contains(type)) {
            throw new PluginException("Unknown type: " + type);
        }
    }

    /**
     * The host's entry: standardizes the molecule and hands it to the plug-in.
     */
    public void setMolecule(Molecule m) throws PluginException {
        standardize(m);
        setInputMolecule(m);
        displayMolecule = m;
    }

    /**
     * Brings the molecule to the form the plug-in expects; nothing by default.
     */
    public void standardize(Molecule m) {
    }

    /**
     * Receives the molecule to calculate on.
     */
    protected abstract void setInputMolecule(Molecule m) throws PluginException;

    /**
     * Returns the molecule that the host gave, on which results are written.
     */
    protected Molecule getDisplayMolecule() {
        return displayMolecule;
    }
}
