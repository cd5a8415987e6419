/*
 * Stand-in for DeepLinkDispatch's base.Utils (see BaseRegistry beside it): only the member that
 * the generated registries call.
 */
package com.airbnb.deeplinkdispatch.base;

public final class Utils {

  private Utils() {
  }

  /** The match index stored as strings, one byte per character, joined in order. */
  public static byte[] readMatchIndexFromStrings(String[] strings) {
    final String joined = String.join("", strings);
    final byte[] matchIndex = new byte[joined.length()];
    for (int i = 0; i < matchIndex.length; i++) {
      matchIndex[i] = (byte) joined.charAt(i);
    }
    return matchIndex;
  }
}
