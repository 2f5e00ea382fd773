/*
 * A mutable holder for one int rank. There is no no-argument constructor, so a rank must be given
 * when it is built.
 */
package forum.model;

public class RankHolder {
    public int rank;

    public RankHolder(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
