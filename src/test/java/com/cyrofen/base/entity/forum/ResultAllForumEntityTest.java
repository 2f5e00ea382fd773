/*
 * Takes the answer type from the declared return type of ForumApi.getForums, builds the fastjson
 * response converter for that type and runs a fixed board list through it. It then checks the
 * nested forums and subforum lists. The answer has a numeric fid at the top level but string fids
 * inside subforum. Some boards have keys such as showextra, logo, favors and is_skip that others
 * lack, and the last board has an empty subforum list.
 */
package com.cyrofen.base.entity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrofen.base.entity.BaseEntity;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.api.ForumApi;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * The board list answer is read by the app's fastjson converter into the type that the service
 * method declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultAllForumEntityTest {

    /**
     * Two boards: the first has two sub-boards with different sets of keys, the second has none.
     */
    private static final String ANSWER = "{\"ret\":0,\"text\":\"\",\"data\":{\"forums\":["
            + "{\"fid\":3,\"name\":\"本地\",\"showextra\":1,\"subforum\":["
            + "{\"fid\":\"31\",\"name\":\"美食\",\"logo\":\"http://127.0.0.1/l.png\",\"isfavor\":1,\"favors\":[]},"
            + "{\"fid\":\"32\",\"name\":\"旅游\",\"is_skip\":1}]},"
            + "{\"fid\":4,\"name\":\"生活\",\"subforum\":[]}]}}";

    @Test
    public void boardListAnswerFillsTheNestedLists() throws Exception {
        // getForums returns a generic type whose first type argument is the answer type the
        // converter must build, here BaseEntity of DataEntity.
        Type answerType = ((ParameterizedType) ForumApi.class.getMethod("getForums", int.class, int.class)
                .getGenericReturnType()).getActualTypeArguments()[0];

        // The converter factory takes a Retrofit instance. Nothing is sent, so a local base url is
        // enough.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        @SuppressWarnings("unchecked")
        BaseEntity<ResultAllForumEntity.DataEntity> answer = (BaseEntity<ResultAllForumEntity.DataEntity>)
                FastJsonConverterFactory.create().responseBodyConverter(answerType, new Annotation[0], retrofit)
                        .convert(ResponseBody.create(ANSWER, MediaType.get("application/json")));

        assertEquals(0, answer.getRet());
        List<ResultAllForumEntity.DataEntity.ForumsEntity> forums = answer.getData().getForums();
        assertEquals(2, forums.size());
        assertEquals("本地", forums.get(0).getName());
        assertEquals(1, forums.get(0).getShowextra());
        List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums = forums.get(0).getSubforum();
        assertEquals(2, subforums.size());
        // The sub-board fid arrives as the string 31 and is read back as a string.
        assertEquals("31", subforums.get(0).getFid());
        assertEquals(1, subforums.get(0).getIsfavor());
        assertEquals("旅游", subforums.get(1).getName());
        assertEquals(1, subforums.get(1).getIs_skip());
        // The second board's empty array becomes an empty list, not null.
        assertTrue(forums.get(1).getSubforum().isEmpty());
    }
}
