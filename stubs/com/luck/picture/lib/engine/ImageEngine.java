// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the image
// loader the album screen would use. This stand-in has no album screen and so never calls it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
