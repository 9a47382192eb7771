// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.db;

import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.bean.Twister;
import com.stark.riddle.lib.model.db.dao.DaoHelper;

/** The readers of the riddle, saying and tongue twister tables. */
public class RiddleDaoHelperManager {

    private static final DaoHelper<Riddle> sRiddle = new DaoHelper<>("riddle",
            c -> new Riddle(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
    private static final DaoHelper<Saying> sSaying = new DaoHelper<>("saying",
            c -> new Saying(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
    private static final DaoHelper<Twister> sTwister = new DaoHelper<>("twister",
            c -> new Twister(c.getString(1), c.getString(2), c.getString(3)));

    public static DaoHelper<Riddle> getRiddleDbHelper() {
        return sRiddle;
    }

    public static DaoHelper<Saying> getSayingDbHelper() {
        return sSaying;
    }

    public static DaoHelper<Twister> getTwisterDbHelper() {
        return sTwister;
    }
}
