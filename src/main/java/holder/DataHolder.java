package holder;

import java.util.ArrayList;

import model.status.StatusData;

/**
 * Hands status lists between a list screen and the viewer it opens: data is the list being
 * browsed, savedData the saved list the viewer hands back.
 */
public final class DataHolder {
    private static DataHolder instance;

    public ArrayList<StatusData> data = new ArrayList<>();
    public ArrayList<StatusData> savedData = new ArrayList<>();

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }
}
