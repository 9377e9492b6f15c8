// Example host: does the host calculator framework's part, which is not to be had here.

import beldetia.marvin.calculations.IUPACNamingPlugin;
import beldetia.struc.Molecule;

import java.io.StringReader;
import java.util.Properties;

/**
 * Names the molecule given on the command line with IUPACNamingPlugin.
 */
public class NameMolecule {

    /**
     * args[0] is a SMILES string; each later argument is a key=value parameter of the plug-in.
     */
    public static void main(String[] args) throws Exception {
        IUPACNamingPlugin plugin = new IUPACNamingPlugin();
        Properties props = new Properties();
        for (int i = 1; i < args.length; i++) {
            props.load(new StringReader(args[i]));
        }
        plugin.setParameters(props);
        plugin.setMolecule(new Molecule(args[0]));
        plugin.run();
        for (Object type : plugin.getResultTypes()) {
            System.out.println(plugin.getTypeString(type) + ": "
                    + plugin.getResultAsString(type, 0, null));
        }
    }
}
