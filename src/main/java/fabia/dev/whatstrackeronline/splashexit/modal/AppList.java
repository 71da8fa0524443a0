package fabia.dev.whatstrackeronline.splashexit.modal;

/**
 * One app of the app-list service: its name and the URL that a tap opens.
 */
public class AppList {
    private final String appName;
    private final String appUrl;

    public AppList(String appName, String appUrl) {
        this.appName = appName;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
