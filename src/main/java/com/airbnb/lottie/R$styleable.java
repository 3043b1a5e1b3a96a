/*
 * Holds one constant array of nineteen attribute resource ids, in the form Android generates for a
 * styleable group.
 */
package com.airbnb.lottie;

public final class R$styleable {
   public static final int[] a = new int[]{2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688};
}
