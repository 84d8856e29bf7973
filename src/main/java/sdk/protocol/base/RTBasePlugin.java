package sdk.protocol.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of this generation's plugins: the title it was registered under, the protocols it serves
 * (simple names of its I*Protocol interfaces, looked up by FTMediator.navigation(Class)) and
 * whether its init is done.
 */
public abstract class RTBasePlugin {
    private String title = "";
    private List<String> protocols = new ArrayList<>();
    private boolean init;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
