package reward;

import com.zallalix.forum.entity.pai.PaiDetailsEntity;

/**
 * The outcome of a reward for the page under tag, answered through functionName: status 1 done,
 * 2 failed with message; type 4 a gold reward (amount, replyEntity), 3 a cash payment (orderId,
 * amount, desc, cash).
 */
public class RewardEvent {
    public String tag;
    public String functionName;
    public int status;
    public int payState;
    public int type;
    public int targetType;
    public float amount;
    public String cash;
    public int orderId;
    public String desc;
    public String content;
    public String message;
    public PaiDetailsEntity.DataEntity.RepliesEntity replyEntity;

    public RewardEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return status;
    }

    /** The outcome the reward screen sets (status), as the post page reads it. */
    public int getResult() {
        return status;
    }

    public int getRewardType() {
        return type;
    }

    public float getAmount() {
        return amount;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getText() {
        return desc;
    }

    public String getError() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getReward() {
        return replyEntity;
    }
}
