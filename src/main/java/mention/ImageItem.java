package mention;

import java.io.Serializable;

/**
 * An @-mention placed in a text box: the symbol shown before the name, the user's nickname and
 * user id. Mention boxes keep these objects and send the ids of the mentioned users.
 */
public class ImageItem implements Serializable {

    public String symbol = "@";
    public String nickname;
    public int userId;

    public int getId() {
        return userId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }
}
