package helpers;

public final class Callbacks {

    /** Hears a click on a row of a list, by its position. */
    public interface ActivityCallback {
        void onItemClick(int position);
    }
}
