package fabia.dev.whatstrackeronline.splashexit.global;

import fabia.dev.whatstrackeronline.splashexit.modal.AppList;

import java.util.ArrayList;

public class Globals {
    /**
     * The last list fetched from the app-list service; empty until a fetch succeeds.
     */
    public static ArrayList<AppList> exitAppLists = new ArrayList<>();
    /**
     * The app-list service's URL: the stand-in of stubs/appservice on this machine.
     */
    public static String strURLExitHalf = "http://localhost:8765/apps.json";
}
