// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis;

import app.juhe.JokeApi;

/** The app's web APIs. */
public class ApiManager {

    private static final JokeApi sJokeApi = new JokeApi();

    public static JokeApi jokeApi() {
        return sJokeApi;
    }
}
