package comparators;

import java.util.Comparator;

import model.status.StatusData;

/**
 * Newest first, by the last-modified time of each status file.
 */
public final class StatusComparator implements Comparator<StatusData> {
    public static final StatusComparator INSTANCE = new StatusComparator();

    @Override
    public int compare(StatusData a, StatusData b) {
        return Long.compare(b.file.lastModified(), a.file.lastModified());
    }
}
