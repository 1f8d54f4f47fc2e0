/*
 * An immutable description, with getters only, of one SDK registered for crash and ANR reports;
 * PrivacyState.init builds one and gives it to AppUtil and to the Logger.
 */
package app.weather;

/** An SDK whose crashes and ANRs are reported: its name, version, product and packages. */
public final class ReportInfo {
    private final String name;
    private final String sdkVersion;
    private final String product;
    private final String ed;
    private final String[] packages;

    public ReportInfo(String name, String sdkVersion, String product, String ed, String[] packages) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.product = product;
        this.ed = ed;
        // The array is kept as passed, so later changes the caller makes to it show through
        // getPackages().
        this.packages = packages;
    }

    public String getName() {
        return name;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getProduct() {
        return product;
    }

    public String getEd() {
        return ed;
    }

    public String[] getPackages() {
        return packages;
    }
}
