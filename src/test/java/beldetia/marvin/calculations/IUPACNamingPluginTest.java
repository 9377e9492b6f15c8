/*
 * Tests IUPACNamingPlugin by calling it in the host's order: parameters, then molecule, then run,
 * then the result getters. Each test builds a fresh plug-in through one helper. The only shared
 * state is within a single plug-in instance, so the tests can run in any order.
 */
package beldetia.marvin.calculations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import beldetia.license.LicenseException;
import beldetia.marvin.io.MolExportException;
import beldetia.marvin.plugin.PluginException;
import beldetia.struc.Molecule;

import java.io.StringReader;
import java.util.Properties;
import org.junit.Test;

/**
 * Drives the plug-in as the host does: setParameters, setMolecule, run, then the getters.
 */
public class IUPACNamingPluginTest {

    /**
     * Sets the "key=value" parameters and then the molecule, as the host does.
     */
    private static IUPACNamingPlugin plugin(String smiles, String... params) throws Exception {
        IUPACNamingPlugin plugin = new IUPACNamingPlugin();
        Properties props = new Properties();
        for (String param : params) {
            // Properties.load splits only at the first '=', so "type=preferred,traditional" stays
            // one value with its comma. A repeated key takes the last value loaded.
            props.load(new StringReader(param));
        }
        plugin.setParameters(props);
        plugin.setMolecule(new Molecule(smiles));
        return plugin;
    }

    @Test
    public void namesPreferredAndTraditional() throws Exception {
        IUPACNamingPlugin plugin = plugin("CCCO", "type=preferred,traditional");
        assertTrue(plugin.run());
        assertArrayEquals(new Object[]{"preferred", "traditional"}, plugin.getResultTypes());
        assertEquals("Preferred IUPAC Name", plugin.getTypeString("preferred"));
        assertEquals("Traditional Name", plugin.getTypeString("traditional"));
        assertEquals("propan-1-ol", plugin.getResult("preferred", 0));
        assertEquals("propyl alcohol", plugin.getResult("traditional", 0));
        assertEquals("propan-1-ol", plugin.getResultAsString("preferred", 0, null));
        assertEquals("propyl alcohol", plugin.getResultAsString("traditional", 0, null));
    }

    @Test
    public void typeParameter() throws Exception {
        assertArrayEquals(new Object[]{"preferred"}, plugin("CCCO").getResultTypes());
        try {
            // The PluginException is expected from the helper itself, before run is called.
            plugin("CCCO", "type=preferred,systematic");
            fail("an unknown type was accepted");
        } catch (PluginException expected) {
        }
        // "type=" loads an empty value, which gives no result types. Run still returns true.
        IUPACNamingPlugin empty = plugin("CCCO", "type=");
        assertEquals(0, empty.getResultTypes().length);
        assertTrue(empty.run());
    }

    @Test
    public void runNamesEachNewMolecule() throws Exception {
        IUPACNamingPlugin plugin = plugin("CCCO");
        plugin.run();
        // Run must name the second molecule rather than keep the first result, so "butane"
        // replaces "propan-1-ol".
        plugin.setMolecule(new Molecule("CCCC"));
        plugin.run();
        assertEquals("butane", plugin.getResult("preferred", 0));
    }

    @Test
    public void unnamableStructureFailsRun() throws Exception {
        try {
            // NameLicenser accepts only one to ten 'C' with an optional trailing 'O', so the
            // aromatic ring fails. Its MolExportException must arrive as the cause of the
            // PluginException.
            plugin("c1ccccc1").run();
            fail("an unnamable structure was named");
        } catch (PluginException e) {
            assertTrue(e.getCause() instanceof MolExportException);
        }
    }

    @Test
    public void singleRefusesMultiFragmentMolecules() throws Exception {
        // The default, with no "single" key, accepts multi-fragment molecules.
        assertFalse(plugin("CCO", "single=true").handlesMultiFragmentMolecules());
        assertTrue(plugin("CCO").handlesMultiFragmentMolecules());
    }

    @Test(expected = LicenseException.class)
    public void licenseIsRefused() throws Exception {
        // LicenseHandler.isLicensed returns false for every product, so the result molecule is
        // refused with LicenseException.
        IUPACNamingPlugin plugin = plugin("CCO");
        assertFalse(plugin.isLicensed());
        plugin.getResultMolecule();
    }
}
