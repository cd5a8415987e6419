/*
 * Stand-in for DeepLinkDispatch's BaseRegistry: Maven Central serves deeplinkdispatch-base only
 * at versions whose constructor differs from the (byte[], String[]) one that the generated
 * registries call. Only that constructor, keeping what it is given.
 */
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {

  protected final byte[] matchIndex;
  protected final String[] pathSegmentReplacementKeys;

  public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
    this.matchIndex = matchIndex;
    this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
  }
}
