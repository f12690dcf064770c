// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper), which no
// registry here serves: only the guideline setting that callers pass.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
