/*
 * A mutable holder for one int score, which stays 0 until it is set.
 */
package forum.model;

public class ScoreHolder {
    public int score;



    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
