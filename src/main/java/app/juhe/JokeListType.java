package app.juhe;

import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of jokes.
 */
public class JokeListType extends TypeToken<List<JhJokeBean>> {
}
