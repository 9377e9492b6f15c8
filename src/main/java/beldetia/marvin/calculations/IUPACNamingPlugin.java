/*
 * Produces chemical names for a molecule in one or both of two styles, chosen by a comma-separated
 * type list. setParameters parses the "type" and "single" properties into resultTypes and the two
 * generate flags. setInputMolecule stores the molecule, and run computes the requested names and
 * keeps them in fields. The name getters return a kept name, or else ask NameLicenser using a
 * style-specific format string. getResultMolecule checks the license, then writes each requested
 * name onto the display molecule, so setParameters must run first because resultTypes starts null.
 */
package beldetia.marvin.calculations;

import beldetia.license.LicenseException;
import beldetia.license.LicenseHandler;
import beldetia.license.NameLicenser;
import beldetia.marvin.io.MolExportException;
import beldetia.marvin.plugin.CalculatorPlugin;
import beldetia.marvin.plugin.PluginException;
import beldetia.struc.Molecule;

import java.util.Properties;
import java.util.StringTokenizer;

public class IUPACNamingPlugin extends CalculatorPlugin {

    public IUPACNamingPlugin() {
    }
    /**
     * Each parsed type token is passed to checkType with this list.
     */
    private static String[] validTypes = new String[]{
        "preferred",
        "traditional"
    };
    private Object[] resultTypes;
    private Molecule inputMolecule;
    private String preferredName = null;
    private String traditionalName = null;
    private boolean generatePreferred = false;
    private boolean generateTraditional = false;
    /**
     * When true, handlesMultiFragmentMolecules reports false.
     */
    private boolean single = false;

    public void setParameters(Properties props) throws PluginException {
        // An absent value or any value other than "true" in any case leaves single false.
        single = "true".equalsIgnoreCase(props.getProperty("single"));

        // For example, "preferred,traditional" gives two tokens, a two-element resultTypes and
        // both flags set; StringTokenizer skips empty tokens, so "preferred,,traditional" also
        // gives two.
        String param = props.getProperty("type", "preferred");

        if (param != null) {
            StringTokenizer st = new StringTokenizer(param, ",");
            resultTypes = new Object[st.countTokens()];

            int i = 0;

            while (st.hasMoreTokens()) {
                String type = st.nextToken();

                checkType(type, validTypes);
                resultTypes[i++] = type;
            }
        }
        for (int i = 0; i < resultTypes.length; ++i) {
            if (resultTypes[i].equals("preferred")) {
                setGeneratePreferredIUPACName(true);
            }
            if (resultTypes[i].equals("traditional")) {
                setGenerateTraditionalIUPACName(true);
            }
        }
    }

    public boolean handlesMultiFragmentMolecules() {
        return !single;
    }

    protected void setInputMolecule(Molecule m) throws PluginException {
        inputMolecule = m;
    }

    public void standardize(Molecule m) {
    }

    public void setGeneratePreferredIUPACName(boolean flag) {
        generatePreferred = flag;
    }

    public void setGenerateTraditionalIUPACName(boolean flag) {
        generateTraditional = flag;
    }

    public boolean run() throws PluginException {
        // Clearing first makes the getters below compute names for the current input molecule
        // instead of returning names left by an earlier run.
        preferredName = null;
        traditionalName = null;
        if (generatePreferred) {
            preferredName = getPreferredIUPACName();
        }
        if (generateTraditional) {
            traditionalName = getTraditionalName();
        }
        return true;
    }

    public String getPreferredIUPACName() throws PluginException {
        // A name is kept only by run; before run, or when its flag is off, each call asks for the
        // name again.
        if (preferredName != null) {
            return preferredName;
        }

        try {
            return getIUPACName("name:i");
        } catch (MolExportException ex) {
            // Export failures are wrapped so callers handle only PluginException.
            throw new PluginException(ex);
        }
    }

    public String getTraditionalName() throws PluginException {
        if (traditionalName != null) {
            return traditionalName;
        }

        try {
            return getIUPACName("name:t");
        } catch (MolExportException ex) {
            throw new PluginException(ex);
        }
    }

    private String getIUPACName(String format) throws MolExportException {
        return NameLicenser.getName(inputMolecule, format, licenseEnvironment);
    }

    public Object[] getResultTypes() {
        return resultTypes;
    }

    public String getTypeString(Object type) {
        // Lowercasing lets "Preferred" match; unmatched types are returned unchanged as their own
        // label.
        String t = type.toString().toLowerCase();

        if (t.equals("preferred")) {
            return "Preferred IUPAC Name";
        } else if (t.equals("traditional")) {
            return "Traditional Name";
        }
        return type.toString();
    }

    /**
     * The comparison is case-sensitive and fragIdx is ignored; any type other than "traditional"
     * yields the preferred name.
     */
    public Object getResult(Object type, int fragIdx) throws PluginException {
        if (type.equals("traditional")) {
            return getTraditionalName();
        }
        return getPreferredIUPACName();
    }

    /**
     * Dispatches like getResult; fragIdx and format do not affect the result.
     */
    public String getResultAsString(Object type, int fragIdx, Object format)
            throws PluginException {
        if (type.equals("traditional")) {
            return getTraditionalName();
        }
        return getPreferredIUPACName();
    }

    public Molecule getResultMolecule() throws PluginException {
        Molecule retMol = getDisplayMolecule();
        checkLicense();

        // Each requested type becomes a property keyed by its display label, for example
        // "traditional" is stored under "Traditional Name".
        for (int i = 0; i < resultTypes.length; i++) {
            if (resultTypes[i].equals("traditional")) {
                retMol.setProperty(getTypeString(resultTypes[i]), getTraditionalName());
            } else if (resultTypes[i].equals("preferred")) {
                retMol.setProperty(getTypeString(resultTypes[i]), getPreferredIUPACName());
            } else {
                throw new PluginException("Unknown type: " + resultTypes[i]);
            }
        }
        return retMol;
    }

    public boolean isLicensed() {
        // Reports the license state as a boolean, whereas checkLicense below throws when
        // unlicensed.
        return LicenseHandler.isLicensed("IUPAC Naming Plugin", licenseEnvironment);
    }

    private void checkLicense() throws LicenseException {
        LicenseHandler.checkLicense("IUPAC Naming Plugin", licenseEnvironment);
    }

    public void setLicenseEnvironment(String lenv) {
        super.setLicenseEnvironment(lenv);
    }
}
