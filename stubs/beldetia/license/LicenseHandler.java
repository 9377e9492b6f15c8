// Stand-in for the licence server, which is not to be had here: it always refuses.
package beldetia.license;

/**
 * Answers whether a product is licensed; this stand-in never grants a licence.
 */
public final class LicenseHandler {

    /**
     * Always false: no licence can be granted here.
     */
    public static boolean isLicensed(String product, String licenseEnvironment) {
        return false;
    }

    /**
     * Throws LicenseException naming the product when it is not licensed.
     */
    public static void checkLicense(String product, String licenseEnvironment)
            throws LicenseException {
        if (!isLicensed(product, licenseEnvironment)) {
            throw new LicenseException(product + " is not licensed");
        }
    }
}
