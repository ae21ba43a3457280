/*
 * Declares one method that takes a GalleryFragment so that a component can inject its
 * dependencies.
 */
package com.selteza.bitclout.features.gallery;

public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
