package com.quadalio;

import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji the publish panels show, by type: type N is the N-th expression category that
 * ExpressionDataManager holds (bundled or downloaded), each emoji shown from its local file.
 */
public class DisplayRules {

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> emojis = new ArrayList<>();
        List<ExpressionClassification> categories = ExpressionDataManager.getInstance().getCategories();
        if (categories != null && type >= 0 && type < categories.size() && categories.get(type).allExpression != null) {
            for (EveryExpression expression : categories.get(type).allExpression) {
                emojis.add(toEmojicon(expression));
            }
        }
        return emojis;
    }

    /** The emoji of that name, or null when no category holds it. */
    public static Emojicon getEmojiFromName(String name) {
        for (Emojicon emojicon : getAll()) {
            if (emojicon.getEmojiStr() != null && emojicon.getEmojiStr().equals(name)) {
                return emojicon;
            }
        }
        return null;
    }

    /** Each emoji's name with its drawable id (0: the emoji is shown from its file). */
    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Emojicon emojicon : getAll()) {
            map.put(emojicon.getEmojiStr(), emojicon.getResId());
        }
        return map;
    }

    private static List<Emojicon> getAll() {
        List<Emojicon> all = new ArrayList<>();
        List<ExpressionClassification> categories = ExpressionDataManager.getInstance().getCategories();
        for (int type = 0; categories != null && type < categories.size(); type++) {
            all.addAll(getAllByType(type));
        }
        return all;
    }

    private static Emojicon toEmojicon(EveryExpression expression) {
        Emojicon emojicon = new Emojicon();
        emojicon.setEmojiStr(expression.getName());
        emojicon.setValue(expression.getValue());
        emojicon.setPath(expression.getLocalSmilePath());
        return emojicon;
    }
}
