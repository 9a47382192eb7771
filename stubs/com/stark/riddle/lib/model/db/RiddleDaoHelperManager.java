// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.db;

import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.bean.Twister;
import com.stark.riddle.lib.model.db.dao.DaoHelper;

/** The readers of the riddle, saying and tongue twister tables. */
public class RiddleDaoHelperManager {

    private static final DaoHelper<Riddle> sRiddleDbHelper = new DaoHelper<>("riddle",
            cursor -> new Riddle(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
    private static final DaoHelper<Saying> sSayingDbHelper = new DaoHelper<>("saying",
            cursor -> new Saying(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
    private static final DaoHelper<Twister> sTwisterDbHelper = new DaoHelper<>("twister",
            cursor -> new Twister(cursor.getString(1), cursor.getString(2), cursor.getString(3)));

    public static DaoHelper<Riddle> getRiddleDbHelper() {
        return sRiddleDbHelper;
    }

    public static DaoHelper<Saying> getSayingDbHelper() {
        return sSayingDbHelper;
    }

    public static DaoHelper<Twister> getTwisterDbHelper() {
        return sTwisterDbHelper;
    }
}
