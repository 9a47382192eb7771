package app.juhe;

import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;

import w.a_2;

/**
 * Type token for a list of jokes.
 */
public class JokeListHolder extends a_2<List<JhJokeBean>> {

    /**
     * The JokeApi argument is accepted but not kept by this object.
     */
    public JokeListHolder(JokeApi api) {
    }
}
