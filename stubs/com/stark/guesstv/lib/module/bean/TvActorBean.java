// Stand-in for the com.stark.guesstv.lib library, which no registry serves here.
package com.stark.guesstv.lib.module.bean;

/** One picture to guess: the right name and the picture's file under the assets' guesstv folder. */
public class TvActorBean {
    public String name;
    public String imgName;
}
