package sdk.protocol.model;

/**
 * One point for the collect plugin (ICollectProtocol.collectEvent): em names the source module
 * (e.g. "AF"), ep the kind of event and eb its value.
 */
public class CollectInfo {
    private String em = "";
    private String ep = "";
    private String eb = "";

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getEb() {
        return eb;
    }

    public void setEb(String eb) {
        this.eb = eb;
    }
}
