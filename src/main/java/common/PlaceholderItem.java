package common;

/** One row of the video list; the row's position is all it stands for. */
public final class PlaceholderItem {
}
