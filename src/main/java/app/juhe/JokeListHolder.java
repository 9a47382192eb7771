package app.juhe;

import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of jokes.
 */
public class JokeListHolder extends TypeToken<List<JhJokeBean>> {

    /**
     * The JokeApi argument is accepted but not kept by this object.
     */
    public JokeListHolder(JokeApi api) {
    }
}
