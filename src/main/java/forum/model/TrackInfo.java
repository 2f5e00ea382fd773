package forum.model;

/**
 * Information about a track.
 *
 * <p> This class holds information about a track, such as its progress, duration, and title.
 * It provides getter and setter methods to access and modify the stored information.
 *
 * <p> Usage:
 * <pre>{@code
 * TrackInfo trackInfo = new TrackInfo();
 * trackInfo.setProgress(50);
 * trackInfo.setDuration(100);
 * trackInfo.setTitle("My Track");
 * int progress = trackInfo.getProgress();
 * int duration = trackInfo.getDuration();
 * String title = trackInfo.getTitle();
 * }
 * </pre>
 */
public class TrackInfo {
    /**
     * The index of the track.
     */
    public int index;
    /**
     * Not read or written by this class.
     */
    public int priority;
    /**
     * The progress of the track.
     */
    public int progress;
    /**
     * The duration of the track.
     */
    public int duration;
    /**
     * The title of the track.
     */
    public String title;
    /**
     * The timestamp of the track.
     */
    public long timestamp;

    /**
     * Returns the duration of the track.
     *
     * @return the duration of the track.
     */
    public int getDuration() {
        // Returns 0 until set; no link to progress is enforced.
        return duration;
    }

    /**
     * Returns the progress of the track.
     *
     * @return the progress of the track.
     */
    public int getProgress() {
        // Not clamped to duration, so progress may exceed it.
        return progress;
    }

    /**
     * Returns the timestamp of the track.
     *
     * @return the timestamp of the track.
     */
    public long getTimestamp() {
        // Returns 0 until setTimestamp is called.
        return timestamp;
    }

    /**
     * Returns the title of the track.
     *
     * @return the title of the track.
     */
    public String getTitle() {
        // Null until setTitle is called.
        return title;
    }

    /**
     * Returns the index of the track.
     *
     * @return the index of the track.
     */
    public int getIndex() {
        // Starts at 0, which is also a valid index.
        return index;
    }

    /**
     * Sets the duration of the track.
     *
     * @param duration the duration to set.
     */
    public void setDuration(int duration) {
        // Negative or zero durations are stored as given.
        this.duration = duration;
    }

    /**
     * Sets the progress of the track.
     *
     * @param progress the progress to set.
     */
    public void setProgress(int progress) {
        // Stored unchecked; range against duration is left to callers.
        this.progress = progress;
    }

    /**
     * Sets the timestamp of the track.
     *
     * @param timestamp the timestamp to set.
     */
    public void setTimestamp(long timestamp) {
        // A long, so full millisecond-range values fit without truncation.
        this.timestamp = timestamp;
    }

    /**
     * Sets the title of the track.
     *
     * @param title the title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the index of the track.
     *
     * @param index the index to set.
     */
    public void setIndex(int index) {
        // Any int is accepted.
        this.index = index;
    }
}
