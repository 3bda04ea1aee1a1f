// Stand-in for the image picker library (com.github.dhaval2404:imagepicker, not served): where the picked image
// comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
