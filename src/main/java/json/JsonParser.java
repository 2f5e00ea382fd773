package json;

import com.alibaba.fastjson.JSON;

/**
 * Turns loosely typed data (JSON text, or maps and lists as fastjson read them) into a class.
 */
public class JsonParser {

    /**
     * Null when data is null or does not fit the class.
     */
    public static <T> T parseObject(Object data, Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
