// Stand-in for AopArms (cn.com.superLei.aoparms): holds only the members this app calls.
package cn.com.superLei.aoparms;

import android.content.Context;

/**
 * Entry point of the aspect library; this app uses none of its aspects, so init only keeps the
 * application context.
 */
public class AopArms {

    private static Context context;

    public static void init(Context context) {
        AopArms.context = context.getApplicationContext();
    }
}
