// Stand-in for the Matisse image picker: opens the system's image picker.
package com.zhihu.matisse.engine;

// The system picker draws its own thumbnails, so an engine needs no methods.
public interface ImageEngine {
}
