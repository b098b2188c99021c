/*
 * Empty FileProvider subclass; all content-URI file sharing behavior is inherited unchanged.
 */
package com.zaltarix.zaltarix.utils;

import androidx.core.content.FileProvider;

public class TakePhotoFileProvider extends FileProvider {

}
